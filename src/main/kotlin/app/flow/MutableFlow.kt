package app.flow

/** The edit screen's request source: a shared flow of any values. */
typealias MutableFlow = kotlinx.coroutines.flow.MutableSharedFlow<Any?>
