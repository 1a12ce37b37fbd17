/*
 * Bridges a SortMenu call that passes untyped state and lambdas along with a composer: it casts
 * them to SortMenu's types and runs the typed composable under that composer.
 */
package app.sortmenu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.model2.SortType

/** SortMenu as decompiled content calls it, with its composer. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SortMenu(
    sortType: SortType,
    expanded: MutableState<Any?>,
    onDismiss: () -> Any?,
    onSortSelected: (Nothing) -> Any?,
    composer: Composer,
    changed: Int,
) {
    // The lambda is invoked as a function of composer and change flags, so SortMenu runs in the
    // caller's composition; onDismiss is wrapped to drop its result.
    val menu: @Composable () -> Unit = {
        SortMenu(sortType, expanded as MutableState<Boolean>, { onDismiss() }, onSortSelected as (SortType) -> Unit)
    }
    (menu as (Composer, Int) -> Unit)(composer, 0)
}
