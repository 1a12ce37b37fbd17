@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
package app.compose.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** Writes a layout node's composite key hash: remembers [hash] and applies [value] to the node with [block]. */
object CompositeKeyHashes {
    fun updateKeyHash(hash: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}
