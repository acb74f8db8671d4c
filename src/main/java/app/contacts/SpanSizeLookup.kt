package app.contacts

import app.model3.ContactViewData

/**
 * The result depends on viewType's ordinal, so reordering that enum changes span sizes.
 */
object SpanSizeLookup : (ContactViewData, Int, Boolean) -> Int {
    override fun invoke(p1: ContactViewData, p2: Int, p3: Boolean): Int {
        // the first view type maps to 0, every other one to 1
        return when (p1.viewType.ordinal) {
            0 -> 0
            else -> 1
        }
    }
}
