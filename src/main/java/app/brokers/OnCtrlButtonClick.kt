/*
 * Event carrying the ButtonWidget whose control button was clicked.
 */
package app.brokers

import app.ui.buttons.ButtonWidget

data class OnCtrlButtonClick(val button: ButtonWidget) : BrokerEvent()
