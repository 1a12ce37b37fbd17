// Joins the obfuscated name of foundation's PaddingValues.
package A

typealias i0_2 = androidx.compose.foundation.layout.PaddingValues
