// Joins the obfuscated name of foundation's ColumnScope.
package A

typealias v_2 = androidx.compose.foundation.layout.ColumnScope
