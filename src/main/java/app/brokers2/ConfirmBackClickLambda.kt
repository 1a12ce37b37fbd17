/*
 * Saves the given widget through the owner's updater, logs the confirmation, then resets the
 * owner's message, so the reset runs only after the save call returns.
 */
package app.brokers2

import app.logging.AppLogger
import app.ui.content.resetMessage
import app.widget.model.WidgetModel

class ConfirmBackClickLambda constructor(
    private val owner: WidgetEditViewModel,
    private val widgetParservice : WidgetModel
) {
    suspend operator fun invoke() {
        owner.widgetUpdater.saveWidget(widgetParservice)
        AppLogger.logger.info("onConfirmBackClick()")
        owner.resetMessage()
    }
}
