/*
 * Lets dashboard cards be selected with a long click and shows a bar of actions for the selected
 * widgets. Both parts share the reducer's selection: each click reads it afresh to decide between
 * toggling and opening, and the bar shows only while it is non-empty. Clone and Delete run in a
 * coroutine and then clear the selection, which removes the bar.
 */
package app.groups

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import app.logging.AppLogger
import app.storage.delete
import app.widget3.WidgetCloner
import kotlinx.coroutines.launch

/** A long click selects the widget; while some are selected a click toggles it, else it opens the widget. */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.selectableWidget(reducer: GroupReducer, id: Long, selected: Boolean, open: () -> Unit): Modifier {
    val selection = reducer.selection
    // A second long click on the same card removes it again; the selection is read at click time,
    // not when the modifier was made.
    fun toggle() = if (id in selection.getSelectedArray()) selection.removeId(id) else selection.addId(id)
    // The semantics report the caller's selected flag, so the caller must derive it from the same
    // selection. Example: with {5} selected, a click on card 7 adds 7 instead of opening it.
    return semantics { this.selected = selected }
        .combinedClickable(onLongClick = ::toggle, onClick = { if (selection.getSelectedArray().isNotEmpty()) toggle() else open() })
}

/** While widgets are selected: clone them (WidgetCloner), delete them, or clear the selection. */
@Composable
fun SelectionBar(reducer: GroupReducer) {
    // The buttons act on this array as it was at composition.
    val selected = reducer.selection.getSelectedArray()
    // With nothing selected the bar composes nothing, so its scope and cloner are not kept.
    if (selected.isEmpty()) return
    val context = LocalContext.current
    // Without keys, the cloner is built once and kept while the bar stays in composition.
    val cloner = remember {
        val c = context.singletonComponent()
        WidgetCloner(c.provideWidgetRepositoryProvider.get(), c.provideWidgetPropertyRepositoryProvider.get(),
            c.provideSubscriptionsRepositoryProvider.get(), c.provideNotificationRepositoryProvider.get())
    }
    val scope = rememberCoroutineScope()
    // The selection is cleared when the work is done: that takes this bar, and its scope, away
    fun run(block: suspend () -> Unit) {
        scope.launch {
            // A failure is logged and not rethrown, so the selection is cleared after a failure
            // too.
            runCatching { block() }.onFailure { AppLogger.logger.error(it) }
            reducer.selection.clear()
        }
    }
    Row {
        BarButton(Icons.Filled.ContentCopy, "Clone") { run { cloner.cloneWidgets(selected) } }
        // Deletes run one after another in one block; if the third delete throws, the first two
        // stay deleted and the rest are skipped.
        BarButton(Icons.Filled.Delete, "Delete") { run { selected.forEach { reducer.widgetRepository.delete(it) } } }
        // Cancel clears at once, with no coroutine.
        BarButton(Icons.Filled.Close, "Cancel") { reducer.selection.clear() }
    }
}

@Composable
private fun BarButton(icon: ImageVector, label: String, onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(icon, contentDescription = label) }
}
