package app.layout

import androidx.compose.ui.text.input.TextFieldValue

/** Makes the input state of a widget screen (the text to publish). */
class WidgetStateFactory {
    fun create(widgetId: Long): TextFieldValue = TextFieldValue()
}
