package app.widget4

/**
 * Refreshes the widget property, then leaves the screen.
 */
suspend fun WidgetViewModel.refresh() {
  // Leave only after the refresh call has returned.
  refresher.refreshIfNeeded(widgetId)
  navigateBack()
}
