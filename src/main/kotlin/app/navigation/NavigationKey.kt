package app.navigation

/** A destination of the onboarding's own routes. */
interface NavigationKey
