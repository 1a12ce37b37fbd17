package app.widget.edit

import app.model.Icon2
import app.model.Qos
import app.ui.content.ValidatedTextField
import broker.ui.BrokerUI
import widget.property.PropertyUINotification
import widget.property.SwitchWidgetPropertyUI

/**
 * The form holder with the given fields of another holder; a null field keeps this holder's own.
 * The colour and range fields have no place on this holder.
 */
fun SwitchWidgetPropertyUI.copyProperties(
    id: Long,
    widgetId: Long,
    nameTextFieldState: ValidatedTextField,
    qos: Qos,
    retained: Boolean,
    outPrefixTextState: ValidatedTextField,
    outPostfixTextState: ValidatedTextField,
    topicOutTextFieldState: ValidatedTextField,
    topicInTextFieldState: ValidatedTextField,
    isTopicOutEnabled: Boolean,
    isActive: Boolean,
    notifications: List<PropertyUINotification>?,
    broker: BrokerUI,
    externalBroker: BrokerUI?,
    iconResourcePath: Icon2,
    inJsonPathTextFieldState: ValidatedTextField?,
    timeJsonPathTextFieldState: ValidatedTextField?,
    isTimeJsonPathEnabled: Boolean,
    timeOutCommand: Int?,
    commandResJsonPathTextFieldState: ValidatedTextField?,
    isInJsonPathEnabled: Boolean,
    timeJsonPath: String,
    isRequireCommandMode: Boolean?,
    color: Int?,
    minValue: Float?,
    maxValue: Float?,
): SwitchWidgetPropertyUI = copy(
    id = id,
    widgetId = widgetId,
    nameTextFieldState = nameTextFieldState,
    icon = iconResourcePath,
    broker = broker,
    externalBroker = externalBroker,
    qos = qos,
    topicInTextFieldState = topicInTextFieldState,
    topicOutTextFieldState = topicOutTextFieldState,
    outPostfixTextState = outPostfixTextState,
    timeJsonPathEnabled = isTimeJsonPathEnabled,
    inJsonPathTextFieldState = inJsonPathTextFieldState ?: this.inJsonPathTextFieldState,
    outPrefixTextState = outPrefixTextState,
    timeJsonPathTextFieldState = timeJsonPathTextFieldState ?: this.timeJsonPathTextFieldState,
    notifications = notifications ?: this.notifications,
    inJsonPathEnabled = isInJsonPathEnabled,
    topicOutEnabled = isTopicOutEnabled,
    retained = retained,
    isActive = isActive,
    timeOutCommand = timeOutCommand ?: this.timeOutCommand,
    commandResSubTextFieldState = commandResJsonPathTextFieldState ?: this.commandResSubTextFieldState,
    timeJsonPath = timeJsonPath,
)
