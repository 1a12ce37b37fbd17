/*
 * Keyboard action callback that clears focus through StatementBinder and then runs onDone when it
 * is present. Both kind branches do the same, so kind does not change the result.
 */
package d4

import G0.OnDoneCallback
import H.KeyboardActionScope
import f3.StatementBinder
import l0.FocusManager

private class KeyboardActionHandler(
    private val focusManager: FocusManager,
    private val onDone: OnDoneCallback?,
    private val kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        when (kind) {
            0 -> {
                StatementBinder.clearFocus(focusManager)
                onDone?.run()
            }

            else -> {
                StatementBinder.clearFocus(focusManager)
                onDone?.run()
            }
        }
    }
}
