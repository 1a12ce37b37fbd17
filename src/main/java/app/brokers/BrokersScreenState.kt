/*
 * Holds a title resource id, an untyped value and brokers.
 */
package app.brokers

data class BrokersScreenState(
    val titleId: Int,
    val any: Any,
    val brokers: List<Any?>,
)
