package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

/** A state holder the UI observes (kotlinx.coroutines MutableStateFlow). */
typealias MutableState<T> = MutableStateFlow<T>

fun <T> createMutableState(value: T): MutableState<T> = MutableStateFlow(value)
