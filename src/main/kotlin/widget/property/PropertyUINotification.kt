package widget.property

/** A notification condition of a widget property as its editor shows it. */
class PropertyUINotification
