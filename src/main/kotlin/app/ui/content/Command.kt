package app.ui.content

import androidx.navigation.NavOptions

/**
 * A navigation command that a view model emits into its events: where to go and, optionally, how.
 */
open class Command(val destination: Any?, val navOptions: NavOptions? = null) {
    override fun toString(): String = "Command(destination=$destination, navOptions=$navOptions)"
}
