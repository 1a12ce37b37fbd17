package base

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber

/** The older list view models send their navigation with the screen's other one-off events. */
val BaseViewModel.eventChannel: Channel<UiEvent> get() = uiEvents

/** Runs the block in the view model's scope; a failure is logged, not thrown. */
fun BaseViewModel.launchSafe(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(CoroutineExceptionHandler { _, error -> Timber.e(error) }, block = block)
