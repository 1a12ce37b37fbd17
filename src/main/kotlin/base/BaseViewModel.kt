package base

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import app.ui.content.Command
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The view-model base of the older screens: the app's BaseViewModel with a coroutine launcher, a
 * channel of UI events and navigation through the view model's commands.
 */
abstract class BaseViewModel : app.ui.content.BaseViewModel() {
    val uiEvents = Channel<UiEvent>(Channel.BUFFERED)

    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    fun navigate(destination: Any, navOptions: NavOptions?) {
        events.tryEmit(Command(destination, navOptions))
    }
}
