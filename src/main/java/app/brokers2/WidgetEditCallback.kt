/*
 * Maps one untyped UI callback to a WidgetEditViewModel action chosen by callbackType, casting the
 * argument to the type that action expects. Codes 3 and 5 hand their work to launchInScope, and
 * the other codes call the view model directly.
 */
package app.brokers2

import androidx.compose.ui.text.input.TextFieldValue
import app.logging.AppLogger
import app.ui.groups.ServerConfigHolder
import app.ui.properties.WidgetPropertyUI

class WidgetEditCallback(
    val viewModel: WidgetEditViewModel,
    val callbackType: Int,
) : (Any?) -> Unit {
    /**
     * An argument of the wrong type for the code throws ClassCastException. Any code outside 0 to
     * 5 treats the argument as a WidgetPropertyUI and removes it through onRemoveProperty.
     */
    override fun invoke(p1: Any?) {
        when (callbackType) {
            0 -> { viewModel.onNameChanged(p1 as TextFieldValue) }
            1 -> {
                val holder = p1 as ServerConfigHolder
                viewModel.selectGroup(holder.value!!)
            }
            2 -> {
                val groupId = p1 as Long
                AppLogger.debug("income value Group $groupId")
                viewModel.onGroupCreated(groupId)
            }
            3 -> {
                // The broker id is only logged here; BrokerCreatedLambda receives just the view
                // model.
                val brokerId = p1 as Long
                AppLogger.debug("onBrokerCreated($brokerId)")
                viewModel.launchInScope(
                    block = BrokerCreatedLambda(viewModel)
                )
            }
            4 -> {
                val currentIndex = p1 as Int
                viewModel.onCurrentWidgetIndexChanged(currentIndex)
            }
            5 -> {
                val property = p1 as WidgetPropertyUI
                viewModel.launchInScope(
                    block = RemovePropertyLambda(property, viewModel)
                )
            }
            else -> {
                val property = p1 as WidgetPropertyUI
                viewModel.onRemoveProperty(property)
            }
        }
    }
}
