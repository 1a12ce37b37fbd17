package app.core

/** The navigation controller that a screen's events navigate with. */
typealias NavigationState = androidx.navigation.NavHostController
