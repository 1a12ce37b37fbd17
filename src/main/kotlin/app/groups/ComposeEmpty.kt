package app.groups

/** The dashboard's scenes state before anything is loaded. */
data object ComposeEmpty : MapHolder
