/*
 * Renders the condition editor as a stateless form. Every field reads from EditingState, so what
 * it shows changes only after the caller turns an intent into a new state and recomposes.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.event.BlinkChecked
import app.event.EditNotificationIntent
import app.event.EditingState
import app.event.PushChecked
import app.event.SelectExecutionCondition
import app.event.ValueChange
import app.property.ExecutionCondition
import com.solderen.mqttclient.R

/**
 * The condition editor's form: the comparison, the value it compares with, and whether the widget
 * blinks and a push is posted while it holds. Each change is sent as an intent.
 */
@Composable
fun EditForm(state: EditingState, onIntent: (EditNotificationIntent) -> Unit) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Shows one radio row per offered condition, in the order of the state's list. Only the
        // row equal to selectedExecutionCondition is marked, and if none matches, no row is.
        state.executionConditions.forEach { condition ->
            Row(
                Modifier.selectable(condition == state.selectedExecutionCondition) {
                    // The selectable modifier covers the whole row, so tapping the label also
                    // selects the condition.
                    onIntent(SelectExecutionCondition(condition))
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The onClick of null leaves the row as the only click handler, so one tap does
                // not send the intent twice.
                RadioButton(condition == state.selectedExecutionCondition, onClick = null)
                Text(stringResource(condition.label()))
            }
        }
        // The field shows the state's text value, so a typed character appears only once the
        // ValueChange intent has produced a new state.
        OutlinedTextField(
            state.valueState.textFieldValue,
            onValueChange = { onIntent(ValueChange(it)) },
            label = { Text(stringResource(R.string.notification_value)) },
        )
        CheckRow(R.string.notification_blink, state.blinkChecked) { onIntent(BlinkChecked(it)) }
        CheckRow(R.string.notification_push, state.pushChecked) { onIntent(PushChecked(it)) }
    }
}

@Composable
private fun CheckRow(label: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
    // The toggleable modifier makes the whole row one tap target that hands the flipped value to
    // onChange. The Checkbox with a null handler only displays it.
    Row(Modifier.toggleable(checked, onValueChange = onChange), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked, onCheckedChange = null)
        Text(stringResource(label))
    }
}

/**
 * The when has no else branch, so any new ExecutionCondition value needs a label here before this
 * compiles.
 */
private fun ExecutionCondition.label() = when (this) {
    ExecutionCondition.LESS -> R.string.notification_condition_less
    ExecutionCondition.MORE -> R.string.notification_condition_more
    ExecutionCondition.EQUALS -> R.string.notification_condition_equals
    ExecutionCondition.NOT_EQUALS -> R.string.notification_condition_not_equals
}
