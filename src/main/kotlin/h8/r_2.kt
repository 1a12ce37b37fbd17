// Joins the obfuscated name of Vico's LineCartesianLayerModel.BuilderScope (a line chart's series
// as a transaction builds them): `a.add(points)` adds one series of (x, y) points.
package h8

import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel

typealias r_2 = LineCartesianLayerModel.BuilderScope

val r_2.a: SeriesAdder get() = SeriesAdder(this)

class SeriesAdder(private val scope: r_2) {
    fun add(points: List<Pair<Double, Double>>) = scope.series(points.map { it.first }, points.map { it.second })
}
