package app.storage

import app.model.PropertyType
import app.widget.property.WidgetProperty2

/** Loads the stored property [id]; [type] is the type the caller expects it to have. */
class WidgetPropertyLoader(private val repository: WidgetPropertyRepository, private val id: Long, private val type: PropertyType) {
    suspend operator fun invoke(): WidgetProperty2 = checkNotNull(repository.loadWidgetProperty(id)) { "no property $id" }
}
