/*
 * Copies an item's header text onto the text view of a header row.
 */
package app.contacts

import app.databinding.TextBinding2
import app.model3.ContactViewData

object BindHeaderLabel : (TextBinding2, ContactViewData) -> Unit {
    override fun invoke(p1: TextBinding2, p2: ContactViewData) {
        p1.textView.text = p2.header
    }
}
