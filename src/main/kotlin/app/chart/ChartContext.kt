@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.chart

import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel

/** The scope in which a line chart's series are built (ChartDataUpdater fills it): Vico's BuilderScope. */
typealias ChartContext = LineCartesianLayerModel.BuilderScope

/** The series built so far. */
val LineCartesianLayerModel.BuilderScope.entries: List<List<LineCartesianLayerModel.Entry>> get() = series

/** One line layer of the chart made of the built series: Vico's LineCartesianLayerModel.Partial. */
typealias ChartSeries = LineCartesianLayerModel.Partial

/** The property whose values a chart shows (ChartDataUpdater's value provider). */
typealias ChartProperty = widget.property.WidgetProperty
