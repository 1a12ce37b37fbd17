package app.broker.fields

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.broker.BrokerChoice
import app.ui.content.ValidatedTextField
import broker.ui.BrokerUI

/**
 * The connection fields of the other broker form version (DialogContentLambda mode 0) in the compiled form
 * (composer, changed): each edits its state of the form; [focusedField] moves the focus on with Next.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object BrokerFields {
    @Composable
    private fun Field(state: MutableState<ValidatedTextField>, label: String, focus: FocusRequester, next: (() -> Unit)?, number: Boolean) {
        OutlinedTextField(
            state.value.textFieldValue,
            { state.value = state.value.copy(textFieldValue = it) },
            Modifier.focusRequester(focus),
            label = { Text(label) },
            isError = !state.value.isValid,
            keyboardOptions = KeyboardOptions(keyboardType = if (number) KeyboardType.Number else KeyboardType.Uri, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { next?.invoke() }),
            singleLine = true,
        )
    }

    private fun draw(composer: Composer, field: @Composable () -> Unit) = (field as (Composer, Int) -> Unit)(composer, 0)

    /** The broker's name; Next moves the focus down. */
    fun focusedField(focus: FocusRequester, form: BrokerUI, onChange: Function1<*, *>, focusManager: FocusManager, composer: Composer, changed: Int) =
        draw(composer) { Field(form.name, "Name", focus, { focusManager.moveFocus(FocusDirection.Down) }, false) }

    /** The broker's address. */
    fun plainField(focus: FocusRequester, form: BrokerUI, onChange: Function1<*, *>, composer: Composer, changed: Int) =
        draw(composer) { Field(form.url, "Address", focus, null, false) }

    /** The broker's port, labelled with the chosen protocol. */
    fun choiceField(focus: FocusRequester, form: BrokerUI, choice: BrokerChoice, onChange: Function1<*, *>, composer: Composer, changed: Int) =
        draw(composer) { Field(form.port, "Port (${choice.name})", focus, null, true) }
}
