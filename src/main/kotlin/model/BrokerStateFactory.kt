package model

import androidx.compose.runtime.mutableStateOf
import app.connection.ConnectionStatus
import app.data.entity.BrokerEntity
import app.model.BrokerProtocol
import kotlinx.coroutines.flow.emptyFlow

/** Builds sample broker states (the decompiled brokers list's preview data). */
object BrokerStateFactory {
    /** An empty broker in the given connection state. */
    fun create(connection: ConnectionStatus): BrokerState {
        val entity = BrokerEntity(0, "", BrokerProtocol.TCP, false, "", false, 0, "", "", "", false)
        return BrokerState(
            details = mutableStateOf(BrokerState.Details(BrokerState.Broker(entity))),
            url = "",
            widgetCount = 0,
            isActive = mutableStateOf(false),
            connection = mutableStateOf(connection),
            canClick = mutableStateOf(true),
            action = null,
            updates = emptyFlow(),
        )
    }
}
