package app.onboarding.ui

import android.graphics.Rect
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import app.brokers.BrokerListViewModel
import app.onboarding.OnboardingViewModel
import app.platform.ComposeRootView
import app.ui.content.Command
import app.ui.content.MessageEmitter
import backup.BackupViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// The members of other versions that ViewModelActionReference calls on view models in the build,
// each handing on to what the running view model does.

/** Launches [block] in the view model's scope. */
internal fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

/** Launches a coroutine in compiled form (a suspend lambda class) in the view model's scope. */
@JvmName("launchCompiled")
@Suppress("UNCHECKED_CAST")
internal fun ViewModel.launch(block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Job =
    viewModelScope.launch(block = block as suspend CoroutineScope.() -> Unit)

/** Emits the message's command in the view model's scope. */
internal fun ViewModel.launch(block: MessageEmitter): Job = viewModelScope.launch { block.run() }

/** The onboarding broker's id, as the message that MessageEmitter pops back with. */
fun OnboardingViewModel.currentBrokerId(): String? = brokerId.toString()

/** Dismisses the error shown. */
fun OnboardingViewModel.dismiss() {
    errorState.value = null
}

/** The next onboarding step: the start click, which goes on once a broker is selected. */
fun OnboardingViewModel.showNextPage() = onStartClick()

/** Clears the selection, the search text and the error. */
fun OnboardingViewModel.resetState() {
    selectedItemState.value = null
    searchTextState.value = ""
    errorState.value = null
}

/** The onboarding's navigation commands go out with the view model's events. */
val OnboardingViewModel.navigationEvents get() = events

fun OnboardingViewModel.navigate(destination: Any, navOptions: NavOptions?) = events.tryEmit(Command(destination, navOptions))

/** The backup screen is the root of its graph when the onboarding opened it. */
val BackupViewModel.isRootScreen: Boolean get() = isOnboarding

val BackupViewModel.navigationEvents get() = events

val BackupViewModel.analytics get() = appAnalytics

/** Closes the backup screen: back to where it was opened from. */
fun BackupViewModel.closeScreen() = events.tryEmit(Command(app.onboarding2.NavigatePopBackStack.INSTANCE))

/** Sets the state's value (the widget settings' dialogVisible). */
fun <T> MutableStateFlow<T>.update(value: T) {
    this.value = value
}

/** Shows the brokers list again. */
fun BrokerListViewModel.refresh() = updateState()

/** The bounds of the focused view inside this root, or null when nothing in it has focus. */
fun ComposeRootView.focusedRect(): Rect? = findFocus()?.let { focused ->
    Rect().also { focused.getFocusedRect(it); if (focused !== this) (this as ViewGroup).offsetDescendantRectToMyCoords(focused, it) }
}
