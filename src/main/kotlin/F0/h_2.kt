// Joins the obfuscated name of a ComposeUiNode setter (ComposeUiNode.SetModifier, SetCompositeKeyHash, ...)
// as a plain function type: every `ComposeUiNode.(V) -> Unit` is one (ComposeUiNode is internal in Compose).
package F0

typealias h_2 = Function<Unit>
