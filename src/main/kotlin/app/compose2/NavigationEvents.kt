package app.compose2

import app.core.MutableFlow
import app.core.NavigationState
import app.event2.NavigationEvent
import app.startup.NavCommandCollector
import app.ui.content.Command

/** Carries out a screen's navigation command on its nav controller, as the root does with view-model commands. */
suspend fun handleNavigationEvent(
    event: Command,
    navState: NavigationState,
    events: MutableFlow<NavigationEvent?>,
    onboardingState: NavigationState
) {
    NavCommandCollector(navState).emit(event)
}
