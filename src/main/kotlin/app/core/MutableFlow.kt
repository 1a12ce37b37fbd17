package app.core

/** A flow of events that the screen can also send into. */
typealias MutableFlow<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
