package app.layout.util

import app.model.Icon2
import app.model.Qos
import app.ui.content.ValidatedTextField
import broker.ui.BrokerUI
import widget.property.PropertyUI
import widget.property.RegulatorWidgetPropertyUI

/** Text that does not parse, such as "" or "abc", gives 0f. */
fun parseFloatOrZero(value: String): Float = value.toFloatOrNull() ?: 0.0f

/**
 * A copy of the Regulator holder with the given fields; a null field keeps the holder's, and the
 * bounds come from the overrides. Fields it lacks (description, title, text sizes) are ignored.
 */
fun RegulatorWidgetPropertyUI.copyWithFields(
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
): PropertyUI = copy(
    id = id, widgetId = widgetId, nameTextFieldState = nameTextFieldState, qos = qos, retained = retained,
    isActive = active, inJsonPathEnabled = inJsonPathEnabled, topicOutEnabled = topicOutEnabled,
    outPostfixTextState = outPostfixTextState ?: this.outPostfixTextState,
    timeJsonPathEnabled = timeJsonPathEnabled,
    inJsonPathTextFieldState = inJsonPathTextFieldState ?: this.inJsonPathTextFieldState,
    outPrefixTextState = outPrefixTextState ?: this.outPrefixTextState,
    timeJsonPathTextFieldState = timeJsonPathTextFieldState ?: this.timeJsonPathTextFieldState,
    topicInTextFieldState = topicInTextFieldState, topicOutTextFieldState = topicOutTextFieldState,
    icon = icon, notifications = notifications ?: this.notifications, broker = broker,
    externalBroker = externalBroker ?: this.externalBroker,
    minValueNullable = minValueOverride, maxValueNullable = maxValueOverride
)
