/*
 * Adapts one of two composable shapes to a three-argument function type, with the behavior fixed
 * by a mode set in the constructor. Mode 0 forwards to a wrapped composable lambda, passing a
 * slice computed from the visibility flag and the arguments. Modes 1 and 2 render a checked
 * control bound to a Boolean callback, and skip that work when Compose reports that nothing
 * changed.
 */
package app.ui.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.controls.renderCheckbox

/** Content of an animated section (mode 0) or of a checkbox cell (modes 1 and 2). */
class ContentLambda : (Any?, Any?, Any?) -> Unit {
    /**
     * The first constructor always sets 0, while the second takes the mode as given; any value
     * other than 0 or 1 falls to the checkbox branch.
     */
    val mode: Int
    val content: Function<*>?
    val isVisible: Boolean
    val args: Any?

    constructor(content: ComposableLambda?, isVisible: Boolean, args: B.G_2?) {
        mode = 0
        this.content = content
        this.isVisible = isVisible
        this.args = args
    }

    constructor(isVisible: Boolean, content: (Boolean) -> Unit, args: Any?, mode: Int) {
        this.mode = mode
        this.isVisible = isVisible
        this.content = content
        this.args = args
    }

    override fun invoke(scope: Any?, composer: Any?, flags: Any?) {
        when (mode) {
            0 -> {
                (content as ComposableLambda?)?.let {
                    val slice = ButtonRowHolder.coerceRange(isVisible, args as B.G_2)
                    it.invoke(androidx.compose.foundation.layout.a_2.a, slice, composer as Composer, 0)
                }
            }
            1 -> {
                val code = flags as Int
                // Skips only when the flags masked by 0x11 equal 16 and the composer is skipping:
                // flags 16 give 16, so the body is skipped, while flags 17 give 17, so it renders.
                if ((code and 0x11) != 16 || !(composer as Composer).skipping) {
                    Q.Q_2.a(isVisible, content as (Boolean) -> Unit, args as Modifier, true, null, composer as Composer, 0, 48)
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
            }
            else -> {
                val code = flags as Int
                if ((code and 0x11) != 16 || !(composer as Composer).skipping) {
                    renderCheckbox(null, isVisible, true, false, content as (Boolean) -> Unit, args as s0.c_2, composer as Composer, 0, 1)
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
            }
        }
    }
}
