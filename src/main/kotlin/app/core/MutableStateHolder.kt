package app.core

/** A Compose state holder whose value a screen reads and sets. */
typealias MutableStateHolder<T> = androidx.compose.runtime.MutableState<T>
