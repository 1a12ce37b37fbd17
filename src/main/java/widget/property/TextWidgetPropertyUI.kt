/*
 * Holds the settings of one text widget (name, topics, JSON paths, output prefix and postfix, QoS,
 * retained flag, brokers, notifications) together with the flows that feed it live data, blink
 * colour and connection state. The class has no setters, so edits go through copyWith, which hands
 * this object and the requested values to a shared copy helper that returns a PropertyHolder.
 * Display values are computed on each read: the title from the name field, the icon resource and
 * colour from the icon, and the widget state from a helper given the whole object.
 */
package widget.property

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.flow.BrokerResult
import app.flow.ConnectedFlow
import app.model.Icon
import app.model.PropertyType
import app.model.Qos
import app.room.util.areWidgetsEquivalent
import app.room.util.copyWidgetWithState
import app.room.util.createIconFlow
import app.room.util.readIconColor
import app.ui.content.ValidatedTextField
import broker.ui.BrokerUI
import icons.IconResolver
import widget.property.form.PropertyHolder

@Stable
data class TextWidgetPropertyUI(
    override val id: Long,
    override val widgetId: Long,
    override val nameTextFieldState: ValidatedTextField,
    override val icon: Icon,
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
    override val notifications: List<Notification>?,
    override val broker: BrokerUI,
    override val externalBroker: BrokerUI?,
    override val blinkColorFlow: ConnectedFlow,
    override val dataFlow: ConnectedFlow,
    override val connectionStateFlow: BrokerResult,
) : PropertyHolder {

    /**
     * Read from the name field on every access, so the title follows the user's typing with
     * nothing cached.
     */
    override val title: String
        get() = nameTextFieldState.textFieldValue.text
    private val loadingState = mutableStateOf(false)
    /**
     * Fixed at construction from the TEXT entry of PropertyType, so the layout is decided by the
     * property type and not by any constructor value.
     */
    override val layoutId: Int = PropertyType.TEXT.layoutId
    /**
     * Resolved again on every read; the getter stores nothing, so a changed icon in a copy shows
     * up at once.
     */
    override val iconResId: Int?
        get() = IconResolver.resolveIconId(icon)
    /**
     * Rebuilt by createIconFlow from the whole holder each time it is read, so callers that need
     * one stable value should keep the result rather than read it again.
     */
    override val widgetState: WidgetState
        get() = createIconFlow(this)
    override val textColor: Color
        @Composable get() = readIconColor(this)

    /**
     * Equivalence comes from the shared helper rather than data-class equals, which would compare
     * every constructor value, including the flows and text field states.
     */
    override fun sameAs(other: PropertyHolder): Boolean = areWidgetsEquivalent(this, other)

    /**
     * Overrides the PropertyHolder signature, so a new parameter must be added to the interface,
     * to this list and to the call below. Some parameters, such as hintTextState and iconSize,
     * have no matching property in this class.
     */
    override fun copyWith(
        // Base Properties
        id: Long,
        widgetId: Long,
        nameTextFieldState: ValidatedTextField?,
        qos: Qos?,
        isRetained: Boolean,

        // Configuration Properties
        outPostfixTextState: ValidatedTextField?,
        inJsonPathTextFieldState: ValidatedTextField?,
        outPrefixTextState: ValidatedTextField?,
        timeJsonPathTextFieldState: ValidatedTextField?,
        topicInTextFieldState: ValidatedTextField?,
        topicOutTextFieldState: ValidatedTextField?,

        // Boolean Flags
        isActive: Boolean,
        isTopicOutEnabled: Boolean,

        notifications: List<Notification>?,
        broker: BrokerUI?,
        externalBroker: BrokerUI?,
        icon: Icon?,
        textFieldState: ValidatedTextField?,
        isTextEnabled: Boolean?,
        isTopicInEnabled: Boolean,
        isTopicOutEnabled_ext: Boolean,
        isHintEnabled: Boolean?,
        hintTextState: ValidatedTextField?,
        textColorRes: Int?,
        labelTextState: ValidatedTextField?,
        iconSize: Int?,
        iconAlpha: Float?,
        iconRotation: Float?
    ): PropertyHolder {
        // Each argument is passed on by name together with this holder; building the result is
        // left entirely to copyWidgetWithState.
        return copyWidgetWithState(
            holder = this,
            id = id,
            widgetId = widgetId,
            nameTextFieldState = nameTextFieldState,
            qos = qos,
            isRetained = isRetained,
            outPostfixTextState = outPostfixTextState,
            inJsonPathTextFieldState = inJsonPathTextFieldState,
            outPrefixTextState = outPrefixTextState,
            timeJsonPathTextFieldState = timeJsonPathTextFieldState,
            topicInTextFieldState = topicInTextFieldState,
            topicOutTextFieldState = topicOutTextFieldState,
            isActive = isActive,
            isTopicOutEnabled = isTopicOutEnabled,
            notifications = notifications,
            broker = broker,
            externalBroker = externalBroker,
            icon = icon,
            textFieldState = textFieldState,
            isTextEnabled = isTextEnabled,
            isTopicInEnabled = isTopicInEnabled,
            isTopicOutEnabled_ext = isTopicOutEnabled_ext,
            isHintEnabled = isHintEnabled,
            hintTextState = hintTextState,
            textColorRes = textColorRes,
            labelTextState = labelTextState,
            iconSize = iconSize,
            iconAlpha = iconAlpha,
            iconRotation = iconRotation
        )
    }
}
