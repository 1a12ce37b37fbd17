/*
 * Clears a switch widget's loading flag and cancels the given scope as soon as its data flow emits
 * any value, which ends the surrounding timeout wait.
 */
package app.widget2

import app.log.Logger2
import widget.property.SwitchWidgetPropertyUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ObserveSuccessCollector(
    val viewModel: SwitchWidgetPropertyUI,
    val message: String,
    val source: CoroutineScope
) {
    suspend fun collect() {
        viewModel.dataFlow.collect {
            Logger2.debug("ObserveSuccessCollector message:_${it}_, $message")
            viewModel.isLoading.value = false
            source.cancel()
        }
    }
}
