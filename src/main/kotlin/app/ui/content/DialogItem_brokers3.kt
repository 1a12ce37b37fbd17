package app.ui.content

/** The broker editor's confirm dialog, under the names its dialog job gives the fields. */
fun DialogItem(
    body: String,
    title: String,
    positiveLabel: Int,
    negativeLabel: Int,
    onPositive: () -> Unit,
    onNegative: () -> Unit,
): ConfirmDialogItem = ConfirmDialogItem(title, body, positiveLabel, negativeLabel, onPositive, onNegative)
