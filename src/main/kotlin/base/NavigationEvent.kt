package base

import navigation.Screen

/** A move that an older list screen's view model asks its screen to make. */
sealed class NavigationEvent : UiEvent() {
    data class Navigate(val screen: Screen) : NavigationEvent()
    data object Back : NavigationEvent()
}
