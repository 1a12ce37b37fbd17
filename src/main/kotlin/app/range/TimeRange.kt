package app.range

/** The chart windows the widget screen starts on. */
object TimeRange {
    /** A day, as the chart's interval tabs start. */
    @JvmField val DEFAULT: TimeInterval = TimeInterval.DAY_1
}
