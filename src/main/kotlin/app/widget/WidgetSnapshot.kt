package app.widget

import app.model.WidgetPropertyLightData

/** A property's stored values in the chart's window, with the width the chart is drawn at. */
data class WidgetSnapshot(val items: ArrayList<WidgetPropertyLightData>, val width: WidgetWidth)
