package app.widget3

import app.broker2.BrokerClientController
import app.broker3.BrokerSessionManager
import app.connection.ConnectionStatus
import app.model.WidgetPropertyData
import app.model2.NamedEntry
import app.mqtt.MqttConnection
import app.storage.WidgetDataRepository
import app.storage.WidgetRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.mutableStateOf
import androidx.paging.PagingData
import app.data.dao.WidgetRelationsLoader
import app.publish.PublishViewModel
import app.widget.property.WidgetProperty2
import java.util.WeakHashMap

/** The members the router's kinds call on the running classes, handing on to what those classes hold. */

/** The latest-value flow of one widget property, made on first use as WidgetDataUpdater makes it. */
fun WidgetDataRepository.getDataFlow(widgetId: Long): MutableStateFlow<WidgetPropertyData?> =
    flowsByWidgetId.getOrPut(widgetId) { MutableStateFlow(null) }

/** The broker id of the connection. */
val MqttConnection.id: Long get() = brokerConfig.id

/** Gives the connection the state its broker's current session has, if there is one. */
fun MqttConnection.bindState(state: ConnectionStatus?) {
    if (state != null) updateState(state)
}

/** The sessions, whose connection states the connections get. */
val BrokerClientController.stateRepository: BrokerSessionManager get() = mqttClientManager

/** The state of the broker's current session, null when none is open. */
fun BrokerSessionManager.getState(brokerId: Long): ConnectionStatus? = sessions[brokerId]?.currentState()

/** A named entry of the repository as a widget of the list: its row id and name. */
fun WidgetRepository.Companion.toWidgets(entry: NamedEntry): app.model.WidgetModel =
    app.model.WidgetModel(id = entry.rowId, name = entry.name)

/** The property-history states the router's kind 8 sets on the view model, one set per view model. */
class PropertyHistoryStates {
    var widgetStore: WidgetRelationsLoader? = null
    val title = mutableStateOf("")
    val selectedProperty = mutableStateOf<WidgetProperty2?>(null)
    val pagingData = mutableStateOf<Flow<PagingData<Any>>?>(null)
    val selectedPosition = mutableStateOf(0)
}

private val historyStatesByViewModel = WeakHashMap<PublishViewModel, PropertyHistoryStates>()

private val PublishViewModel.historyStates: PropertyHistoryStates
    get() = synchronized(historyStatesByViewModel) { historyStatesByViewModel.getOrPut(this) { PropertyHistoryStates() } }

var PublishViewModel.widgetStore: WidgetRelationsLoader?
    get() = historyStates.widgetStore
    set(value) { historyStates.widgetStore = value }
val PublishViewModel.title get() = historyStates.title
val PublishViewModel.selectedProperty get() = historyStates.selectedProperty
val PublishViewModel.pagingData get() = historyStates.pagingData
val PublishViewModel.selectedPosition get() = historyStates.selectedPosition

/** The focus an unfocus ends (z.e_2's `a`). */
val androidx.compose.foundation.interaction.FocusInteraction.Unfocus.a get() = focus
