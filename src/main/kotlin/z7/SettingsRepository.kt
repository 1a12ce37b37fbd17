package z7

import app.storage.WidgetPropertyRepository

/** The older terminal property screen's title: the property's name, empty when it is gone. */
class SettingsRepository(private val properties: WidgetPropertyRepository) {
    suspend fun propertyName(propertyId: Long): String = properties.loadWidgetProperty(propertyId)?.name.orEmpty()
}
