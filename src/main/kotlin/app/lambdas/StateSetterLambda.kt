package app.lambdas

import androidx.compose.runtime.MutableState

/** Sets a flag of an app bar: kinds 9 and 11 clear it (close the dialog, the menu), kinds 10 and 12 set it. */
class StateSetterLambda(private val kind: Int, private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = kind == 10 || kind == 12
    }
}
