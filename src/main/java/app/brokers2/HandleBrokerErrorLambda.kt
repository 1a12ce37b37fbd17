/*
 * Selects a property, creating an id first when the holder has none. An id of 0 marks an unsaved
 * property: addPropertyId is called, a success is emitted as the selection, a
 * BrokerNotExistException becomes a dialog on the settings flow, and any other failure is only
 * logged. A nonzero id is emitted as the selection directly.
 */
package app.brokers2

import app.logging.AppLogger
import app.ui.content.DialogMessage
import app.ui.content.DialogState
import com.solderen.mqttclient.R
import com.solderen.mqttclient.domain.model.broker.BrokerNotExistException
import widget.property.PropertyHolder

class HandleBrokerErrorLambda constructor(
    private val property: PropertyHolder,
    private val owner: WidgetEditViewModel
) {
    suspend operator fun invoke() {
        if (property.id == 0L) {
            var x = owner.addPropertyId()
            if (x.isSuccess) {
                owner.emitPropertySelected(x.getOrThrow())
            }
            x.exceptionOrNull()?.let {
                if (it is BrokerNotExistException) {
                    // The dialog has an empty body; confirming calls updateWidgetIndexState, and
                    // cancelling does nothing.
                    val dm = DialogMessage<Any>(
                        title = owner.resources.getString(R.string.no_broker_available),
                        message = "",
                        positiveButtonText = R.string.ok,
                        negativeButtonText = R.string.cancel,
                        positiveAction = { owner.updateWidgetIndexState() },
                        negativeAction = {}
                    )
                    val state = DialogState(dm)
                    owner.settingsFlow.emit(state)
                } else {
                    AppLogger.logger.error(it)
                }
            }
        } else {
            owner.emitPropertySelected(property.id)
        }
    }
}
