package app.brokers

/**
 * Content-type callback for lazy list items: it reads the item at the given index
 * and always reports the default (null) content type.
 */
class ListIndexCallback(
    val items: List<*>,
    val mode: Int
) : Function1<kotlin.Int, Any?> {
    override fun invoke(p1: kotlin.Int): Any? {
        val index = p1
        // Every mode reads the same element. The read still throws for an index outside items,
        // before null is returned.
        when (mode) {
            0 -> {
                items[index]
            }
            1 -> {
                items[index]
            }
            else -> {
                items[index]
            }
        }
        return null
    }
}
