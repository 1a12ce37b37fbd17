/*
 * Saves a widget form in dependent steps: the widget row fixes the widget id, each property's
 * topics become subscriptions whose ids its row references, and the ids that loop returns decide
 * which stored properties are deleted.
 */
package i8

import app.data.entity.WidgetGroup
import app.model.Icon2
import app.model.Topic
import app.storage.SubscriptionRepository
import app.storage.WidgetPropertyRepository
import app.storage.WidgetRepository
import app.storage.deleteById
import app.storage.getWidgetById
import app.storage.save
import app.storage.upsertWidgetProperty
import app.widget.entity2.WidgetPropertyDB
import app.widget.model.WidgetModel
import r7.WidgetFormData

/**
 * Writes the widget form: the widget row, each property's topics and row (a disabled out topic is
 * the in topic; a timeout that is no number is 5000), and removes the stored properties that the
 * form no longer holds. Returns the widget's id.
 */
class WidgetExporter(
    private val widgets: WidgetRepository,
    private val properties: WidgetPropertyRepository,
    private val subscriptions: SubscriptionRepository,
) {
    suspend fun export(form: WidgetFormData): Long {
        val saved = widgets.save(WidgetModel(form.id, form.name, WidgetGroup(0, form.groupId, ""), emptyList(), false, form.position))
        // An existing widget (nonzero id) keeps its id; a new one (id 0) takes the id the save
        // returned.
        val widgetId = if (form.id != 0L) form.id else saved
        val kept = form.properties.map { property ->
            val inSubId = subscriptions.save(Topic(property.topicIn))
            // With the out topic disabled, the row reuses the in topic's subscription id.
            val outSubId = if (property.topicOutEnabled) subscriptions.save(Topic(property.topicOut)) else inSubId
            // The upsert's result is used only for new properties (id 0), so kept lists every
            // property the form still has; for example, a stored property 7 and a new one saved as
            // 12 give [7, 12].
            properties.widgetPropertyDao.upsertWidgetProperty(property.toEntity(widgetId, inSubId, outSubId))
                .let { if (property.id != 0L) property.id else it }
        }
        // If the widget is not found nothing is deleted; otherwise each stored property whose id
        // is not in kept is removed.
        widgets.widgetDao.getWidgetById(widgetId)?.properties?.map { it.property.id }?.filter { it !in kept }
            ?.forEach { properties.widgetPropertyDao.deleteById(it) }
        return widgetId
    }

    /**
     * Unparseable min and max fall back to 0 and 100; for example, min "abc" with max "50" gives 0
     * to 50.
     */
    private fun WidgetFormData.Property.toEntity(widgetId: Long, inSubId: Long, outSubId: Long) = WidgetPropertyDB(
        id = id, widgetId = widgetId, brokerId = brokerId, externalBrokerId = brokerId, type = type, icon = Icon2.NONE,
        parseStateOn = payloadOn, parseStateOff = payloadOff, name = name, qos = qos, retained = retained,
        timeOutCommand = timeout.toIntOrNull() ?: 5000, topicOutEnabled = topicOutEnabled, inSubId = inSubId,
        outSubId = outSubId, inJsonPathEnabled = inJsonPathEnabled, outPostfix = outPostfix, timeJsonPathEnabled = false,
        inJsonPath = inJsonPath, outPrefix = outPrefix, timeJsonPath = "", minValue = minValue.toFloatOrNull() ?: 0f,
        maxValue = maxValue.toFloatOrNull() ?: 100f, countOfCharsAfterDivider = decimals, isActive = true,
    )
}
