/*
 * Syncs the widget's property on the store's own dispatcher.
 */
package app.widget4

import kotlinx.coroutines.withContext

suspend fun WidgetViewModel.sync() {
  val store = syncWidgetProperty.store
  withContext(store.dispatcher) {
    store.sync(widgetId)
  }
}
