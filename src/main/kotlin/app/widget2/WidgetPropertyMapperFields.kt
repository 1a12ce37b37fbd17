package app.widget2

import androidx.compose.ui.text.input.TextFieldValue
import app.ui.content.ValidatedTextField
import app.widget.property.WidgetProperty2
import widget.property.SwitchWidgetPropertyUI
import widget.property.WidgetProperty

/** The holder's fields under the names WidgetPropertyMapper reads. */
val WidgetProperty.isTopicOutEnabled: Boolean get() = topicOutEnabled
val WidgetProperty.isTimeJsonPathEnabled: Boolean get() = timeJsonPathEnabled
val WidgetProperty.isInJsonPathEnabled: Boolean get() = inJsonPathEnabled
val WidgetProperty.timeJsonPath: String get() = timeJsonPathTextFieldState.textFieldValue.text

/** A switch waits for its command's confirmation when it has a timeout. */
val SwitchWidgetPropertyUI.isRequireCommandMode: Boolean get() = timeOutCommand > 0

val WidgetProperty2.inJsonPathTextFieldState: ValidatedTextField get() = ValidatedTextField(TextFieldValue(inJsonPath))
val WidgetProperty2.timeJsonPathTextFieldState: ValidatedTextField get() = ValidatedTextField(TextFieldValue(timeJsonPath))
