package widget.property

/** A notification condition of a property, as the Text and UrlImage form holders name it. */
typealias Notification = PropertyUINotification
