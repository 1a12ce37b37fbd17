package widget.property

import app.flow.BrokerResult
import app.flow.ConnectedFlow

/** What a property form holder's widget shows: its icon and the flows it is drawn from. */
class WidgetState(
    val iconResId: Int?,
    val dataFlow: ConnectedFlow,
    val blinkColorFlow: ConnectedFlow,
    val connectionStateFlow: BrokerResult
)
