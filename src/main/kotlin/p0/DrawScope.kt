// Joins the obfuscated names of Compose graphics' DrawScope and its Stroke style.
package p0

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope

typealias Stroke = androidx.compose.ui.graphics.drawscope.Stroke
