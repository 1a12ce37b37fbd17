/*
 * For each incoming conditions value, loads the property it refers to and wraps that property's
 * data stream, then emits the bundle downstream. The ComponentHelper must carry the property
 * repository in second and the data repository in third, or the casts throw.
 */
package app.widget.notification

import app.core.ComponentHelper
import app.flow.ConnectedFlow
import app.flow.FlowCollector
import app.flow.PreferenceReader
import app.notification.NotificationExecutionConditions
import app.storage.WidgetDataRepository
import app.storage.WidgetPropertyRepository
import app.widget.property.WidgetProperty2

// Pairs each incoming NotificationExecutionConditions with its widget property and the
// property's data stream so the processor can evaluate the rules. Emits a BrokerConverters.

class PropertyChangeCollector(
    private val upstream: FlowCollector<Any?>,
    private val state: ComponentHelper
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val conditions = value as NotificationExecutionConditions
        val widgetPropertyId = conditions.widgetPropertyId

        val propertyRepo = state.second as WidgetPropertyRepository
        // !! throws NullPointerException when no property exists for the id, and the exception
        // propagates out of emit.
        val property: WidgetProperty2 = propertyRepo.loadWidgetProperty(widgetPropertyId)!!

        val dataRepo = state.third as WidgetDataRepository
        val dataFlow: ConnectedFlow =
            PreferenceReader.wrapFlow(dataRepo.getDataOfWidget(widgetPropertyId))

        val merged = BrokerConverters(dataFlow, conditions, widgetPropertyId, property)
        upstream.emit(merged)
    }
}
