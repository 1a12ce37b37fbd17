/*
 * Compares and copies the property editor's PropertyHolder states, and gives the composables that
 * draw a holder its icon inputs and colour. Two holders match only when their runtime classes are
 * the same. Their topic fields are compared by toString() text rather than equals, so the result
 * depends on what that text includes. A copy is made only for TextWidgetPropertyUI and
 * UrlImageWidgetPropertyUI, through their data-class copy. Any other kind comes back as the same
 * instance, with every passed value dropped. In a copy, id, widgetId, retained, isActive and
 * topicOutEnabled always take the passed values, while each nullable argument replaces its field
 * only when non-null.
 */
package app.room.util

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.model.Icon
import app.model.Qos
import app.ui.content.ValidatedTextField
import broker.ui.BrokerUI
import widget.property.Notification
import widget.property.TextWidgetPropertyUI
import widget.property.UrlImageWidgetPropertyUI
import widget.property.WidgetState
import widget.property.form.PropertyHolder

/** Same kind and the same stored fields (names, topics, broker, icon), whatever the fields' validators. */
fun areWidgetsEquivalent(holder: PropertyHolder, other: PropertyHolder): Boolean =
    holder::class == other::class && holder.id == other.id && holder.widgetId == other.widgetId &&
        holder.title == other.title && holder.icon == other.icon && holder.qos == other.qos &&
        holder.retained == other.retained && holder.isActive == other.isActive &&
        holder.topicInTextFieldState.toString() == other.topicInTextFieldState.toString() &&
        holder.topicOutTextFieldState.toString() == other.topicOutTextFieldState.toString() &&
        holder.broker == other.broker && holder.externalBroker == other.externalBroker

/**
 * Nothing is collected here. The WidgetState receives the holder's icon resource id and its data,
 * blink-colour and connection-state flows exactly as the holder's properties return them, in
 * WidgetState's parameter order.
 */
fun createIconFlow(holder: PropertyHolder): WidgetState =
    WidgetState(holder.iconResId, holder.dataFlow, holder.blinkColorFlow, holder.connectionStateFlow)

/** The holder's text colour: the colour of the content it stands in. */
@Composable
fun readIconColor(holder: PropertyHolder): Color = LocalContentColor.current

/**
 * A copy of [holder] with the given fields; a null field keeps the holder's. Fields the holder's
 * kind lacks (text, hint, label, icon size...) are ignored.
 */
fun copyWidgetWithState(
    holder: PropertyHolder,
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
): PropertyHolder = when (holder) {
    is TextWidgetPropertyUI -> holder.copy(
        id = id, widgetId = widgetId, nameTextFieldState = nameTextFieldState ?: holder.nameTextFieldState,
        icon = icon ?: holder.icon, qos = qos ?: holder.qos, retained = isRetained, isActive = isActive,
        topicOutEnabled = isTopicOutEnabled,
        outPostfixTextState = outPostfixTextState ?: holder.outPostfixTextState,
        inJsonPathTextFieldState = inJsonPathTextFieldState ?: holder.inJsonPathTextFieldState,
        outPrefixTextState = outPrefixTextState ?: holder.outPrefixTextState,
        timeJsonPathTextFieldState = timeJsonPathTextFieldState ?: holder.timeJsonPathTextFieldState,
        topicInTextFieldState = topicInTextFieldState ?: holder.topicInTextFieldState,
        topicOutTextFieldState = topicOutTextFieldState ?: holder.topicOutTextFieldState,
        notifications = notifications ?: holder.notifications, broker = broker ?: holder.broker,
        externalBroker = externalBroker ?: holder.externalBroker
    )
    is UrlImageWidgetPropertyUI -> holder.copy(
        id = id, widgetId = widgetId, nameTextFieldState = nameTextFieldState ?: holder.nameTextFieldState,
        icon = icon ?: holder.icon, qos = qos ?: holder.qos, retained = isRetained, isActive = isActive,
        topicOutEnabled = isTopicOutEnabled,
        outPostfixTextState = outPostfixTextState ?: holder.outPostfixTextState,
        inJsonPathTextFieldState = inJsonPathTextFieldState ?: holder.inJsonPathTextFieldState,
        outPrefixTextState = outPrefixTextState ?: holder.outPrefixTextState,
        timeJsonPathTextFieldState = timeJsonPathTextFieldState ?: holder.timeJsonPathTextFieldState,
        topicInTextFieldState = topicInTextFieldState ?: holder.topicInTextFieldState,
        topicOutTextFieldState = topicOutTextFieldState ?: holder.topicOutTextFieldState,
        notifications = notifications ?: holder.notifications, broker = broker ?: holder.broker,
        externalBroker = externalBroker ?: holder.externalBroker
    )
    else -> holder
}
