/*
 * Validates a bound field from the widget's stored limits: mode 0 needs a set minimum below the
 * maximum, other modes need a set maximum above the minimum.
 */
package widget.property

class RangeCheckPredicate(
    val widget: RegulatorWidgetPropertyUI,
    val mode: Int
) : (String) -> Boolean {
    override fun invoke(candidate: String): Boolean = when (mode) {
        0 -> {
            val min = widget.minValueNullable ?: return false
            val max = widget.maxValueNullable ?: Float.MAX_VALUE
            min < max
        }
        else -> {
            val max = widget.maxValueNullable ?: return false
            max > (widget.minValueNullable ?: -Float.MAX_VALUE)
        }
    }
}
