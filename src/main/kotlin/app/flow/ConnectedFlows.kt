package app.flow

import kotlinx.coroutines.flow.emptyFlow

object ConnectedFlows {
    /** The data flow of a property that is not connected to its data yet: it emits nothing. */
    @JvmField
    val DEFAULT = ConnectedFlow(emptyFlow())
}
