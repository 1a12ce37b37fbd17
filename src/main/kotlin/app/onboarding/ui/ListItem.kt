package app.onboarding.ui

/** A row of the onboarding's selectable list: its key, the text shown and whether it is chosen. */
data class ListItem(val key: String, val title: String, val selected: Boolean)
