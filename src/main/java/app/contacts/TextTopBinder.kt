/*
 * Binds an initial's text to its label, then posts a DispatchRunnable carrying the item and
 * binding onto the label's message queue. That runnable runs later rather than during binding.
 */
package app.contacts

import app.databinding.TextLabelBinding
import app.callactions.DispatchRunnable

object TextTopBinder : (TextLabelBinding, QuickIndicatorFragment.TextTop) -> Unit {
    override fun invoke(db: TextLabelBinding, item: QuickIndicatorFragment.TextTop) {
        db.run {
            setText(item.text)
            label.post(DispatchRunnable(item, db))
        }
    }
}
