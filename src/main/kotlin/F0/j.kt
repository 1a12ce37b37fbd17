@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
// Joins the obfuscated name of ComposeUiNode's companion: the node constructor and its setters.
package F0

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ComposeUiNode

@OptIn(ExperimentalComposeUiApi::class)
object j {
    @JvmField
    val b: () -> ComposeUiNode = ComposeUiNode.Constructor

    @JvmField
    val g = ComposeUiNode.SetMeasurePolicy

    @JvmField
    val f = ComposeUiNode.SetResolvedCompositionLocals

    @JvmField
    val j = ComposeUiNode.SetCompositeKeyHash

    @JvmField
    val d = ComposeUiNode.SetModifier
}
