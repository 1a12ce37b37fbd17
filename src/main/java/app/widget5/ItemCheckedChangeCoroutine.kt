/*
 * Applies a checked-state change from a widget property. Button properties update the session
 * store and switch properties publish through the layout provider. Any throwable is logged and
 * swallowed, so the caller always gets a new ItemClickLambda.
 */
package app.widget5

import app.logging.AppLogger
import widget.property.*

internal suspend fun WidgetReducer.itemCheckedChange(event: OnWidgetPropertyStateChange): ItemClickLambda {
	// Destructuring uses the data class's component functions, in the order wp, state.
	val (widgetProperty, state) = event
	AppLogger.logger.debug("onItemCheckedChange id ${widgetProperty.id} to state: $state")
	try {
		when (widgetProperty) {
			is ButtonWidgetPropertyUI -> sessionStore.setButtonState(state, widgetProperty)
			is SwitchWidgetPropertyUI -> layoutProvider.publishMessage(state, widgetProperty)
			is BooleanWidgetPropertyUI -> TODO()
		}
	} catch (thr: Throwable) {
		AppLogger.logger.error(thr, "Вот эта зараза!!!!!")
	}

	AppLogger.logger.debug("onItemCheckedChange end id ${widgetProperty.id} to state: $state")
	return ItemClickLambda()
}
