package app.ui

import androidx.compose.runtime.MutableState

/** Closes what the shared flag keeps open (kind 8: the sort menu). */
class StateAction(val kind: Int, val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
