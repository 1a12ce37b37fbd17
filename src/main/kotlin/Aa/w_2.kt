// The obfuscated name of a merged semantics block (kind 22, the decompiled brokers list's scaffold): the scaffold is
// a traversal group (a guess).
package Aa

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup

class w_2(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        if (kind == 22) (receiver as SemanticsPropertyReceiver).isTraversalGroup = true
    }
}
