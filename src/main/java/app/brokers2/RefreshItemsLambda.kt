/*
 * Appends properties fetched from the widget repository to the current widget's model, reloads the
 * widget UI with the longer list and refreshes save status. Nothing happens without a current
 * widget or model, and a failed fetch throws before anything is reloaded.
 */
package app.brokers2

import app.widget.property.WidgetProperty2

class RefreshItemsLambda constructor(private val owner: WidgetEditViewModel) {
    suspend operator fun invoke() {
        val widget = owner.currentWidget ?: return
        val model = widget.model ?: return
        val incomingProps = mutableListOf<WidgetProperty2>()
        // With exactly one property whose id is 0, two fetches are appended and the placeholder is
        // kept, so [0] becomes three entries.
        if (model.properties.size == 1 && model.properties.single().id == 0L) {
            incomingProps.add(owner.widgetRepository.getProperty(model.id, owner.getWidgetPropertyId()).getOrThrow())
        }
        incomingProps.add(owner.widgetRepository.getProperty(model.id, owner.getWidgetPropertyId()).getOrThrow())
        val newList = model.properties.toMutableList()
        newList.addAll(incomingProps)
        val w = model.copy(properties = newList)
        owner.loadWidgetsAndSelect(w.toWidgetUi())
        owner.refreshSaveStatus()
    }
}
