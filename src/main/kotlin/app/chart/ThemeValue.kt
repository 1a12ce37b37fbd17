@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.chart

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerModel
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import com.patrykandpatrick.vico.core.common.data.MutableExtraStore

/** What a chart's state holds: the chart's model producer (Vico's CartesianChartModelProducer). */
typealias ThemeValue = CartesianChartModelProducer

/** Replaces the chart's model by the given layers and extra values, in one transaction. */
suspend fun CartesianChartModelProducer.updateModel(partials: List<Any>, extra: MutableExtraStore) = runTransaction {
    partials.forEach { add(it as CartesianLayerModel.Partial) }
    val values = HashMap<ExtraStore.Key<*>, Any>().also { extra.copyContentTo(it) }
    @Suppress("UNCHECKED_CAST")
    extras { store -> values.forEach { (key, value) -> store[key as ExtraStore.Key<Any>] = value } }
}
