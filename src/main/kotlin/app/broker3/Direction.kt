package app.broker3

/** Whether a stored message was received or sent; stored by name, see WidgetDao2.directionToString. */
enum class Direction { RECEIVED, SENT }
