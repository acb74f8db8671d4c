/*
 * Sets a header row's text view to the item's header text, like BindHeaderLabel.
 */
package app.contacts

import app.databinding.TextBinding2
import app.model3.ContactViewData

object BindHeaderText : (TextBinding2, ContactViewData) -> Unit {
    override fun invoke(p1: TextBinding2, p2: ContactViewData) {
        p1.textView.text = p2.header
    }
}
