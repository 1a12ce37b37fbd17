package mapping

/** The branch for a scale: 0 fill (no bound), 1 fit. */
object PriorityMapper {
    fun ordinalOf(scale: Int): Int = scale
}
