package app.settings

/**
 * How long received widget data is kept, stored in settings by its name; days is the period.
 * ALWAYS keeps all data.
 */
enum class DataPeriod(val days: Long) {
    ONE_DAY(1),
    THREE_DAYS(3),
    SEVEN_DAYS(7),
    THIRTY_DAYS(30),
    ALWAYS(0),
}
