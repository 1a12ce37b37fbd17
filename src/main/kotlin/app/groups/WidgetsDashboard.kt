/*
 * Lays out the Widgets tab inside WidgetSizes, whose card height sets each card's least height.
 * The widget list from the reducer is packed into grid rows; each row's cells become weighted
 * cards. Cards share one WidgetDrag state: each one records its bounds, and a drop on another card
 * sends a ReplaceItem intent. Each card shows its properties' latest values by property type,
 * followed by notification entries.
 */
package app.groups

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.heightIn
import app.grid.GridCell
import app.grid.GridPacker
import app.widget.state.WidgetUI
import app.widget5.ReplaceItem
import app.widget.property.BooleanWidgetProperty
import app.widget.property.ButtonWidgetProperty
import app.widget.property.RegulatorWidgetProperty
import app.widget.property.SwitchWidgetProperty
import app.widget.property.WidgetProperty2
import com.jayway.jsonpath.JsonPath

/**
 * The Widgets tab (plain Compose in place of the decompiled GroupsRoute): the groups' widgets
 * packed two columns wide by GridPacker, each with its properties' latest values.
 */
@Composable
fun WidgetsDashboard(viewModel: BrokerGroupViewModel, onOpen: (propertyId: Long) -> Unit = {}) = WidgetSizes { cardHeight ->
    val widgets by viewModel.reducer.widgets.collectAsState()
    // The rows are packed again only when the widget list changes.
    val rows = remember(widgets) { GridPacker(2, widgets).rows }
    // One drag state is shared by every card, so a handle's drop can test the bounds the other
    // cards have recorded.
    val drag = remember { WidgetDrag() }
    // a card dropped on another takes its place (the first commit's ReplaceItem intent)
    val onDrop = { item: WidgetUI, target: Long -> widgets.firstOrNull { it.defId == target }?.let { viewModel.onIntent(ReplaceItem(item, it)) } }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        WidgetSortMenu(viewModel.reducer.sortSetting)
        CommandMessage()
        SelectionBar(viewModel.reducer)
        // A cell spanning several rows appears in each of them but is drawn only in its starting
        // row, where cell.row equals r; in later rows it composes nothing.
        rows.forEachIndexed { r, row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A cell spanning two columns appears twice in the row, so distinct keeps one
                // copy, drawn with weight 2 from columnSpan.
                row.distinct().forEach { cell ->
                    when {
                        // An empty slot takes weight 1, so the cards beside it keep their column
                        // width.
                        cell == null -> Column(Modifier.weight(1f)) {}
                        cell.row == r -> WidgetCard(viewModel, cell, Modifier.weight(cell.columnSpan.toFloat()).heightIn(min = cardHeight).dragTarget(drag, cell.item.defId), onOpen) {
                            // The target is looked up by defId in the current list; if no widget
                            // matches, nothing is sent.
                            DragHandle(drag, cell.item.defId) { onDrop(cell.item, it) }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Clicking a card opens its first property; a widget with no properties opens nothing.
 */
@Composable
private fun WidgetCard(viewModel: BrokerGroupViewModel, cell: GridCell, modifier: Modifier, onOpen: (Long) -> Unit, handle: @Composable () -> Unit) {
    // a click on the card opens the screen of its first property
    val first = cell.item.content.values.firstOrNull() as WidgetProperty2?
    val selected = cell.item.defId in viewModel.reducer.selection.getSelectedArray()
    val border = if (selected) MaterialTheme.colorScheme.primary else Color.Gray
    // Padding comes after the click modifier, so the whole bordered area takes clicks. A selected
    // card gets a 3 dp primary border instead of 1 dp gray.
    Column(modifier.blink(viewModel.reducer, cell.item.content.values.map { it as WidgetProperty2 }).border(if (selected) 3.dp else 1.dp, border).selectableWidget(viewModel.reducer, cell.item.defId, selected) { first?.let { onOpen(it.id) } }
        .padding(8.dp).fillMaxWidth()) {
        Row {
            Text(cell.item.title, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
            handle()
        }
        // Each property type has its own row; anything else falls back to the name-and-value row.
        cell.item.content.values.forEach {
            when (it) {
                is SwitchWidgetProperty -> SwitchValue(viewModel.reducer, it)
                is ButtonWidgetProperty -> ButtonValue(it)
                is RegulatorWidgetProperty -> RegulatorValue(viewModel.reducer, it)
                is BooleanWidgetProperty -> BooleanValue(viewModel.reducer, it)
                else -> PropertyValue(viewModel.reducer, it as WidgetProperty2)
            }
        }
        // Notification entries follow all the value rows.
        cell.item.content.values.forEach { NotificationEntry(it as WidgetProperty2) }
    }
}

@Composable
private fun PropertyValue(reducer: GroupReducer, property: WidgetProperty2) {
    val data = latestValue(reducer, property)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(property.name)
        // Shows an empty string until the property has a value.
        Text(data?.let { property.display(it.value) } ?: "")
    }
}

/** A received payload as the property shows it: the value at its JSON path when enabled, in its format. */
fun WidgetProperty2.display(payload: String): String {
    // The path applies only when it is enabled and non-empty. Example: payload {"t":21.5} with
    // path $.t gives "21.5". A read that throws keeps the whole payload.
    val value = if (inJsonPathEnabled && inJsonPath.isNotEmpty()) {
        runCatching { JsonPath.read<Any?>(payload, inJsonPath).toString() }.getOrDefault(payload)
    } else payload
    // The format applies to the extracted text or the whole payload alike.
    return convert(value)
}
