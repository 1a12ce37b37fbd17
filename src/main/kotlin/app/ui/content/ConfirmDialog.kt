package app.ui.content

/**
 * A question dialog: the confirm button (string resource [confirmText]) runs [onConfirm], the dismiss
 * button ([dismissText]) runs [onDismiss]; either closes it.
 */
data class ConfirmDialog(
    val title: String,
    val text: String,
    val confirmText: Int,
    val dismissText: Int,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
)
