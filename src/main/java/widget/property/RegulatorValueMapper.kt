/*
 * Collects values from a flow and passes them on to upstream in converted form. Mode 0 emits the
 * value as text with charsAfterDivider decimals, and any other mode emits its fraction of the
 * widget's range.
 */
package widget.property

import app.ui.util.DivUtilsKt.formatFloat
import kotlinx.coroutines.flow.FlowCollector

class RegulatorValueMapper(
    val upstream: FlowCollector<Any?>,
    val widget: RegulatorWidgetPropertyUI,
    val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Formats the value with the configured number of decimals, or a "_._" placeholder when absent
                val confidences = value as Float?
                val chars = widget.charsAfterDivider
                // With charsAfterDivider 2 the placeholder is _.__, and with 0 or less it is just
                // _.
                val placeholder = buildString {
                    append("_")
                    if (chars > 0) {
                        append(".")
                        repeat(chars) { append("_") }
                    }
                }
                val output = if (confidences != null) formatFloat(chars, confidences) else placeholder
                upstream.emit(output)
            }
            else -> {
                // Maps the value into the 0..1 range between the widget's min and max
                val current = (value as Number).toFloat()
                val targetScale = widget.minValue
                val valueTracker = widget.maxValue
                // With minValue 10 and maxValue 30, a value of 20 gives (20-10)/(30-10) = 0.5,
                // while 5 and 40 clamp to 0 and 1.
                val mappedValue = when {
                    current < targetScale -> 0.0f
                    current > valueTracker -> 1.0f
                    else -> (current - targetScale) / (valueTracker - targetScale)
                }
                upstream.emit(mappedValue)
            }
        }
    }
}
