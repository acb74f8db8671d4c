/*
 * Describes a product entry whose quantity is its only mutable field and starts at 1.
 */
package app.model4

data class ProductItem(
    val productId: String,
    val name: String,
    val outboundMin: Int,
    val price: Int,
    val summary: String?,
    val detail: String?,
    var quantity: Int = 1,
)
