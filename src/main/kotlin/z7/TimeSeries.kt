package z7

import app.model.WidgetPropertyLightData
import kotlinx.coroutines.flow.Flow

/** A property's stored values within a chart window, newest first. */
class TimeSeries(val values: Flow<List<WidgetPropertyLightData>>)
