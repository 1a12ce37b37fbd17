// Joins the obfuscated name of Compose's pointer VelocityTracker.
package A0

typealias c_2 = androidx.compose.ui.input.pointer.util.VelocityTracker
