package app.widget.property

/** A property form holder with a colour. */
interface ColoredWidgetProperty {
    val color: Int?
}
