package app.broker

import app.broker2.BrokerSaveJob
import app.broker3.DialogMessageBus
import app.connection.ServerDefaults
import app.storage.BrokerRepository
import app.storage.observeBroker
import app.ui.content.BaseViewModel
import app.ui.content.Command
import broker.ui.BrokerUI
import kotlinx.coroutines.flow.FlowCollector

// The names the editor's jobs (LoadBrokerSuspend, BrokerUiUpdater, NavigateToBrokerEditor,
// ShowBrokerDialog) give BrokerViewModel's members.
internal var BrokerViewModel.brokerUi: BrokerUI?
    get() = broker
    set(value) { broker = value }
internal var BrokerViewModel.originalBrokerUi: BrokerUI?
    get() = initialBroker
    set(value) { initialBroker = value }
internal val BrokerViewModel.messageTarget: DialogMessageBus get() = infoHandler
internal val BrokerViewModel.defaults: ServerDefaults get() = ServerDefaults
internal val BrokerViewModel.brokerStateRepository: BrokerRepository get() = brokerRepository.brokerRepo

/** What the view model hands its screen: a command as it is, a dialog as a command's destination. */
internal val BrokerViewModel.state: FlowCollector<Any>
    get() = FlowCollector { value -> events.emit(value as? Command ?: Command(value)) }

internal fun BrokerRepository.observe(brokerId: Long) = observeBroker(brokerId)

internal fun BaseViewModel.resetMessage() = BaseViewModel.resetMessage(this)

internal fun DialogMessageBus.Companion.postMessageText(bus: DialogMessageBus, message: String) = bus.postMessageText(message)

internal suspend fun BrokerSaveJob.invoke(): Long = invokeSuspend()
