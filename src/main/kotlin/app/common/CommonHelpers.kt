package app.common

import app.notification.NotificationExecutionConditions
import app.notification.NumericNotification
import app.notification.TextNotification

object CommonHelpers {
    /**
     * Whether the value meets the condition: below `lessValue`, above `moreValue`, equal to
     * `equalsValue` or unlike `notEqualsValue` (the set ones all must hold). Stored values are
     * compared in the form the property shows them, through `format`.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun matchesConstraint(condition: NotificationExecutionConditions, source: String, format: Function1<*, *>): Boolean {
        val shown = { value: String -> (format as (String) -> Any?)(value)?.toString() ?: value }
        val (equals, notEquals) = when (condition) {
            is NumericNotification -> condition.equalsValue to condition.notEqualsValue
            is TextNotification -> condition.equalsValue to condition.notEqualsValue
        }
        if (equals != null && shown(equals) != source) return false
        if (notEquals != null && shown(notEquals) == source) return false
        if (condition is NumericNotification && (condition.lessValue != null || condition.moreValue != null)) {
            val number = source.toFloatOrNull() ?: return false
            if (condition.lessValue != null && number >= condition.lessValue) return false
            if (condition.moreValue != null && number <= condition.moreValue) return false
        }
        return true
    }
}
