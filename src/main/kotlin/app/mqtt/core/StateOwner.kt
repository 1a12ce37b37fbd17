package app.mqtt.core

import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates

/** A node that knows its layout coordinates and a position, and can be refreshed. */
interface StateOwner {
    val coordinatesState: State<LayoutCoordinates?>
    val position: Any?

    fun refresh()
}
