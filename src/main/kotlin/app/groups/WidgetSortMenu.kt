/*
 * Shows a sort icon that opens or closes a list of every sort mode, marking the mode that the
 * setting's flow currently holds. Picking a mode closes the list and hands the mode to the
 * setting, whose flow then updates the check mark.
 */
package app.groups

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.model2.SortMode
import app.widget5.WidgetSortSetting

/** The dashboard's sort button and, while open, its choices (the current one checked); a choice is kept. */
@Composable
fun WidgetSortMenu(setting: WidgetSortSetting) {
    // The open flag is kept across recomposition, but starts closed again whenever the menu leaves
    // composition.
    val expanded = remember { mutableStateOf(false) }
    val current by setting.mode.collectAsState()
    Column {
        IconButton(onClick = { expanded.value = !expanded.value }) {
            Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = "Sort widgets")
        }
        if (expanded.value) {
            // One button per SortMode entry, in declaration order.
            SortMode.entries.forEach { mode ->
                TextButton(onClick = {
                    expanded.value = false
                    setting.select(mode)
                }) {
                    Row {
                        // The check is decorative, so it has no content description.
                        if (mode == current) Icon(Icons.Filled.Check, contentDescription = null)
                        Text(label(mode))
                    }
                }
            }
        }
    }
}

/**
 * The when has no else branch, so a new SortMode entry will not compile until it is given a label
 * here.
 */
private fun label(mode: SortMode) = when (mode) {
    SortMode.NAME -> "By group name"
    SortMode.GROUP_NAME -> "By group"
    SortMode.INDEX -> "By order"
    SortMode.GROUP_INDEX -> "By group, reversed"
}
