/*
 * Navigates to a widget's edit screen by emitting a command event that carries the edit route for
 * the widget's data id.
 */
package app.widget5

import app.navigation.*
import app.ui.content.*
import app.widget.state.WidgetUI

internal suspend fun WidgetReducer.addWidgetEmit(widget: WidgetUI) {
	eventFlow.emit(
		CommonEvent(
			Command(EditWidgetRoute(widget.toData().id))
		)
	)
}
