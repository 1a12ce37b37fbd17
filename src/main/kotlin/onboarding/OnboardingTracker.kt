package onboarding

import app.onboarding.start.OnboardingSettings

/** The onboarding's progress: a connected broker finishes it. */
class OnboardingTracker(private val settings: OnboardingSettings) {
    fun onBrokerConnected() = settings.markShown()
}
