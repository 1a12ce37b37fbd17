/*
 * Calls the four-argument GroupsList from code that passes a composer and changed flags. It wraps
 * the call in a composable lambda, casts that lambda to a function of Composer and Int, and
 * invokes it with changed set to 0.
 */
package app.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.group2.GroupsScreenState
import app.group2.ViewEvent

/** GroupsList as decompiled content calls it, with its composer. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun GroupsList(
    modifier: Modifier,
    state: GroupsScreenState,
    onEvent: (Nothing) -> Any?,
    selectedIds: Array<Long>,
    composer: Composer,
    changed: Int,
) {
    // The cast of onEvent is unchecked, so a mismatch would show only when an event is sent.
    val list: @Composable () -> Unit = { GroupsList(modifier, state, onEvent as (ViewEvent) -> Unit, selectedIds) }
    (list as (Composer, Int) -> Unit)(composer, 0)
}
