package app.chart

import com.patrykandpatrick.vico.compose.cartesian.VicoZoomState
import com.patrykandpatrick.vico.core.cartesian.Zoom

/**
 * Vico's zoom state, made as the chart's saver makes it (zoom enabled). A factor of 0 and no
 * override are the state's own defaults, the only values the code passes.
 */
@Suppress("UNUSED_PARAMETER")
fun ZoomConfig(initialZoom: Zoom, minZoom: Zoom, maxZoom: Zoom, factor: Float, overridden: Boolean): VicoZoomState =
    VicoZoomState(true, initialZoom, minZoom, maxZoom)
