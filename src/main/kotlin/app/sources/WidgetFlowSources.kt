package app.sources

import app.data.HistoryRepository
import app.storage.WidgetDataRepository

/** The sources one widget item is bound to: its latest data and its stored values. */
class WidgetFlowSources(
    val widgetData: WidgetDataRepository,
    val history: HistoryRepository,
)
