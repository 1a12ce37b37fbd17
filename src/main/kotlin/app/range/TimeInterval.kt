package app.range

/** The widget screen's name for the chart's look-back window (TaskHandler.buildWidgetDataQuery reads it). */
typealias TimeInterval = app.model.ChartInterval
