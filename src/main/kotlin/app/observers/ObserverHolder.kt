package app.observers

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The navigation events of the older widget editor, sent without suspending. */
class ObserverHolder {
    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val events: SharedFlow<Any> get() = flow

    fun tryEmit(event: Any): Boolean = flow.tryEmit(event)
}
