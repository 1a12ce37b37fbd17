package app.mqtt.core

import androidx.compose.ui.layout.MeasurePolicy

/** An image's layout: no children, the smallest size the constraints allow (its painter sizes it). */
val ImageMeasurePolicy = MeasurePolicy { _, constraints -> layout(constraints.minWidth, constraints.minHeight) {} }
