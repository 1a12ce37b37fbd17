package vb

import app.model.PropertyType
import r7.WidgetFormData
import widget.property.JsonCheck

/**
 * Whether the widget form may be saved: a name, and at least one property, each with a name, a
 * broker, an in topic (and an out topic when enabled), a JSON path that compiles when enabled
 * (JsonCheck) and, for a regulator, a minimum below its maximum.
 */
class FormValidator {
    fun isValid(form: WidgetFormData): Boolean =
        form.name.isNotBlank() && form.properties.isNotEmpty() && form.properties.all(::isValid)

    fun isValid(property: WidgetFormData.Property): Boolean = with(property) {
        name.isNotBlank() && brokerId != 0L && topicIn.isNotBlank() && (!topicOutEnabled || topicOut.isNotBlank()) &&
            JsonCheck(inJsonPathEnabled, inJsonPath)(null) as Boolean &&
            (type != PropertyType.REGULATOR || isRangeValid(minValue, maxValue))
    }

    private fun isRangeValid(min: String, max: String): Boolean {
        val low = min.toFloatOrNull() ?: return false
        val high = max.toFloatOrNull() ?: return false
        return low < high
    }
}
