/*
 * Dispatches a screen button action. Navigation and content actions emit events on eventFlow, and
 * selection actions clear or clone the selection. SelectFirstItem opens the edit route when the
 * first state item is a widget. Every branch ends by returning a new ItemClickLambda.
 */
package app.widget5

import app.logging.AppLogger
import app.navigation.*
import app.ui.content.*
import app.widget.button.*
import app.widget.state.*

internal suspend fun WidgetReducer.screenAction(action: ButtonWidget): ItemClickLambda {
	when (action) {
		SelectFirstItem    -> {
			// An empty state list gives null, which only logs a warning.
			val selectorItem = widgetStateHolder.stateFlow.value.firstOrNull()
			when (selectorItem) {
				null -> AppLogger.logger.warn("selectorItem.first was null")
				// a widget as the first item emits its edit route
				is WidgetUI -> addWidgetEmit(selectorItem)
				is SceneUI -> Unit
			}
			// Selection is cleared for a widget, a scene or null alike.
			clearSelection()
		}
		OpenSettings       -> eventFlow.emit(SettingsOpened)
		CloseScreen        -> clearSelection()
		AddWidgetClick     -> {
			AppLogger.logger.debug("onClickAddWidget()")
			// The add route carries this reducer's groupId and brokerId.
			eventFlow.emit(CommonEvent(Command(AddWidgetRoute(this.groupId, this.brokerId))))
		}
		// clones every selected widget
		CloneSelected      -> cloneSelectedWidgets()
		ClearSelection     -> clearSelection()
		ShowContentButton  -> {
			eventFlow.emit(CommonEvent(ShowContent))
		}
	}
	return ItemClickLambda()
}
