/*
 * Declares what a Regulator form holder exposes: validated text field states and flags for its
 * topics and JSON paths, the brokers it uses, and the flows its widget is drawn from. toUiState
 * hands back a SwipeRefreshState, whose icon id and three flows match the flow members here. copy
 * takes every field at once and returns a new PropertyUI, so changing one field means passing
 * every other field through the same call.
 */
package widget.property

import androidx.compose.runtime.Composable
import app.model.Icon2
import app.model.Qos
import app.ui.content.ValidatedTextField
import broker.ui.BrokerUI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The base of the Regulator property form holder (another editor version's, not the running
 * `WidgetProperty`): its fields, its derived value flow and the copy it hands to
 * `app.layout.util.copyWithFields`.
 */
interface PropertyUI {
    val id: Long
    val widgetId: Long
    val nameTextFieldState: ValidatedTextField
    val qos: Qos
    val retained: Boolean
    val isActive: Boolean
    val inJsonPathEnabled: Boolean
    val topicOutEnabled: Boolean
    val outPostfixTextState: ValidatedTextField
    val timeJsonPathEnabled: Boolean
    val inJsonPathTextFieldState: ValidatedTextField
    val outPrefixTextState: ValidatedTextField
    val timeJsonPathTextFieldState: ValidatedTextField
    val topicInTextFieldState: ValidatedTextField
    val topicOutTextFieldState: ValidatedTextField
    val charsAfterDivider: Int
    val icon: Icon2
    val notifications: List<Any>?
    val broker: BrokerUI
    /**
     * Nullable, unlike broker, so a property may have no second broker.
     */
    val externalBroker: BrokerUI?
    val blinkColorFlow: Flow<*>
    val dataFlow: Flow<*>
    val connectionStateFlow: StateFlow<*>
    val valueColorFlow: Flow<*>
    val titleResId: Int
    val title: String?
    val titleResIdOrNull: Int?

    fun parseFloat(str: String): Float

    fun matches(other: PropertyUI): Boolean

    fun toUiState(): SwipeRefreshState

    /**
     * Composable, so it can only be called from a composable function, and it returns the colour
     * as a Long rather than a Color.
     */
    @Composable
    fun resolveColor(iconIndex: Int): Long

    /**
     * Several text field states are nullable here though non-null as fields, and parameters such
     * as minValueTextFieldState, maxValueOverride and showTitle have no readable field on this
     * interface.
     */
    fun copy(
        id: Long,
        widgetId: Long,
        nameTextFieldState: ValidatedTextField,
        qos: Qos,
        retained: Boolean,
        outPostfixTextState: ValidatedTextField?,
        inJsonPathTextFieldState: ValidatedTextField?,
        outPrefixTextState: ValidatedTextField?,
        timeJsonPathTextFieldState: ValidatedTextField?,
        topicInTextFieldState: ValidatedTextField,
        topicOutTextFieldState: ValidatedTextField,
        inJsonPathEnabled: Boolean,
        topicOutEnabled: Boolean,
        notifications: List<Any>?,
        broker: BrokerUI,
        externalBroker: BrokerUI?,
        icon: Icon2,
        descriptionTextFieldState: ValidatedTextField,
        showTitle: Boolean?,
        active: Boolean,
        timeJsonPathEnabled: Boolean,
        outputEnabled: Boolean?,
        titleTextFieldState: ValidatedTextField,
        titleTextSize: Int?,
        minValueTextFieldState: ValidatedTextField?,
        maxTextSize: Int?,
        minValueOverride: Float?,
        maxValueOverride: Float?
    ): PropertyUI
}
