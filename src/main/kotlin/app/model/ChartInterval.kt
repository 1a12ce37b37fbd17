package app.model

/** The look-back window of a chart, shortest first (TaskHandler.buildWidgetDataQuery reads the ordinal). */
enum class ChartInterval {
    HOUR_1,
    HOUR_8,
    DAY_1,
    WEEK_1,
    MONTH_1
}
