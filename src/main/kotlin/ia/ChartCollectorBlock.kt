/*
 * Fills the subtitle once from the selected property's chart series over the default time range.
 */
package ia

import app.range.TimeRange
import com.solderen.mqttclient.presentation.screen.widget.detail_of_widget.DetailOfWidgetViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** Reads the selected property's latest stored value (default chart window) into the subtitle. */
class ChartCollectorBlock(private val viewModel: DetailOfWidgetViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // first() takes one emission and stops collecting, so later values never reach the
        // subtitle.
        val values = viewModel.chartDataProvider.getSeries(viewModel.selectedId, TimeRange.DEFAULT).values.first()
        // An empty series leaves the subtitle empty.
        viewModel.subtitleState.value = values.firstOrNull()?.toString() ?: ""
    }
}
