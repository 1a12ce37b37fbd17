package app.ui.groups

/** A group as the group picker hands it back. */
typealias ServerConfigHolder = broker.ui.GroupUI
