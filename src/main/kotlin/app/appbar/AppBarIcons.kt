package app.appbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The icons of the other form version's top bar actions (VisibilityLambda mode 2), as composable contents
 * invoked as (Composer, Int) -> Unit: [first] asks to delete (it opens the confirmation), [second] saves.
 */
@Suppress("UNCHECKED_CAST")
object AppBarIcons {
    private val delete: @Composable () -> Unit = { Icon(Icons.Filled.Delete, "Delete") }
    private val save: @Composable () -> Unit = { Icon(Icons.Filled.Check, "Save") }

    val first: Function2<Composer, Int, Unit> = delete as Function2<Composer, Int, Unit>
    val second: Function2<Composer, Int, Unit> = save as Function2<Composer, Int, Unit>
}
