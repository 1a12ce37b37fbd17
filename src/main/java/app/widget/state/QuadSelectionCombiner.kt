/*
 * Reduces four connection statuses to one. Each call that finds no unfiltered input builds a fresh
 * DisconnectedState object.
 */
package app.widget.state

import app.connection.ConnectionStatus
import app.connection.DisconnectedState
import app.connection.NoFilterState

internal object QuadSelectionCombiner {

    // unfiltered if any status is unfiltered, otherwise a new disconnected state
    internal fun combine(
        first: ConnectionStatus,
        second: ConnectionStatus,
        third: ConnectionStatus,
        fourth: ConnectionStatus
    ): ConnectionStatus {
        // The || chain tests the inputs left to right and stops at the first match.
        return if (first == NoFilterState.unfiltered || second == NoFilterState.unfiltered || third == NoFilterState.unfiltered || fourth == NoFilterState.unfiltered)
            NoFilterState.unfiltered else
            DisconnectedState(null)
    }
}
