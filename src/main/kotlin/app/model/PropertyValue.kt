package app.model

/** A day heading among a log's entries: [value] is a time of that day (ms). */
data class PropertyValue(val value: Long) : PropertyModel {
    override val unixTime: Long
        get() = value
}
