// Joins the obfuscated name of Compose's vector image (a cached icon slot) to ImageVector.
package t0

typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
