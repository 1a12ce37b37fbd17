/*
 * Emits a command that opens the property edit route for this widget.
 */
package app.widget4

import app.ui.content.Command as NavigationCommand
import app.navigation.WidgetPropertyEditRoute

suspend fun WidgetViewModel.emitState() {
  commands.emit(NavigationCommand(WidgetPropertyEditRoute(widgetId, 0L)))
}
