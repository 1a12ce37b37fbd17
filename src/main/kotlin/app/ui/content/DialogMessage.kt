package app.ui.content

/** The confirm dialog under the name and field names the older widget editor builds it with. */
@Suppress("FunctionName", "UNUSED_TYPE_PARAMETER")
fun <T> DialogMessage(
    title: String,
    message: String,
    positiveButtonText: Int,
    negativeButtonText: Int,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
): DialogType = ConfirmDialogItem(title, message, positiveButtonText, negativeButtonText, positiveAction, negativeAction)
