package ia

/** The icon the widget detail shows until the widget is loaded. */
object DefaultIcon
