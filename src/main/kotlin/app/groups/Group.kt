package app.groups

/** A widget group (id and name) under the name the older widget editor uses. */
typealias Group = app.model2.NamedEntry
