package app.model

/** A value stamped with the time it was stored (a message of a widget property, a connection log entry). */
interface PropertyModel {
    val unixTime: Long
}
