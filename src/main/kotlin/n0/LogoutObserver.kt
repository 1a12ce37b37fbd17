// Joins the readable name the decompiled code gives Compose graphics' Shape.
package n0

typealias LogoutObserver = androidx.compose.ui.graphics.Shape
