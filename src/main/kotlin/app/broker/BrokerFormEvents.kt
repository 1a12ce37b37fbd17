package app.broker

import androidx.compose.ui.text.input.TextFieldValue
import broker.ui.ColorValue

// Another broker form version's events, as app.ui.content.DispatchLambda builds them (the running
// editor sends AfterTextChanged/AfterProtocolChanged/OnClick instead).

/** A text field of that form. */
enum class FormField { ONE, TWO, THREE, FOUR, FIVE, SIX }

val FIELD_ONE = FormField.ONE
val FIELD_TWO = FormField.TWO
val FIELD_THREE = FormField.THREE
val FIELD_FOUR = FormField.FOUR
val FIELD_FIVE = FormField.FIVE
val FIELD_SIX = FormField.SIX

object ButtonOne : ButtonType
object ButtonTwo : ButtonType

data class TextChanged(val field: FormField, val value: TextFieldValue) : Event
data class ProtocolChanged(val protocol: ColorValue) : Event
data class ClickEvent(val button: ButtonType) : Event
