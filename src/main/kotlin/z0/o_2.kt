// Joins the obfuscated name of Compose's PointerInputChange.
package z0

typealias o_2 = androidx.compose.ui.input.pointer.PointerInputChange
