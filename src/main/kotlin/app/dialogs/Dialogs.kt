package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog

/** Dialogs in their compiled form (composer and changed last). */
object Dialogs {
    /** A dialog of the given content while [visible]; a dismiss calls [onDismiss]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun dismissibleDialog(visible: Boolean, onDismiss: () -> Unit, content: Any, composer: Composer, changed: Int) {
        val body = content as @Composable () -> Unit
        val dialog: @Composable () -> Unit = { if (visible) Dialog(onDismiss, content = body) }
        (dialog as (Composer, Int) -> Unit)(composer, 0)
    }
}
