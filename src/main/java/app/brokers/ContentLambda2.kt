/*
 * Draws a floating button through CommonComposables.animatedFab, with the case picked by variant:
 * 0 draws it only for CompactLayout, any other value always draws it with an offset modifier. Both
 * read visibleState.value on each call and pass it with onChange, differing in modifier, content
 * singleton and flag arguments.
 */
package app.brokers

import U.W_2
import U.l_2
import U.*
import app.components.CommonComposables
import app.details.DetailsSingletons
import app.layout.CompactLayout
import app.layout.ExpandedLayout
import app.layout.MediumLayout
import app.adaptive.LayoutModes
import kotlin.jvm.functions.Function2

class ContentLambda2(val onChange: () -> Unit, val visibleState: W_2<Boolean>, val variant: Int) : Function2<l_2, Int, Unit> {
    override fun invoke(
        composer: l_2,
        changed: Int
    ) {
        when (this.variant) {
            0 -> {
                showFabForLayout(composer, changed)
                return
            }
            else -> {
                showPaddedFab(composer, changed)
                return
            }
        }
    }

    private fun showFabForLayout(
        composer: l_2,
        changed: Int
    ) {
        // Mask 3 keeps bits 0 and 1; changed 2 reaches the x() check, while 0 or 3 always draw.
        if ((changed and 3) == 2 && (composer as p_2).x()) {
            composer.K()
        } else {
            // Only the compact layout shows the button here.
            when (LayoutModes.current(composer)) {
                CompactLayout -> {
                    val visible = visibleState.value
                    val content = BrokerSingletons.fabContent
                    CommonComposables.animatedFab(null, visible, onChange, content, composer, 3072, 1)
                }
                // These layouts emit nothing from this lambda, and visibleState is not read for
                // them.
                MediumLayout, ExpandedLayout -> Unit
            }
        }
    }

    private fun showPaddedFab(
        composer: l_2,
        changed: Int
    ) {
        if ((changed and 3) == 2 && (composer as p_2).x()) {
            composer.K()
        } else {
            // Only the fourth of four floats, 94f, is non-zero; 7 is the last argument.
            val modifier = androidx.compose.foundation.layout.b_2.m(g0.o_2.a, 0.0f, 0.0f, 0.0f, 94f, 7)
            val visible = visibleState.value
            val content = DetailsSingletons.fabContent
            // This call passes a modifier and flags 3078 and 0, where the compact branch passes
            // null with 3072 and 1.
            CommonComposables.animatedFab(modifier, visible, onChange, content, composer, 3078, 0)
        }
    }
}
