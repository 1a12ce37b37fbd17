@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Joins the obfuscated name of foundation's Box measure policy: e is the library's (cached) box measure policy for
// the alignment, propagating the minimum constraints or not.
package A

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object n_2 {
    @JvmStatic
    fun e(alignment: Alignment, propagateMin: Boolean): MeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, propagateMin)
}
