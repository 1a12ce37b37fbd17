package model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.connection.ConnectionStatus
import app.data.entity.BrokerEntity
import kotlinx.coroutines.flow.Flow

/**
 * A broker as the decompiled broker cards show it: its stored row (kept current from [updates]), address, widget
 * count, whether it is active, its connection state and whether its connection toggle may be clicked, with the
 * [action] that toggle hands on.
 */
class BrokerState(
    val details: MutableState<Details>,
    val url: String,
    val widgetCount: Int,
    val isActive: State<Boolean>,
    val connection: State<ConnectionStatus>,
    val canClick: State<Boolean>,
    val action: Any?,
    val updates: Flow<Details>,
) {
    /** The broker's current details. */
    class Details(val broker: Broker)

    /** A stored broker. */
    class Broker(val entity: BrokerEntity)
}
