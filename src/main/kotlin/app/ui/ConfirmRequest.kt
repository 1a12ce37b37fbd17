package app.ui

/** Asks the user to confirm; the action runs when they do. */
data class ConfirmRequest(val onConfirm: () -> Unit)
