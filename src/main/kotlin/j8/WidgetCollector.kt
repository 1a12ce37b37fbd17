/*
 * Turns one stored widget, read through the widget DAO, into editable form data: each stored
 * property becomes one form property, in the stored order, so the form's property indices follow
 * that list.
 */
package j8

import app.storage.WidgetRepository
import app.storage.getWidgetById
import r7.WidgetFormData

/** The stored widget as its form: its name, group and each property's fields; null when there is none. */
class WidgetCollector(private val widgets: WidgetRepository) {
    suspend fun collect(widgetId: Long): WidgetFormData? {
        // Returns null before any mapping when no widget row has this id.
        val stored = widgets.widgetDao.getWidgetById(widgetId) ?: return null
        val properties = stored.properties.map { item ->
            with(item.property) {
                // Missing in and out topics become empty strings; timeout, minimum and maximum are
                // kept as their toString text for the form's text fields.
                WidgetFormData.Property(
                    id = id, name = name, type = type, brokerId = brokerId, topicIn = item.inTopic?.value.orEmpty(),
                    topicOutEnabled = topicOutEnabled, topicOut = item.outTopic?.value.orEmpty(), qos = qos,
                    retained = retained, inJsonPathEnabled = inJsonPathEnabled, inJsonPath = inJsonPath,
                    outPrefix = outPrefix, outPostfix = outPostfix, payloadOn = parseStateOn, payloadOff = parseStateOff,
                    timeout = timeOutCommand.toString(), minValue = minValue.toString(), maxValue = maxValue.toString(),
                    decimals = countOfCharsAfterDivider,
                )
            }
        }
        return WidgetFormData(id = stored.widget.id, name = stored.widget.name, groupId = stored.widget.groupId,
            position = stored.widget.position, properties = properties)
    }
}
