/*
 * Holds the editable settings of a switch widget's property as one immutable data class that
 * fulfils the WidgetProperty contract. It carries the broker, QoS, topic and JSON-path fields, and
 * the flows it is handed. It also builds a timeout text field from the command timeout and
 * attaches a validator to it.
 */
package widget.property

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.model.Icon2
import app.model.PropertyType
import app.model.Qos
import app.ui.content.ValidatedTextField
import broker.ui.BrokerUI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Only constructor parameters take part in equals, hashCode and copy, so a copy builds fresh body
 * fields, including a new timeout text field.
 */
data class SwitchWidgetPropertyUI(
    override val id: Long,
    override val widgetId: Long,
    override val nameTextFieldState: ValidatedTextField,
    override val icon: Icon2,
    override val broker: BrokerUI,
    override val externalBroker: BrokerUI?,
    override val qos: Qos,
    override val topicInTextFieldState: ValidatedTextField,
    override val topicOutTextFieldState: ValidatedTextField,
    override val outPostfixTextState: ValidatedTextField,
    override val timeJsonPathEnabled: Boolean,
    override val inJsonPathTextFieldState: ValidatedTextField,
    override val outPrefixTextState: ValidatedTextField,
    override val timeJsonPathTextFieldState: ValidatedTextField,
    override val notifications: List<PropertyUINotification>?,
    override val parseStateOnTextFieldState: ValidatedTextField,
    override val parseStateOffTextFieldState: ValidatedTextField,
    override val inJsonPathEnabled: Boolean,
    override val topicOutEnabled: Boolean,
    override val retained: Boolean,
    override val isActive: Boolean,
    val timeOutCommand: Int,
    val commandResSubTextFieldState: ValidatedTextField,
    private val timeJsonPath: String,
    override val showLoader: Boolean,
    override val blinkColorFlow: Flow<*>,
    override val dataFlow: Flow<*>,
    override val connectionStateFlow: StateFlow<*>
) : WidgetProperty() {

    private val booleanState = mutableStateOf(false)

    private val propertyType = PropertyType.TEXT

    /**
     * Seeded once from timeOutCommand, so a value of 30 shows as "30"; later edits change this
     * field, not timeOutCommand.
     */
    override var timeOutTextFieldState: ValidatedTextField =
        ValidatedTextField(textFieldValue = TextFieldValue(timeOutCommand.toString())).apply {
            // The validator is set inside apply, so it is already attached when the field is first
            // read.
            validator = ::timeoutValue
        }

    // Android resource id
    override val layoutRes: Int = 2131755395
}
