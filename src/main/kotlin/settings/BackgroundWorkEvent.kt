package settings

/** The device grants that BackgroundWorkViewModel asks the screen to request before background work is on. */
enum class BackgroundWorkEvent {
    REQUEST_USAGE_STATS_PERMISSION,
    REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
}
