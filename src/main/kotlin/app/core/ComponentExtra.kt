package app.core

/** The extra store that a chart update fills beside its series: Vico's MutableExtraStore. */
typealias ComponentExtra = com.patrykandpatrick.vico.core.common.data.MutableExtraStore
