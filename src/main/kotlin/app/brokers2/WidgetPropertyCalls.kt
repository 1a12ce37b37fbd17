package app.brokers2

import androidx.compose.ui.text.input.TextFieldValue
import app.ui.properties.WidgetPropertyUI
import app.widget.property.WidgetProperty2
import app.widget3.WidgetSaver

/** Shown (active) or hidden on the widget. */
fun WidgetProperty2.changeHidden(shown: Boolean) { isActive = shown }

/** A property the widget shows. */
val WidgetProperty2.hasConnection: Boolean get() = isActive

/** Its value is read from the payload by a JSON path. */
val WidgetProperty2.hasIcon: Boolean get() = inJsonPathEnabled

val WidgetProperty2.iconPath: String get() = inJsonPath

val WidgetProperty2.label: TextFieldValue get() = TextFieldValue(name)

/** Writes the edited widget with its properties. */
suspend fun WidgetSaver.export(widget: WidgetPropertyUI) = saveWidget(widget.toModel())

