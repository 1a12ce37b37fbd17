/*
 * Packs many zero-argument callbacks into one class: kind picks a branch of invoke, which casts
 * receiver to the type that branch expects and runs one action on it. Most branches return Unit.
 * Kind 4 returns a ContentCaptureSessionCompat or null, kind 6 returns focusedRect's result, and
 * kinds 19 to 21 return a Boolean about the current thread. A receiver of the wrong type for its
 * kind throws ClassCastException when invoked, not when built. Every kind above 28 or below 0
 * falls to the CleanActionViewModel branch.
 */
package app.onboarding.ui

import android.os.Build
import android.os.Looper
import android.view.View
import androidx.core.view.contentcapture.ContentCaptureSessionCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import app.back.BackNavigator
import app.broker2.BrokerClientController
import app.brokers.BrokerListViewModel
import app.publish.ScreenViewModel
import app.publish.StateLoadAction
import app.logging.AppLogger as Logger
import app.navigation.HomeDestination
import app.navigation.MainDestination
import app.onboarding.NavigateCoroutine
import app.onboarding.OnboardingViewModel
import app.onboarding.start.StartOnboardingViewModel
import app.onboarding2.AddBrokerOnboardingState
import app.onboarding2.NavigatePopBackStack
import app.onboarding2.RestoreOnboardingState
import app.platform.ComposeRootView
import backup.BackupViewModel
import app.publish.RestoreCoroutine
import app.text.SelectionController
import app.ui.actions.ActionSheetState
import app.ui.actions.CleanActionViewModel
import app.ui.actions.SaveNotifyCoroutine
import app.ui.content.MessageEmitter
import app.ui.content.NavigateCommand as NavigateEvent
import app.ui.actions.WidgetConfigViewModel
import kotlinx.coroutines.launch

/** Bound action on [receiver]; [kind] selects which action runs. */
public class ViewModelActionReference(
    private val kind: Int,
    private val receiver: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        return when(kind) {
            0 -> {
                val viewModel = receiver as BrokerViewModel
                // Hands a BrokerRefreshCoroutine bound to the same view model to that view model's
                // launch method.
                viewModel.launch(block = BrokerRefreshCoroutine(viewModel))
                Unit
            }
            1 -> {
                val viewModel = receiver as BrokerViewModel
                // The id is read when the action fires, not when the reference is built, so the
                // emitter gets the broker id current at click time.
                val id = viewModel.currentBrokerId()
                viewModel.launch(block = MessageEmitter(id, viewModel, true))
                Unit
            }
            2 -> {
                (receiver as BrokerViewModel).dismiss()
                Unit
            }
            3 -> {
                val viewModel = receiver as BrokerViewModel
                val id = viewModel.currentBrokerId()
                // Kind 3 does the same as kind 1: both build an identical MessageEmitter with the
                // flag set to true.
                viewModel.launch(block = MessageEmitter(id, viewModel, true))
                Unit
            }
            4 -> {
                val view = receiver as View
                var sessionCompat: ContentCaptureSessionCompat? = null
                // On API 30 and above, the view is marked important for content capture before its
                // session is read.
                if (Build.VERSION.SDK_INT >= 30) {
                    view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
                }
                // Capture sessions are read only on API 29 and above; below that, or when the view
                // has no session, the result stays null.
                if (Build.VERSION.SDK_INT >= 29) {
                    val session = view.contentCaptureSession
                    if (session != null) {
                        sessionCompat = ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view)
                    }
                }
                sessionCompat
            }
            5 -> {
                val cachedPush = (receiver as ComposeRootView)
                // clearFocus is called only when one of the two focus checks reports focus held,
                // and is skipped otherwise.
                if (cachedPush.isFocused() || cachedPush.hasFocus()) {
                    cachedPush.clearFocus()
                }
                Unit
            }
            // Returns the focused rectangle as the callback's result instead of Unit.
            6 -> {
                (receiver as ComposeRootView).focusedRect()
            }
            7 -> {
                (receiver as BrokerListViewModel).refresh()
                Unit
            }
            // Copies the selection first and then hides the toolbar, both within one action.
            8 -> {
                (receiver as SelectionController).copySelection()

                (receiver as SelectionController).hideToolbar()
                Unit
            }
            9 -> {
                (receiver as SelectionController).selectAll()
                Unit
            }
            // Kinds 10 and 12 log the chosen option under start_onboarding_hide and then emit a
            // navigation event; the Boolean returned by tryEmit is ignored.
            10 -> {
                ((receiver as StartOnboardingViewModel).analytics).logEvent(
                    "start_onboarding_hide",
                    "restore"
                )
                (receiver as StartOnboardingViewModel).navigationEvents.tryEmit(NavigateEvent(RestoreOnboardingState()))
                Unit
            }
            // Marks onboarding as shown, then navigates Home single-top, popping back to the
            // existing Home entry while keeping it, because inclusive is false.
            11 -> {
                ((receiver as StartOnboardingViewModel).onboardingSettings).markShown()

                ((receiver as StartOnboardingViewModel).analytics).logEvent(
                    "start_onboarding_hide",
                    "skipp"
                )
                (receiver as StartOnboardingViewModel).navigate(
                    HomeDestination,
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo("Home", false)
                        .build()
                )
                Unit
            }
            12 -> {
                ((receiver as StartOnboardingViewModel).analytics).logEvent(
                    "start_onboarding_hide",
                    "create"
                )

                (receiver as StartOnboardingViewModel).navigationEvents.tryEmit(
                    NavigateEvent(AddBrokerOnboardingState())
                )
                Unit
            }
            // Launches a NavigateCoroutine bound to the same onboarding view model.
            13 -> {
                (receiver as OnboardingViewModel).launch(block = NavigateCoroutine(receiver as OnboardingViewModel))
                Unit
            }
            14 -> {
                (receiver as OnboardingViewModel).showNextPage()
                Unit
            }
            15 -> {
                (receiver as OnboardingViewModel).navigationEvents.tryEmit(
                    NavigateEvent(NavigatePopBackStack.INSTANCE)
                )
                Unit
            }
            // Marks onboarding as shown and resets state before navigating to MainDestination(3,
            // 0L) with no navigation options.
            16 -> {
                ((receiver as OnboardingViewModel).onboardingSettings).markShown()

                (receiver as OnboardingViewModel).resetState()

                (receiver as OnboardingViewModel).navigate(MainDestination(3, 0L), null)
                Unit
            }
            17 -> {
                // On the root screen, the back stack is popped through a navigation event;
                // otherwise the view model closes the screen itself.
                if (((receiver as BackupViewModel).isRootScreen)) {
                    (receiver as BackupViewModel).navigationEvents.tryEmit(NavigateEvent(NavigatePopBackStack.INSTANCE))
                } else {
                    (receiver as BackupViewModel).closeScreen()
                }
                Unit
            }
            18 -> {
                // Logs the click and records the analytics event before RestoreCoroutine is
                // launched in viewModelScope.
                val cachedPush = (receiver as BackupViewModel)
                Logger.d("onRestoreClick()")
                cachedPush.analytics.logEvent("click_view_analytics_event", "Restore")
                cachedPush.viewModelScope.launch(block = RestoreCoroutine(cachedPush))
                Unit
            }
            19 -> {
                // The cast only checks the receiver's type. The result depends solely on the
                // current thread's name, compared case-sensitively: "Firebase Background Thread
                // #2" gives true, and "main" gives false.
                receiver as BrokerClientController

                val cachedDelete = (Thread.currentThread().name)
                cachedDelete.startsWith("Firebase Background Thread #", false)
            }
            20 -> {
                // Same as kind 19, but matches the Firebase blocking-thread name prefix instead.
                receiver as BrokerClientController

                val cachedDelete = (Thread.currentThread().name)
                cachedDelete.startsWith("Firebase Blocking Thread #", false)
            }
            21 -> {
                // True on every thread except the one that runs the main looper.
                receiver as BrokerClientController
                Looper.getMainLooper().isCurrentThread.not()
            }
            22 -> {
                // Logs onCleanClick, then starts StateLoadAction through the screen view model's
                // launch method.
                val cachedPush = (receiver as ScreenViewModel)
                Logger.d("onCleanClick()")

                cachedPush.launch(block = StateLoadAction(cachedPush))
                Unit
            }
            // Kind 23 shows the dialog, while kinds 24 and 25 both hide it through the same update
            // call.
            23 -> {
                (receiver as WidgetConfigViewModel).dialogVisible.update(true)
                Unit
            }
            24 -> {
                (receiver as WidgetConfigViewModel).dialogVisible.update(false)
                Unit
            }
            25 -> {
                (receiver as WidgetConfigViewModel).dialogVisible.update(false)
                Unit
            }
            // Kinds 26 and 27 run the identical back navigation.
            26 -> {
                ((receiver as BackNavigator)).navigateBack()
                Unit
            }
            27 -> {
                ((receiver as BackNavigator)).navigateBack()
                Unit
            }
            28 -> {
                (receiver as ActionSheetState).dismiss()
                Unit
            }
            else -> {
                // Logs the same onCleanClick message as kind 22 but launches SaveNotifyCoroutine
                // on a CleanActionViewModel instead.
                val cachedPush = (receiver as CleanActionViewModel)
                Logger.d("onCleanClick()")

                cachedPush.launch(block = SaveNotifyCoroutine(cachedPush))
                Unit
            }
        }
    }
}
