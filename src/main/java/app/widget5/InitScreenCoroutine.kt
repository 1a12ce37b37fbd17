/*
 * Keeps the widget list current by passing the latest pair from the widget factory flow and the
 * ad-config wrapper flow to loadWidgets.
 */
package app.widget5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal suspend fun WidgetReducer.initScreen(scope: CoroutineScope) {
	val factoryFlow = lazyWidgetFactory.value
	val adWrapperFlow = adConfig.flowWrapper()
	// combine waits for both flows to emit once, and collect suspends until both complete.
	combine(factoryFlow, adWrapperFlow) { value, sort -> loadWidgets(value, sort) }
		.collect()
}
