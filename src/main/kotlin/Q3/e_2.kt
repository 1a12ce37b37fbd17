package Q3

/**
 * Joins a widget's data rows over the chart window [startDate, currentDate] with its property,
 * as one value of the chart's combined flow.
 */
class e_2(
    @JvmField val currentDate: Long,
    @JvmField val startDate: Long,
    continuation: kotlin.coroutines.Continuation<*>?
) {
    suspend fun invoke(data: Any?, property: Any?): Pair<Any?, Any?> = Pair(data, property)
}
