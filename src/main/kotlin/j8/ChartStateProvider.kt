package j8

import app.history.HistoryRepository

/** The stored values a property chart draws. */
class ChartStateProvider(val history: HistoryRepository)
