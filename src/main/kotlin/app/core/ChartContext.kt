package app.core

import com.patrykandpatrick.vico.core.common.data.MutableExtraStore

/** What a chart's data step fills beside its series: the chart's extra store. */
class ChartContext(val extraStore: MutableExtraStore = MutableExtraStore())
