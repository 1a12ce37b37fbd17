package app.ui.content

/** The question dialog under the name the backup screen's code gives it. */
typealias ConfirmDialog = ConfirmDialogItem
