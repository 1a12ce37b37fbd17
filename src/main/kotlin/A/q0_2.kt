// Joins the obfuscated name of foundation's RowScope.
package A

typealias q0_2 = androidx.compose.foundation.layout.RowScope
