/*
 * Holds onboarding state for one broker taken from saved state, and hands three coroutine bodies
 * to launchIn when created. These bodies feed status, observed and fetched flows into
 * ProcessCallback instances tagged 0, 1 and 2. The screen reads selection, search text and error
 * through read-only State views.
 */
package app.onboarding

import app.broker2.BrokerClientController
import app.broker2.BrokerWidgetStore
import theme.ThemeObserver
import app.connection.NavigationTarget
import app.onboarding2.OnboardingRoute
import app.status.BrokerConnectionStatus
import app.ui.content.BaseViewModel
import app.ui.content.UiEvent
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val brokerRepository: BrokerWidgetStore,
    val loadBrokerUseCase: BrokerClientController,
    val navigator: ThemeObserver,
    val observeUseCase: BrokerClientController,
    val fetchUseCase: BrokerClientController,
    val onboardingSettings: app.onboarding.start.OnboardingSettings
) : BaseViewModel() {
    /**
     * Falls back to 0 when saved state has no brokerId, so every lookup then uses broker 0.
     */
    val brokerId: Long = savedStateHandle.get<Long>("brokerId") ?: 0L
    val selectedItemState = mutableStateOf<BrokerConnectionStatus?>(null)
    val selectedItem: State<BrokerConnectionStatus?> = selectedItemState
    val searchTextState = mutableStateOf("")
    val searchText: State<String> = searchTextState
    val errorState = mutableStateOf<String?>(null)
    val error: State<String?> = errorState

    init {
        launchIn(this, null, StateCollectCoroutine(this, null), 3)
        launchIn(this, null, ProcessCoroutine(this, null), 3)
        launchIn(this, null, ObserveCoroutine(this, null), 3)
    }

    /**
     * Passes COROUTINE_SUSPENDED through unchanged so the calling state machine can suspend. Any
     * direct result of fetchClientStatus is dropped, and Unit is returned instead.
     */
    fun loadBroker(continuation: Continuation<Any?>): Any? {
        if (loadBrokerUseCase.fetchClientStatus(brokerId, true, continuation) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    fun onStartClick() {
        // The type check also rejects null, so with no selection only the SELECTION_REQUIRED event
        // is posted.
        if (selectedItem.value is BrokerConnectionStatus) {
            this.navigateToStartOnboarding()
        } else {
            events.post(UiEvent(SELECTION_REQUIRED))
        }
    }

    fun navigateToStartOnboarding() {
        // Closes the navigator before navigating. popUpTo with inclusive true removes
        // StartOnboarding itself from the back stack, and single-top avoids stacking a duplicate
        // of the target.
        navigator.close()
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo("StartOnboarding", true)
            .build()
        observe(NavigationTarget, options)
    }
}
