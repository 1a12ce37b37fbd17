package app.time

/** The time formats a received time is tried against, in this order. */
enum class TimeFormat { LOCAL_DATE_TIME, ISO_OFFSET, UTC_PATTERN, ISO, RFC_1123, EPOCH_MILLIS }
