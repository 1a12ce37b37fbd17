package app.data

import app.broker3.BrokerSessionManager
import app.storage.WidgetDataRepository

/** The sources a loaded widget's items are bound to: latest data, the broker sessions, the stored values. */
class WidgetStateLoader(
    val widgetData: WidgetDataRepository,
    val brokerSessions: BrokerSessionManager,
    val history: HistoryRepository,
)
