/*
 * Reports whether any of five connection statuses equals NoFilterState. The check returns true as
 * soon as one matches, and false only when none of the five does.
 */
package app.scene3

import app.connection.ConnectionStatus
import app.connection.NoFilterState

class DefaultFilterCheck(
    private val firstFilter: ConnectionStatus,
    private val secondFilter: ConnectionStatus,
    private val thirdFilter: ConnectionStatus,
    private val fourthFilter: ConnectionStatus,
    private val fifthFilter: ConnectionStatus,
) {

    fun check(): Boolean {
        return firstFilter == NoFilterState || secondFilter == NoFilterState || thirdFilter == NoFilterState || fourthFilter == NoFilterState || fifthFilter == NoFilterState
    }
}
