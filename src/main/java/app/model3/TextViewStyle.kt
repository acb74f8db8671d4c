/*
 * Bundles a text with a bold flag and optional size and colour ids, which are null by default.
 */
package app.model3

data class TextViewStyle(
    val text: String,
    val bold: Boolean = false,
    val sizeId: Int? = null,
    val colorId: Int? = null,
)
