package app.ui.content

/** A dialog asking to confirm: its title and body, the labels (string ids) and actions of its two buttons. */
data class ConfirmDialogItem(
    val title: String,
    val body: String,
    val okLabel: Int,
    val cancelText: Int,
    val actionHandler: () -> Unit,
    val backAction: () -> Unit,
) : DialogType
