package app.model

/** A chart history period, as TimePeriods converts it to seconds. */
enum class Period {
    HOUR,
    FOUR_HOURS,
    DAY,
    WEEK,
    MONTH
}
