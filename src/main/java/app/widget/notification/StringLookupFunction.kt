package app.widget.notification

import app.widget.property.WidgetProperty2

// A (String)->Any? adapter that delegates to a WidgetProperty2. Used as the lookup callback
// passed into NotificationExecutionConditions.matches to convert text values via the widget's
// property conversion rules. All three roles (blink match, push match, push previous-match)
// share the exact same implementation.

class StringLookupFunction(
    private val converter: WidgetProperty2,
    private val kind: Int
) : (String) -> Any? {

    /**
     * Text goes straight to the property's converter, and kind does not affect the result.
     */
    override fun invoke(it: String): Any? = converter.convert(it)
}
