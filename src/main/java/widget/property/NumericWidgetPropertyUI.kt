/*
 * Holds the editable state of one numeric widget property and derives combinedFlow from dataFlow
 * through two stacked FlowWrapper stages, both of which receive this instance.
 */
package widget.property

import androidx.compose.runtime.mutableStateOf
import broker.ui.BrokerUI
import app.model.Icon2
import app.model.PropertyType
import app.model.Qos
import app.ui.content.ValidatedTextField
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * As a data class, equality and copy use only the constructor values; booleanState, propertyType
 * and combinedFlow are rebuilt for each instance, so a copy gets its own combinedFlow built over
 * its dataFlow and referring to the copy.
 */
data class NumericWidgetPropertyUI(
    override val id: Long,
    override val widgetId: Long,
    override val nameTextFieldState: ValidatedTextField,
    override val qos: Qos,
    override val retained: Boolean,
    override val isActive: Boolean,
    override val inJsonPathEnabled: Boolean,
    override val topicOutEnabled: Boolean,
    override val outPostfixTextState: ValidatedTextField,
    override val timeJsonPathEnabled: Boolean,
    override val inJsonPathTextFieldState: ValidatedTextField,
    override val outPrefixTextState: ValidatedTextField,
    override val timeJsonPathTextFieldState: ValidatedTextField,
    override val topicInTextFieldState: ValidatedTextField,
    override val topicOutTextFieldState: ValidatedTextField,
    override val icon: Icon2,
    override val notifications: List<Any>?,
    override val broker: BrokerUI,
    override val externalBroker: BrokerUI?,
    override val charsAfterDivider: Int,
    override val blinkColorFlow: Flow<Any?>,
    override val dataFlow: Flow<Any?>,
    override val connectionStateFlow: StateFlow<Any?>
) : WidgetProperty {

    private val booleanState = mutableStateOf(false)
    private val propertyType: PropertyType = PropertyType.TEXT

    override val layoutRes: Int = 2131755390

    /**
     * The inner wrapper (kind 1) processes dataFlow first, and the outer wrapper (kind 2) consumes
     * its output.
     */
    override val combinedFlow: FlowWrapper = FlowWrapper(FlowWrapper(dataFlow, 1, this), 2, this)
}
