package app.widgets

/** A widget that sets a value between [min] and [max]. */
data class RangeWidget(
    override val id: Long,
    override val name: String,
    val value: Float,
    val min: Float,
    val max: Float,
) : Widget
