package app.sortmenu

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
import androidx.compose.runtime.MutableState
import app.model2.SortType

/**
 * The sort button of the groups list and its choices, shown below it while expanded holds true: one
 * per sort type, the current one checked; a choice goes to onSortSelected and closes the choices,
 * the button again closes them through onDismiss.
 */
@Composable
fun SortMenu(sortType: SortType, expanded: MutableState<Boolean>, onDismiss: () -> Unit, onSortSelected: (SortType) -> Unit) {
    Column {
        IconButton(onClick = { if (expanded.value) onDismiss() else expanded.value = true }) {
            Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = "Sort")
        }
        if (expanded.value) {
            SortType.entries.forEach { option ->
                TextButton(onClick = {
                    expanded.value = false
                    onSortSelected(option)
                }) {
                    Row {
                        if (option == sortType) Icon(Icons.Filled.Check, contentDescription = null)
                        Text(if (option == SortType.BY_NAME) "By name" else "By widget count")
                    }
                }
            }
        }
    }
}
