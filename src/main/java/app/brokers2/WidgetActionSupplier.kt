/*
 * Provides one of two actions as a no-argument function chosen by kind: kind 0 asks the navigator
 * for the default target, and any other kind returns a NamedEntry with id 0 whose label comes from
 * a string resource.
 */
package app.brokers2

import app.model2.NamedEntry
import app.navigation.NavigationTarget
import app.ui.content.NavigateEvent

class WidgetActionSupplier(
    private val viewModel: WidgetEditViewModel,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // The tryEmit result is not checked, and this branch returns Unit whatever it
                // reports.
                viewModel.navigator.tryEmit(NavigateEvent(NavigationTarget.DEFAULT))
                Unit
            }
            else -> {
                val string = viewModel.resources.getString(2131755149)
                NamedEntry(0L, string)
            }
        }
    }
}
