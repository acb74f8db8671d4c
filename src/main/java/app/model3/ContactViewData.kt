package app.model3

import app.model2.SectionType

/**
 * viewType is mutable, so changing it changes equals and hashCode.
 */
data class ContactViewData constructor(
    // FOR SECTION TYPE MODEL
    var viewType: SectionType,
    val header: String? = null,
    val rawData: Contact? = null
)
