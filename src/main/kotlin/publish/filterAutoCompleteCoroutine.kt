package publish

import androidx.compose.ui.text.input.TextFieldValue
import app.publish.PublishViewModel

/** The topic field's suggestions for the text typed (ReceiverCallback kind 9). */
suspend fun filterAutoCompleteCoroutine(viewModel: PublishViewModel, value: TextFieldValue) =
    app.publish.filterAutoComplete(viewModel, value)
