/*
 * Aliases MutableStateFlow and builds one holding the given starting value.
 */
package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

typealias ObservableState<T> = MutableStateFlow<T>

fun <T> observableOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)
