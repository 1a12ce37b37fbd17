package f3

import androidx.compose.ui.focus.FocusManager

/** The merged helper the decompiled code calls to clear the focus. */
object StatementBinder {
    fun clearFocus(focusManager: FocusManager) = focusManager.clearFocus()
}
