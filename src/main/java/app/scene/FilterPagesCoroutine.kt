package app.scene

import app.widget3.ListWidgetsSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lists.toStateList

/**
 * Loads the widgets that have at least one item into `pages`.
 */
suspend fun SceneActionViewModel.filterPages() {
    val p = pages
    with(ListWidgetsSuspend(repository)) {
        val list = withContext(Dispatchers.IO, this)
        // Widgets with no items are dropped, so pages can end up empty.
        val listNotEmpty = list.filter { model -> model.items.isNotEmpty() }
        p.value = listNotEmpty.toStateList()
    }
}
