package app.group2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

/** The groups screen's body: the groups tab (its button bar over the list) in the given modifier. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ButtonBar(modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
    val body: @Composable () -> Unit = { Box(modifier) { GroupsTabScreen(hiltViewModel<GroupListViewModel>()) } }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
