package app.storage

import app.model.PropertyType
import app.util2.toDivItem
import app.widget.entity2.WidgetPropertyItem

class ChangeWidgetPropertyTypeContinuation internal constructor(
    private val repository: WidgetPropertyRepository,
    private val widgetPropertyId: Long,
    private val type: PropertyType
) {
    /**
     * Returns a mapped copy with only the type replaced; this call performs no database write.
     */
    suspend operator fun invoke() = repository.widgetPropertyDao.getById(widgetPropertyId).run {
        // All other fields carry over as loaded.
        WidgetPropertyItem(
            widgetProperty = widgetProperty.copy(type = type),
            broker = broker,
            outSub = outSub,
            inSubDb = inSubDb,
            values = values,
            executionConditions = executionConditions
        )
    }.toDivItem()
}
