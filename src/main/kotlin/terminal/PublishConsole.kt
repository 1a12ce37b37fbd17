/*
 * Lays out a column of chip rows, a topic field with suggestions, a message field and a publish
 * button. All of them read and write the view model's state values directly, so each change
 * recomposes the console. Typing a topic both stores it and launches a filtering coroutine.
 * Tapping a suggestion replaces the topic text but launches no filtering.
 */
package terminal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.publish.PublishViewModel
import app.publish.publishState
import app.publish.qos
import app.ui.content.ValidatedTextField
import kotlinx.coroutines.launch
import publish.filterAutoCompleteCoroutine

/**
 * The publish console: the broker, QoS and retain to publish with, the topic (with the known
 * topics that match it) and the message. Each input hands on to the view model as
 * ReceiverCallback's kinds 6 to 10 do; the button publishes to the topic typed (DispatchingLambda
 * kind 13).
 */
@Composable
fun PublishConsole(viewModel: PublishViewModel) {
    Column(Modifier.padding(horizontal = 8.dp)) {
        Row {
            // There is one chip per known broker, and the selected chip is matched by id, so a
            // different instance with the same id still shows as selected.
            for (broker in viewModel.brokers.value) {
                FilterChip(
                    selected = viewModel.broker.value?.id == broker.id,
                    onClick = { viewModel.broker.value = broker },
                    label = { Text(broker.title) },
                )
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Each QoS chip is selected when it equals the stored value and is labelled by its
            // name.
            for (qos in viewModel.qosOptions.value) {
                FilterChip(selected = viewModel.qos.value == qos, onClick = { viewModel.qos.value = qos }, label = { Text(qos.name) })
            }
            // The checkbox carries its own semantics description because its visible label is a
            // separate Text.
            Checkbox(
                viewModel.getRetainState().value,
                { viewModel.setRetain(it) },
                Modifier.semantics { contentDescription = "retain" },
            )
            Text("retain")
        }
        TextField(
            viewModel.publishState.value.textFieldValue,
            { value ->
                viewModel.publishState.value = ValidatedTextField(value)
                // Each change starts its own coroutine in the view model's scope, which outlives
                // this composition.
                viewModel.viewModelScope.launch { filterAutoCompleteCoroutine(viewModel, value) }
            },
            label = { Text("topic") },
        )
        // Tapping a suggestion sets the whole topic text, with the cursor at the start, which is
        // TextFieldValue's default selection.
        for (topic in viewModel.topics.value) {
            Text(
                topic.toString(),
                Modifier.clickable { viewModel.publishState.value = ValidatedTextField(androidx.compose.ui.text.input.TextFieldValue(topic.toString())) },
            )
        }
        TextField(viewModel.getMessageState().value, { viewModel.setMessage(it) }, label = { Text("message") })
        // Publishes the topic field's current text; the button stays disabled while the view model
        // reports loading.
        Button(onClick = { viewModel.publish(viewModel.publishState.value.textFieldValue.text) }, enabled = !viewModel.isLoading.value) {
            Text("Publish")
        }
    }
}
