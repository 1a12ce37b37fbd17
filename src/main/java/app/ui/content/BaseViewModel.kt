/*
 * Base view model that sends UI commands through one shared event stream. Helpers launch in
 * viewModelScope and emit into events, and sharedEvents logs each command as a collector receives
 * it.
 */
package app.ui.content

import app.logging.AppLogger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class BaseViewModel : ViewModel() {

    /**
     * With no replay, commands emitted while nothing collects are lost; the one extra buffer slot
     * lets emit return without waiting for a slow collector.
     */
    val events = MutableSharedFlow<Command>(extraBufferCapacity = 1)

    val sharedEvents: Flow<Command> = events.onEach {
        AppLogger.log(this::class.java.simpleName + " " + it)
    }

    public override fun onCleared() {
        AppLogger.log(this::class.java.simpleName + "onCleared()")
    }

    /**
     * Jobs run in viewModelScope, so they are cancelled when the view model is cleared.
     */
    fun BaseViewModel.launchIn(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = viewModelScope.launch(context, start, block)

    fun observe(source: NavTarget, listener: SettingsListener) {
        launchIn {
            SettingsEventCollector(this@BaseViewModel, source, listener).run()
        }
    }

    companion object {
        /**
         * A null message makes MessageEmitter emit NoOp.
         */
        fun resetMessage(model: BaseViewModel) {
            with(model) {
                model.launchIn {
                    MessageEmitter(null, model, false).run()
                }
            }
        }
    }
}
