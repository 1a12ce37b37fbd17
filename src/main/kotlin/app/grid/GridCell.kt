package app.grid

import app.widget.state.WidgetUI

/** One placed item of [GridPacker]: its top-left cell and its spans. */
data class GridCell(val row: Int, val column: Int, val rowSpan: Int, val columnSpan: Int, val item: WidgetUI)
