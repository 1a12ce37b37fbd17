package app.data

import app.broker3.BrokerSessionManager
import app.model.WidgetModel
import app.storage.WidgetDataRepository
import app.widget3.getDataFlow

/** Binds each item of a widget to its latest data, its broker's connection state and its stored values. */
class WidgetEnricher(
    val widgetData: WidgetDataRepository,
    val brokerSessions: BrokerSessionManager,
    val history: HistoryRepository,
) {
    companion object {
        suspend fun enrich(enricher: WidgetEnricher, widget: WidgetModel): WidgetModel {
            widget.items.forEach { item ->
                item.dataFlow = enricher.widgetData.getDataFlow(item.widgetId)
                item.connectionState = enricher.brokerSessions.getSession(item.broker.id).connectionState
                item.valueFlow = enricher.history.observeValue(item.widgetId)
            }
            return widget
        }
    }
}
