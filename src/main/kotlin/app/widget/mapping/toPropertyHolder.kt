/*
 * Builds the older switch form holder from a stored property and wraps each stored text in a new
 * ValidatedTextField.
 */
package app.widget.mapping

import androidx.compose.ui.text.input.TextFieldValue
import app.broker.mapping.toBrokerUi
import app.ui.content.ValidatedTextField
import app.widget.property.SwitchWidgetProperty
import app.widget.property.WidgetProperty2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import widget.property.SwitchWidgetPropertyUI

/** The stored property as the older property form holds it (its fields as text fields; no values flow yet). */
fun WidgetProperty2.toPropertyHolder(): SwitchWidgetPropertyUI {
    // Each field starts with its stored text and the cursor at position 0, which is the default
    // selection of the TextFieldValue constructor.
    fun field(text: String) = ValidatedTextField(TextFieldValue(text))
    // A property that is not a switch still maps; its switch-only fields become empty text, a
    // timeout of 0 and no loader.
    val switch = this as? SwitchWidgetProperty
    // The arguments are positional, so their order must match the constructor. The two flows start
    // empty and the state flow starts at null.
    return SwitchWidgetPropertyUI(
        id, widgetId, field(name), icon, broker.toBrokerUi(), externalBroker?.toBrokerUi(), qos, field(topicIn.value),
        field(topicOut.value), field(outPostfix), timeJsonPathEnabled, field(inJsonPath), field(outPrefix),
        field(timeJsonPath), null, field(switch?.parseStateOn.orEmpty()), field(switch?.parseStateOff.orEmpty()),
        inJsonPathEnabled, topicOutEnabled, retained, isActive, switch?.timeOutCommand ?: 0,
        field(switch?.commandResTopic?.value.orEmpty()), timeJsonPath, switch?.showLoader ?: false,
        emptyFlow<Any>(), emptyFlow<Any>(), MutableStateFlow(null),
    )
}
