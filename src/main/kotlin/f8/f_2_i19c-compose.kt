package f8

import com.patrykandpatrick.vico.core.common.data.ExtraStore

/** CartesianMeasuringContext's extra store (a store read by key: `d[key]`). */
fun f_2.d(): ExtraStore = model.extraStore

val ExtraStore.d: ExtraStore get() = this
