package app.broker.lambdas

import androidx.compose.runtime.Composer

/** Draws [icon], a composable content invoked as (Composer, Int) -> Unit (kind 8: the dialog's icon). */
class IconContent(val kind: Int, val icon: Function2<*, *, *>) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?) {
        (icon as (Composer, Int) -> Unit)(composer as Composer, 0)
    }
}
