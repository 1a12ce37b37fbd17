package app.group2

import androidx.compose.runtime.MutableState

/** A dialog's cancel (kind 2): closes it and tells the caller. */
class CallbackAction(val onDismiss: () -> Any?, val state: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
        onDismiss()
    }
}
