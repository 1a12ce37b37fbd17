package app.widget4

import app.navigation.WidgetPropertyRoute
import app.widget.entity2.WidgetPropertyDB as WidgetPropertyEntity

/**
 * Clones [widget], leaves the screen and opens the clone.
 */
suspend fun WidgetViewModel.fetchTimestamps(widget: WidgetPropertyEntity) {
  // Only one id is cloned, so first() is that clone's new id.
  val newId = cloner.clone(arrayOf(widget.id)).first()
  // Leave this screen before opening the clone, not after.
  navigateBack()
  navigate(WidgetPropertyRoute(newId), null)
}
