// Joins the obfuscated name of Compose's semantics properties: `f` sets the test tag.
package M0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object t_2 {
    @JvmStatic
    fun f(receiver: SemanticsPropertyReceiver, tag: String) {
        receiver.testTag = tag
    }
}
