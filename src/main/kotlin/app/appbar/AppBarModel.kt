package app.appbar

/** An app bar's overflow menu of one item ([menuLabel]) that asks, with [question], before it calls [onConfirm]. */
data class AppBarModel(val menuLabel: String, val question: String, val onConfirm: () -> Unit)
