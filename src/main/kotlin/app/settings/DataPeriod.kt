package app.settings

/**
 * How long received widget data is kept, stored in settings by its name; days is the period.
 * ALWAYS keeps all data.
 */
enum class DataPeriod(val days: Long) {
    THREE_DAYS(3),
    ALWAYS(0),
}
