package app.ui.content

import app.navigation.NavigateBack

/** Leaves the screen. */
val backCommand = Command(NavigateBack)
