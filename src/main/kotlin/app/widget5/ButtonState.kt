package app.widget5

import app.logging.AppLogger
import app.widget2.MessagePublisher
import app.widget2.publish
import widget.property.ButtonWidgetPropertyUI

/** Publishes the button's ON payload when pressed (state true), else its OFF payload, to its out topic. */
suspend fun MessagePublisher.setButtonState(state: Boolean, button: ButtonWidgetPropertyUI) {
    val payload = if (state) button.parseStateOnTextFieldState else button.parseStateOffTextFieldState
    repository.publish(button, payload.textFieldValue.text).onFailure { AppLogger.logger.error(it) }
}
