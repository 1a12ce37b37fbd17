// Joins the obfuscated name of Vico's CartesianLayerRangeProvider (the x and y ranges of a layer):
// `c`/`a` the smallest and largest x, `b`/`d` the smallest and largest y.
package h8

import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.core.common.data.ExtraStore

interface m_2 : CartesianLayerRangeProvider {
    fun a(minX: Double, maxX: Double, extraStore: ExtraStore): Double
    fun c(minX: Double, maxX: Double, extraStore: ExtraStore): Double
    fun b(minY: Double, maxY: Double, extraStore: ExtraStore): Double
    fun d(minY: Double, maxY: Double, extraStore: ExtraStore): Double

    override fun getMinX(minX: Double, maxX: Double, extraStore: ExtraStore) = c(minX, maxX, extraStore)
    override fun getMaxX(minX: Double, maxX: Double, extraStore: ExtraStore) = a(minX, maxX, extraStore)
    override fun getMinY(minY: Double, maxY: Double, extraStore: ExtraStore) = b(minY, maxY, extraStore)
    override fun getMaxY(minY: Double, maxY: Double, extraStore: ExtraStore) = d(minY, maxY, extraStore)
}
