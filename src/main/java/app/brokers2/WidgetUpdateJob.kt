/*
 * Mirrors the view model's settings flow into the given Compose state through a StateCollector,
 * and run suspends while it collects.
 */
package app.brokers2

import androidx.compose.runtime.MutableState
import app.startup.StateCollector

class WidgetUpdateJob(
    private val viewModel: WidgetEditViewModel,
    private val state: MutableState<Any?>
) {
    suspend fun run() {
        viewModel.settings.collect(StateCollector(2, state))
    }
}
