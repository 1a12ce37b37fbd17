/*
 * Converts a stored widget property, with its type swapped, through toDivItem; the change is not
 * saved.
 */
package app.storage

import app.model.PropertyType
import app.util2.toDivItem
import app.widget.item.WidgetPropertyItem

class ChangeWidgetPropertyTypeContinuation internal constructor(
    private val repository: WidgetPropertyRepository,
    private val widgetPropertyId: Long,
    private val type: PropertyType
) {
    /**
     * Only the property is copied with the new type; the broker, topics and conditions pass
     * through as loaded.
     */
    suspend operator fun invoke() = repository.widgetPropertyDao.getById(widgetPropertyId).run {
        WidgetPropertyItem(
            property = property.copy(type = type),
            broker = broker,
            externalBroker = externalBroker,
            inTopic = inTopic,
            outTopic = outTopic,
            conditions = conditions
        )
    }.toDivItem()
}
