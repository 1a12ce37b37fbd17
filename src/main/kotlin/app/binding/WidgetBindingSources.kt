package app.binding

import app.broker3.BrokerSessionManager
import app.data.HistoryRepository
import app.storage.WidgetDataRepository

/** Where a widget's items get their flows: latest data, the broker sessions, the stored values. */
class WidgetBindingSources(
    val widgetData: WidgetDataRepository,
    val brokerSessions: BrokerSessionManager,
    val history: HistoryRepository,
)
