/*
 * Shows the broker list with Compose and sends each user action to the view model, as an event or
 * as onClickAdd, keeping no state of its own. The brokers come from viewModel.state and the
 * selection from viewModel.selection. The delete and cancel row exists only while the selection is
 * non-empty, and each row's switch follows that broker's own connection flow.
 */
package app.brokers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.connection.ConnectedState
import app.ui.content.ButtonWidget
import broker.ui.BrokerUI

/**
 * The broker list in plain Compose: each broker with its widget count and its connect toggle, the
 * add button, and the delete and cancel buttons while brokers are selected. A long click selects a
 * broker, a click toggles its selection while some are selected. The add button and a click without
 * selection send the view model's commands to the broker editor (MainTabBrokers carries them out).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BrokersScreen(viewModel: BrokerViewModel = hiltViewModel()) {
    // collectAsState redraws the screen on each new state the view model publishes.
    val state by viewModel.state.collectAsState()
    // The cast assumes the selection holds an array; any other value throws here.
    val selected = viewModel.selection.selectedArray.value as Array<*>
    Scaffold(
        floatingActionButton = {
            FloatingActionButton(onClick = viewModel::onClickAdd) { Icon(Icons.Filled.Add, "Add") }
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // While nothing is selected the control row is left out entirely, not just hidden.
            if (selected.isNotEmpty()) {
                Row {
                    // Delete and cancel send the same event type, and the view model tells them
                    // apart by the ButtonWidget they carry.
                    IconButton(onClick = { viewModel.onEvent(OnCtrlButtonClick(ButtonWidget.Remove)) }) {
                        Icon(Icons.Filled.Delete, "Delete")
                    }
                    IconButton(onClick = { viewModel.onEvent(OnCtrlButtonClick(ButtonWidget.Cancel)) }) {
                        Icon(Icons.Filled.Close, "Cancel")
                    }
                }
            }
            LazyColumn {
                // Rows are keyed by broker id, so a row keeps its collected connection state when
                // the list reorders. Ids must be unique because LazyColumn rejects duplicate keys,
                // and every element must be a BrokerUI or the cast throws.
                items(state.brokers.map { it as BrokerUI }, key = { it.id }) { broker ->
                    val connection by broker.connectionStateFlow.collectAsState()
                    // A long click sends BrokerSelectedEvent and a click sends BrokerClickEvent;
                    // whether a click toggles selection or opens the editor is decided in the view
                    // model.
                    Row(
                        Modifier.fillMaxWidth().combinedClickable(
                            onLongClick = { viewModel.onEvent(BrokerSelectedEvent(broker.id)) },
                            onClick = { viewModel.onEvent(BrokerClickEvent(broker.id)) },
                        ).padding(16.dp),
                    ) {
                        Text(broker.title, Modifier.weight(1f))
                        Text(broker.widgetCount.toString(), Modifier.padding(horizontal = 16.dp))
                        // The switch is on only while the broker's state equals ConnectedState.
                        // Flipping it only sends the wanted state; the switch moves when the flow
                        // reports the new state.
                        Switch(
                            checked = connection == ConnectedState,
                            onCheckedChange = { viewModel.onEvent(OnConnectionStateChange(broker, it)) },
                        )
                    }
                }
            }
        }
    }
}
