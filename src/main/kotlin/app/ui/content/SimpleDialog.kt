package app.ui.content

/**
 * A message dialog with one button (the string resource [confirmText]) that runs [onClick] and closes it.
 */
data class SimpleDialog(
    val title: String,
    val text: String? = null,
    val confirmText: Int = android.R.string.ok,
    val onClick: () -> Unit,
)
