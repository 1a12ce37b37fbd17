package app.connection

import app.ui.content.NavTarget

/** Where the onboarding connect step goes once a broker is chosen. */
object NavigationTarget : NavTarget
