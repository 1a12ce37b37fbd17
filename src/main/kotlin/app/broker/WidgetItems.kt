package app.broker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose2.AppHelpers
import app.core.WidgetUtils
import app.widget.model.WidgetState
import app.widget.state.WidgetUI

// The widget list pieces of VisibilityLambda (modes 1 and 3) in the compiled form (composer, changed).

@Composable
private fun WidgetItem(item: WidgetUI, editMode: Boolean, onClick: (WidgetUI) -> Any?) {
    Row(Modifier.clickable { onClick(item) }.padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (editMode) Checkbox(item.selectedState.value, { item.selectedState.value = it })
        Text(item.title)
    }
}

/** One widget row: its title, with its selection box in edit mode; a click hands the widget to [onClick]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedReceiverParameter")
fun AppHelpers.renderWidgetItem(item: WidgetUI, editMode: Boolean, onClick: Function1<*, *>, composer: Composer, changed: Int) {
    val row: @Composable () -> Unit = { WidgetItem(item, editMode, onClick as (WidgetUI) -> Any?) }
    (row as (Composer, Int) -> Unit)(composer, 0)
}

/** The widget list of [state] in [modifier], one row each. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedReceiverParameter")
fun WidgetUtils.renderState(modifier: Modifier, state: WidgetState, onClick: Function1<*, *>, composer: Composer, changed: Int) {
    val list: @Composable () -> Unit = {
        LazyColumn(modifier) { items(state.widgets) { WidgetItem(it, state.editMode, onClick as (WidgetUI) -> Any?) } }
    }
    (list as (Composer, Int) -> Unit)(composer, 0)
}
