package app.widget.entity2

/**
 * Data class, so equality and copy() cover every field, including position.
 */
data class WidgetDB(
    val id: Long,
    val groupId: Long,
    val name: String,
    val isActive: Boolean,
    val position: Int
)
