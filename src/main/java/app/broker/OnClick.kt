/*
 * Event naming which button was pressed, handled by BrokerViewModel.onEvent.
 */
package app.broker

internal data class OnClick(val button: ButtonType) : Event
