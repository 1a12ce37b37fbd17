package app.event

/** A screen title (a string resource) with the item it names, if any. */
data class TitledItem(val title: Int, val item: Any?)
