package widget.property

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** What the Regulator form holder's widget shows: its icon and the flows it is drawn from. */
class SwipeRefreshState(
    val iconResId: Int?,
    val valueFlow: Flow<*>,
    val blinkColorFlow: Flow<*>,
    val connectionStateFlow: StateFlow<*>
)
