package i8

import app.storage.WidgetPropertyRepository

/** A widget's stored property by id, as the running widget screen observes it. */
class WidgetStore(private val repository: WidgetPropertyRepository) {
    fun observe(widgetId: Long) = repository.observeWidgetProperty(widgetId)
}
