/*
 * Deletes a property but keeps at least one item: with one or no items, or no current widget, a
 * message is shown instead. A property with id 0 is not removed from the repository. Afterwards
 * the current index steps back by one, so 2 becomes 1, while index 0 stays.
 */
package app.brokers2

import app.core.remove
import app.scene2.showMessage
import app.widget.model.WidgetListHelper
import widget.property.PropertyHolder
import com.solderen.mqttclient.R

class RemoveItemLambda constructor(
    private val owner: WidgetEditViewModel,
    private val property: PropertyHolder
) {
    suspend operator fun invoke() {
        val widget = owner.currentWidget
        val sz = widget?.let { WidgetListHelper.getItems(it) }?.size ?: 0
        if (sz <= 1) {
            owner.infoHandler.showMessage(owner.resources.getString(R.string.can_not_delete_only_last_element))
            return
        }
        if (property.id != 0L)
            owner.brokerRepository.remove(property.id)
        owner.currentWidgetIndexState.value?.currentItemIndex?.let {
            if (it > 0) {
                owner.onCurrentWidgetChanged2(it - 1)
            }
        }
    }
}
