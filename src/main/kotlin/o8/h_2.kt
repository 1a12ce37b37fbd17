@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
// Joins the obfuscated name of the composer helpers the Compose compiler emits: A remembers a new
// MutableInteractionSource in the current slot, C stores a layout node's key hash and sets it.
package o8

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import app.compose.layout.CompositeKeyHashes

object h_2 {
    @JvmStatic
    fun A(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }

    @JvmStatic
    fun C(hash: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) =
        CompositeKeyHashes.updateKeyHash(hash, composer, value, block)
}
