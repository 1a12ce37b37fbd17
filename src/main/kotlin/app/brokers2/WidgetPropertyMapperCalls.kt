package app.brokers2

import app.storage.WidgetPropertyRepository
import app.widget2.WidgetPropertyMapper
import app.widget.property.WidgetProperty2

/** The repository the older widget editor writes shown and hidden properties through. */
val WidgetPropertyMapper.dao: WidgetPropertyRepository get() = widgetPropertyRepo

suspend fun WidgetPropertyRepository.update(property: WidgetProperty2) = saveWidget(property)
