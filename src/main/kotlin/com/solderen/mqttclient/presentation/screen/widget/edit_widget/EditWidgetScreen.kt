/*
 * Lets the user edit a widget through a form that reads everything from BaseWidgetViewModel and
 * sends every edit back through its callbacks. The screen keeps only local UI state: the last
 * message, which property is open, and whether the back dialog is up. Each property row can open a
 * PropertyForm, which builds a changed copy of its property and passes it, with the row index, to
 * onPropertyChanged. Field, Toggle and Choices are the small inputs all the forms share. Choices
 * works on (id, name) pairs, so enum options travel as their ordinals. The screen leaves either
 * through the back path or once finished turns true.
 */
package com.solderen.mqttclient.presentation.screen.widget.edit_widget

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solderen.mqttclient.R
import androidx.navigation.NavHostController
import app.model.PropertyType
import app.model.Qos
import na.BaseWidgetViewModel
import r7.WidgetFormData
import r7.WidgetFormData.Property

/**
 * The widget editor in plain Compose (in place of the decompiled EditWidgetRoute): the widget's
 * name and group, its properties (add, open to edit, remove) and Done, which saves through the
 * view model and closes once saved; back asks first when the view model counts the form changed.
 */
@Composable
fun EditWidgetScreen(viewModel: BaseWidgetViewModel, navController: NavHostController) {
    // Read again on every recomposition; it stays null until the view model has a form, and while
    // it is null only the header and any message are drawn.
    val form = viewModel.form
    var message by remember { mutableStateOf<String?>(null) }
    // Index of the property whose form is open, with -1 for none, so at most one PropertyForm is
    // shown at a time.
    var opened by remember { mutableIntStateOf(-1) }
    // Keyed on the view model, so the loop runs for as long as the screen is shown and restarts
    // only for a new view model; each text received replaces the previous one, so only the latest
    // message is kept.
    LaunchedEffect(viewModel) { for (text in viewModel.messageBus.messageChannel) message = text }
    // Keyed on the finished value, so the effect runs again whenever that value flips; it pops
    // only when the value is true, which gives one pop after a save completes.
    LaunchedEffect(viewModel.finished.value) { if (viewModel.finished.value) navController.popBackStack() }
    // Changes the view model counts (hasChanges) are confirmed before they are dropped.
    var confirmBack by remember { mutableStateOf(false) }
    // Shared by the system back gesture and the arrow button, so both paths go through the same
    // unsaved-changes check.
    val back = { if (viewModel.hasChanges()) confirmBack = true else navController.popBackStack() }
    BackHandler { back() }
    if (confirmBack) AlertDialog(
        onDismissRequest = { confirmBack = false },
        confirmButton = { TextButton({ confirmBack = false; navController.popBackStack() }) { Text(stringResource(R.string.ok)) } },
        dismissButton = { TextButton({ confirmBack = false }) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.message_will_be_lost)) },
    )
    // The whole form scrolls, because any number of property rows can make it taller than the
    // screen.
    Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { back() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            Text("Widget", style = MaterialTheme.typography.titleMedium)
        }
        // Drawn above the form, so a message can show even while the form is still null.
        message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Stops filling the Column at this point; the header and message above are already drawn.
        if (form == null) return@Column
        OutlinedTextField(form.name, viewModel::onNameChanged, label = { Text("Name") })
        Text("Group")
        // Groups are offered as rowId-to-name pairs, and the chip whose rowId equals form.groupId
        // is shown selected.
        Choices(viewModel.formState.groups.value.map { it.rowId to it.name }, form.groupId, viewModel::onGroupSelected)
        form.properties.forEachIndexed { index, property ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(property.name.ifBlank { "Property ${index + 1}" },
                    Modifier.weight(1f).clickable { opened = if (opened == index) -1 else index }.padding(8.dp))
                // The open index is reset because, after the removal, the same index could point
                // at a different property.
                IconButton(onClick = { viewModel.onRemoveProperty(index); opened = -1 }) {
                    Icon(Icons.Filled.Delete, contentDescription = "Remove property ${index + 1}")
                }
            }
            if (opened == index) {
                // Each edit sends the whole changed copy of the property together with its index.
                PropertyForm(property, viewModel.formState.brokers.value, viewModel.jsonPathSuggestions.value) { viewModel.onPropertyChanged(index, it) }
            }
        }
        // The size is read from the form as it was before the add, so with 2 properties the row at
        // index 2 opens.
        TextButton(onClick = { viewModel.onAddProperty(); opened = form.properties.size }) { Text("Add property") }
        Button(onClick = viewModel::onDoneClick) { Text("Done") }
    }
}

/** One property's fields; the payloads, timeout, range and decimals only for the types that use them. */
@Composable
private fun PropertyForm(property: Property, brokers: List<Pair<Long, String>>, suggestions: List<String>, change: (Property) -> Unit) {
    Column(Modifier.padding(start = 16.dp)) {
        Field("Property name", property.name) { change(property.copy(name = it)) }
        // COORDINATE is left out of the chips. The chip id is the ordinal as a Long and is turned
        // back into a type with entries[it.toInt()]; for example, ordinal 3 becomes 3L, which
        // becomes entries[3].
        Choices(PropertyType.entries.filter { it != PropertyType.COORDINATE }.map { it.ordinal.toLong() to it.name },
            property.type.ordinal.toLong()) { change(property.copy(type = PropertyType.entries[it.toInt()])) }
        Text("Broker")
        Choices(brokers, property.brokerId) { change(property.copy(brokerId = it)) }
        Field("Topic in", property.topicIn) { change(property.copy(topicIn = it)) }
        Toggle("Topic out enabled", property.topicOutEnabled) { change(property.copy(topicOutEnabled = it)) }
        if (property.topicOutEnabled) Field("Topic out", property.topicOut) { change(property.copy(topicOut = it)) }
        // QoS uses the same ordinal round trip as the property type.
        Choices(Qos.entries.map { it.ordinal.toLong() to it.name }, property.qos.ordinal.toLong()) {
            change(property.copy(qos = Qos.entries[it.toInt()]))
        }
        Toggle("Retain", property.retained) { change(property.copy(retained = it)) }
        Toggle("JSON path enabled", property.inJsonPathEnabled) { change(property.copy(inJsonPathEnabled = it)) }
        if (property.inJsonPathEnabled) {
            Field("JSON path", property.inJsonPath) { change(property.copy(inJsonPath = it)) }
            // Suggestions appear only once some path text has been typed; tapping one replaces the
            // whole path with it.
            if (property.inJsonPath.isNotEmpty()) suggestions.forEach { path ->
                Text(path, Modifier.clickable { change(property.copy(inJsonPath = path)) }.padding(8.dp))
            }
        }
        Field("Prefix", property.outPrefix) { change(property.copy(outPrefix = it)) }
        Field("Postfix", property.outPostfix) { change(property.copy(outPostfix = it)) }
        val type = property.type
        // ON and OFF payloads are asked for only on the three types listed here.
        if (type == PropertyType.BOOLEAN || type == PropertyType.SWITCH || type == PropertyType.BUTTON) {
            Field("ON payload", property.payloadOn) { change(property.copy(payloadOn = it)) }
            Field("OFF payload", property.payloadOff) { change(property.copy(payloadOff = it)) }
        }
        if (type == PropertyType.SWITCH) Field("Timeout", property.timeout) { change(property.copy(timeout = it)) }
        if (type == PropertyType.REGULATOR) {
            Field("Min", property.minValue) { change(property.copy(minValue = it)) }
            Field("Max", property.maxValue) { change(property.copy(maxValue = it)) }
        }
        if (type == PropertyType.NUMERIC || type == PropertyType.REGULATOR) {
            // Text that does not parse as an Int is ignored. For example, "2a" or an empty field
            // sends no change, so the field goes back to showing the stored number.
            Field("Decimals", property.decimals.toString()) { text -> text.toIntOrNull()?.let { change(property.copy(decimals = it)) } }
        }
    }
}

/**
 * Stateless: the text shown is the value passed in, so typing has an effect only when the caller
 * writes it back.
 */
@Composable
private fun Field(label: String, value: String, change: (String) -> Unit) =
    OutlinedTextField(value, change, label = { Text(label) })

@Composable
private fun Toggle(label: String, checked: Boolean, change: (Boolean) -> Unit) {
    // The whole row carries the toggle, so a tap anywhere on the row flips the value.
    Row(Modifier.toggleable(checked, onValueChange = change), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        // Given no handler of its own, so the row's toggleable is the only thing that reacts to a
        // click.
        Switch(checked, onCheckedChange = null)
    }
}

/**
 * Wraps the chips onto more lines when they don't fit the width.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Choices(options: List<Pair<Long, String>>, selected: Long, select: (Long) -> Unit) {
    FlowRow {
        // Clicking a chip reports its id even when that chip is already selected; nothing
        // deselects a chip.
        options.forEach { (id, name) ->
            FilterChip(selected = id == selected, onClick = { select(id) }, label = { Text(name) }, modifier = Modifier.padding(end = 4.dp))
        }
    }
}
