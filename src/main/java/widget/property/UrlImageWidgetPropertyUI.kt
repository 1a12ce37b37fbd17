/*
 * Holds the settings of a widget that shows an image from a URL, with the same topic, JSON-path,
 * prefix and postfix, QoS, broker and notification fields as the other property holders, plus a
 * loading flag passed in as Compose state. The caller owns loadingFlow, and any other holder or
 * composable given the same MutableState sees the same flag. Title, icon resource, widget state
 * and colour are worked out on each read from the stored values. Edits go through copyWith, which
 * delegates to a shared helper, and sameAs uses a shared equivalence check rather than data-class
 * equality.
 */
package widget.property

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.flow.BrokerResult
import app.flow.ConnectedFlow
import app.model.Icon
import app.model.Qos
import app.room.util.areWidgetsEquivalent
import app.room.util.copyWidgetWithState
import app.room.util.createIconFlow
import app.room.util.readIconColor
import app.ui.content.ValidatedTextField
import broker.ui.BrokerUI
import icons.IconResolver
import widget.property.form.PropertyHolder

data class UrlImageWidgetPropertyUI(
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
    val loadingFlow: MutableState<Boolean>,
    override val blinkColorFlow: ConnectedFlow,
    override val dataFlow: ConnectedFlow,
    override val connectionStateFlow: BrokerResult,
) : PropertyHolder {
    /**
     * Read from the name field's current text on every access, so renaming needs no other update.
     */
    override val title: String
        get() = nameTextFieldState.textFieldValue.text
    /**
     * A fixed integer literal rather than a PropertyType entry, so changing which layout this
     * widget uses means editing this number directly.
     */
    override val layoutId: Int = 2131755401

    /**
     * Resolved through IconResolver on every read; nothing is stored, so the result always matches
     * the current icon value.
     */
    override val iconResId: Int?
        get() = IconResolver.resolveIconId(icon)


    /**
     * Built by createIconFlow from the whole holder each time it is read, so keep the result if
     * one stable value is needed.
     */
    override val widgetState: WidgetState
        get() = createIconFlow(this)
    override val textColor: Color
        @Composable get() = readIconColor(this)

    /**
     * Delegates to the shared helper instead of data-class equals, which would also compare
     * loadingFlow and the three flows.
     */
    override fun sameAs(other: PropertyHolder): Boolean = areWidgetsEquivalent(this, other)

    /**
     * Must match the PropertyHolder signature exactly, so a new parameter goes into the interface,
     * this list and the call below. loadingFlow is not a parameter here, so what the result holds
     * for it depends on the helper.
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
        // Every argument is forwarded by name with this holder as the source; no fields are set in
        // this class.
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
