package app.layout

/** The window width class a screen lays itself out for. */
sealed class LayoutMode

object CompactLayout : LayoutMode()

object MediumLayout : LayoutMode()

object ExpandedLayout : LayoutMode()
