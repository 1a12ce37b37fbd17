package base

import androidx.navigation.NavOptions
import app.ui.content.Command

/** A navigation command of the older list view models: the app's Command to a destination. */
class NavCommand(destination: Any?, navOptions: NavOptions?) : Command(destination, navOptions)
