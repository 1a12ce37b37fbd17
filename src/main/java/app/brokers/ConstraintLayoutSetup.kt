/*
 * Reusable constraint block that pins a composable to its parent's top, bottom and end, as used
 * for the row's connection toggle.
 */
package app.brokers

import androidx.constraintlayout.compose.ConstrainScope

object ConstraintLayoutSetup : Function1<ConstrainScope, Unit> {
        override fun invoke(scope: ConstrainScope) {
            scope.apply {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }
        }
    }
