// Joins the name of a navigation route's content scope to Compose animation's AnimatedContentScope.
package animation

typealias ContentScope = androidx.compose.animation.AnimatedContentScope
