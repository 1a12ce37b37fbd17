// Joins the obfuscated name of Compose animation's AnimatedVisibilityScope (the receiver of AnimatedVisibility's content).
package t

typealias s_2 = androidx.compose.animation.AnimatedVisibilityScope
