package app.scene

import app.widget3.ListWidgetsSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lists.toStateList

/**
 * Loads all widgets on the IO dispatcher into `pages`.
 */
suspend fun SceneActionEditViewModel.loadPages() {
    val p = pages
    with(ListWidgetsSuspend(repository)) {
        // The listing runs on IO; the result is assigned on the calling context.
        p.value = withContext(Dispatchers.IO, this).toStateList()
    }
}
