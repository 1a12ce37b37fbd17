/*
 * Checks the matching rule of numeric and text conditions over thirteen condition and value pairs.
 * Each value is first passed through a one-decimal formatter.
 */
package app.widget.notification

import app.notification.NumericNotification
import app.notification.TextNotification
import org.junit.Assert.assertEquals
import org.junit.Test

class MatchingRuleTest {
    /** Stored values are compared as a numeric property with one decimal shows them. */
    private val shown = { value: String -> value.toFloatOrNull()?.let { "%.1f".format(java.util.Locale.ROOT, it) } ?: value }

    @Test
    fun numberLessMoreEqualsNotEqualsAndTextEqualsNotEquals() {
        val more = NumericNotification(widgetPropertyId = 1L, moreValue = 30f, notifications = emptyList())
        val less = NumericNotification(widgetPropertyId = 1L, lessValue = 5f, notifications = emptyList())
        val equals = NumericNotification(widgetPropertyId = 1L, equalsValue = "1.50", notifications = emptyList())
        val notEquals = NumericNotification(widgetPropertyId = 1L, notEqualsValue = "0", notifications = emptyList())
        val textEquals = TextNotification(widgetPropertyId = 1L, equalsValue = "ON", notifications = emptyList())
        val textNotEquals = TextNotification(widgetPropertyId = 1L, notEqualsValue = "ON", notifications = emptyList())
        // For example, 30.0 is not above the more threshold of 30 and 5.0 is not below the less
        // threshold of 5. Equals 1.50 matches 1.5 but not 1.6, and abc matches no numeric bound.
        // Text equality is case sensitive, so on does not match ON.
        val cases = listOf(more to "35.0", more to "30.0", more to "abc", less to "4.9", less to "5.0", equals to "1.5",
            equals to "1.6", notEquals to "1.0", notEquals to "0.0", textEquals to "ON", textEquals to "on",
            textNotEquals to "OFF", textNotEquals to "ON")

        assertEquals(listOf(true, false, false, true, false, true, false, true, false, true, false, true, false),
            cases.map { (condition, value) -> condition.matches(value, shown) })
    }
}
