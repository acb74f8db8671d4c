/*
 * Fills one phone-number row in the call sheet with the fragment, the raw number and a prefixed
 * label.
 */
package app.contacts

import ai.prirolix.switch_android.R
import app.databinding.TextItemBinding
import app.textutil.AppTextUtils

class BindCallTryText(private val fragment: BottomContactCallFragment) : (TextItemBinding, String) -> Unit {
    override fun invoke(p1: TextItemBinding, p2: String) {
        p1.setItemModel(fragment)
        p1.setText(p2)
        // The label is the callTry string, a space, then the formatted number, set directly on the
        // view.
        p1.textView.text = fragment.getString(R.string.callTry) + " " + AppTextUtils.formatPhoneNumber(p2)
    }
}
