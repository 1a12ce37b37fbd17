package widget.property

class RangeCheckPredicate(
    val widget: RegulatorWidgetPropertyUI,
    val mode: Int
) : (String) -> Boolean {
    /**
     * Checks the widget's stored bounds, not the candidate text; an unset own bound always fails.
     */
    override fun invoke(candidate: String): Boolean = when (mode) {
        0 -> {
            val minMax = widget.minValueNullable ?: return false
            val targetMin = widget.maxValueNullable ?: Float.MAX_VALUE
            minMax < targetMin
        }
        else -> {
            val maxCap = widget.maxValueNullable ?: return false
            maxCap > (widget.minValueNullable ?: -Float.MAX_VALUE)
        }
    }
}
