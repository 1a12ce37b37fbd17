/*
 * Observes one widget by id and feeds each emitted model to a kind 1 WidgetCollector, which
 * updates the edit screen's widget, title and group state.
 */
package app.brokers2

import app.widget3.SuspendingFlowRouter

class LoadWidgetJob(
    private val viewModel: WidgetEditViewModel,
    private val widgetId: Long
) {
    suspend fun run() {
        val repository = viewModel.widgetRepository
        val widgetFlow = repository.broker.observeWidget(widgetId, false)
        widgetFlow.collect(SuspendingFlowRouter(WidgetCollector(viewModel, 1), 0, repository))
    }
}
