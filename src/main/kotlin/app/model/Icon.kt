package app.model

/** A property's icon under the name the Text and UrlImage form holders use. */
typealias Icon = Icon2
