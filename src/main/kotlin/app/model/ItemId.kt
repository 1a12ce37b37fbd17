package app.model

/** An item of a list selection kept as a List (SelectionState kind 1). */
interface ItemId
