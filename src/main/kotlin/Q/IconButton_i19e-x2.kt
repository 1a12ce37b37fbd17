// Joins material3's IconButton in its compiled form (onClick, modifier, enabled, colors, content, composer,
// changed, defaults): calls the real IconButton through a composable lambda invoked as (Composer, Int) -> Unit.
// A set defaults bit takes IconButton's default (1 modifier, 2 enabled, 3 colors).
package Q

import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun IconButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
    content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int
) {
    val button: @Composable () -> Unit = {
        androidx.compose.material3.IconButton(
            onClick,
            if (defaults and 2 == 0) modifier ?: Modifier else Modifier,
            if (defaults and 4 == 0) enabled else true,
            if (defaults and 8 == 0 && colors != null) colors else IconButtonDefaults.iconButtonColors(),
        ) { (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) }
    }
    (button as (Composer, Int) -> Unit)(composer, 0)
}
