package app.widgets

import app.entities.Widget
import app.model2.NamedEntry
import app.storage.WidgetPropertyRepository
import app.storage.byId
import app.widget.property.WidgetProperty2
import app.widget3.WidgetCloner
import com.solderen.mqttclient.domain.model.broker.BrokerNotExistException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The widgets and properties of the older widget editor: a widget as the editor loads it, and new
 * properties made as copies of stored ones (WidgetCloner.cloneItem).
 */
class WidgetRepository(
    private val widgets: app.storage.WidgetRepository,
    private val properties: WidgetPropertyRepository,
    private val cloner: WidgetCloner,
) {
    /** The source LoadWidgetJob observes the widget from. */
    val broker: WidgetRepository get() = this

    fun observeWidget(id: Long, asJson: Boolean): Flow<Widget> = flow {
        val model = widgets.byId(id) ?: return@flow
        emit(Widget(model.id, model.name, NamedEntry(model.group.id, model.group.name), model.properties.size, null, model.properties))
    }

    /** A new property of the widget, copied from its property on [brokerId]; fails when there is no broker. */
    suspend fun addProperty(widgetId: Long, brokerId: Long): Result<WidgetProperty2> {
        val template = widgets.byId(widgetId)?.properties?.firstOrNull { brokerId != 0L && it.broker.id == brokerId }
            ?: return Result.failure(BrokerNotExistException())
        return runCatching { cloner.cloneItem(template, widgetId) }
    }

    /** A new property of the widget, copied from the stored property [propertyId]. */
    suspend fun getProperty(widgetId: Long, propertyId: Long): Result<WidgetProperty2> = runCatching {
        cloner.cloneItem(checkNotNull(properties.loadWidgetProperty(propertyId)) { "no property $propertyId" }, widgetId)
    }
}
