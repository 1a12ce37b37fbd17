package app.widget.state

import app.connection.ConnectionStatus
import app.connection.NoFilterState

/** The no-filter status under the member name the selection combiners read: the object itself. */
val NoFilterState.unfiltered: ConnectionStatus get() = NoFilterState
