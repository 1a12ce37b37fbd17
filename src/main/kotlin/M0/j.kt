// Joins the obfuscated name of Compose's SemanticsPropertyReceiver (a semantics block's receiver).
package M0

typealias j = androidx.compose.ui.semantics.SemanticsPropertyReceiver
