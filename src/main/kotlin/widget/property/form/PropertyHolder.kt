/*
 * Declares what a Text or UrlImage form holder exposes: validated text field states and flags for
 * its topics and JSON paths, its brokers, and the ConnectedFlow and BrokerResult values its widget
 * is drawn from. widgetState holds a WidgetState, whose icon id and three flows have the same
 * types as the members here. copyWith rebuilds a holder from a full set of fields, most of them
 * nullable.
 */
package widget.property.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.flow.BrokerResult
import app.flow.ConnectedFlow
import app.model.Icon
import app.model.Qos
import app.ui.content.ValidatedTextField
import broker.ui.BrokerUI
import widget.property.Notification
import widget.property.WidgetState

/**
 * The base of the Text and UrlImage property form holders (another editor version's property
 * holder, not the scene editor's `widget.property.PropertyHolder`): their fields and the copy each
 * hands to `app.room.util.copyWidgetWithState`.
 */
interface PropertyHolder {
    val id: Long
    val widgetId: Long
    val nameTextFieldState: ValidatedTextField
    val icon: Icon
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
    val notifications: List<Notification>?
    val broker: BrokerUI
    /**
     * Nullable, unlike broker, so a property may have no second broker.
     */
    val externalBroker: BrokerUI?
    val blinkColorFlow: ConnectedFlow
    val dataFlow: ConnectedFlow
    val connectionStateFlow: BrokerResult
    val title: String
    val layoutId: Int
    val iconResId: Int?
    val widgetState: WidgetState
    /**
     * The getter is composable, so the colour can only be read from a composable function.
     */
    @get:Composable
    val textColor: Color

    fun sameAs(other: PropertyHolder): Boolean

    /**
     * Some parameters, such as hintTextState, iconSize and iconRotation, have no readable field on
     * this interface, and isTopicOutEnabled and isTopicOutEnabled_ext are separate arguments.
     */
    fun copyWith(
        id: Long,
        widgetId: Long,
        nameTextFieldState: ValidatedTextField?,
        qos: Qos?,
        isRetained: Boolean,
        outPostfixTextState: ValidatedTextField?,
        inJsonPathTextFieldState: ValidatedTextField?,
        outPrefixTextState: ValidatedTextField?,
        timeJsonPathTextFieldState: ValidatedTextField?,
        topicInTextFieldState: ValidatedTextField?,
        topicOutTextFieldState: ValidatedTextField?,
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
    ): PropertyHolder
}
