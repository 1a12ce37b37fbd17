/*
 * Immutable data class whose equality and hashCode cover all five properties, the painter
 * included.
 */
package d4

internal data class MultiAddItem(
    val identifier: String,
    val painter: t0.Painter,
    val label: String,
    val testTag: String,
    val enabled: Boolean
)
