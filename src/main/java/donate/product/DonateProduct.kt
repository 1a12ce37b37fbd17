/*
 * Donation product with an id, an optional formatted price and an accent flag.
 */
package donate.product

data class DonateProduct(
    val id: String,
    val formattedPrice: String?,
    val accent: Boolean,
)
