package app.onboarding.start

import androidx.navigation.NavOptions
import app.analytics2.ScreenAnalytics
import app.navigation.HomeDestination
import app.onboarding2.AddBrokerOnboardingState
import app.onboarding2.RestoreOnboardingState
import app.ui.content.BaseViewModel
import app.ui.content.Command
import app.ui.content.NavigateCommand
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The first onboarding screen ("RestoreDataOrCreateBroker"): restore data, create a broker or
 * skip, the actions of ViewModelActionReference kinds 10 to 12.
 */
@HiltViewModel
class StartOnboardingViewModel @Inject constructor(
    val analytics: ScreenAnalytics,
    val onboardingSettings: OnboardingSettings,
) : BaseViewModel() {
    /** The onboarding's navigation commands go out with the view model's events. */
    val navigationEvents get() = events

    init {
        analytics.logEvent("start_onboarding_show", "")
    }

    fun navigate(destination: Any, navOptions: NavOptions?) {
        events.tryEmit(Command(destination, navOptions))
    }

    fun onRestoreClick() {
        analytics.logEvent("start_onboarding_hide", "restore")
        navigationEvents.tryEmit(NavigateCommand(RestoreOnboardingState()))
    }

    /** Marks the onboarding shown, then opens home single-top, popping back to it. */
    fun onSkipClick() {
        onboardingSettings.markShown()
        analytics.logEvent("start_onboarding_hide", "skipp")
        navigate(
            HomeDestination,
            NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(HomeDestination.route, false).build(),
        )
    }

    fun onCreateClick() {
        analytics.logEvent("start_onboarding_hide", "create")
        navigationEvents.tryEmit(NavigateCommand(AddBrokerOnboardingState()))
    }
}
