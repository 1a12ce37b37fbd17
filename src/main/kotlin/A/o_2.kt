// Joins the obfuscated name of foundation's ColumnScope statics: H gives the modifier a weight of 1 (filling) in the
// column scope.
package A

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

object o_2 {
    @JvmStatic
    fun H(scope: ColumnScope, modifier: Modifier): Modifier = with(scope) { modifier.weight(1f) }
}
