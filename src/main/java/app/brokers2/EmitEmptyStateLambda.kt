/*
 * Emits a command for the default navigation target on the owner's settings flow.
 */
package app.brokers2

import app.navigation.NavigationTarget
import app.ui.content.Command

class EmitEmptyStateLambda constructor(private val owner: WidgetEditViewModel) {
    suspend operator fun invoke() {
        owner.settingsFlow.emit(
            Command(
                NavigationTarget.DEFAULT
            )
        )
    }
}
