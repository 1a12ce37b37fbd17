package app.broker.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** The top bar's first action (kind 6): shows what [state] guards (the delete confirmation). */
class NavLambda(val kind: Int, val state: State<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = true
    }
}
