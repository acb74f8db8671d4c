/*
 * Opens the keyboard on a number field in the contact list. The list needs at least two children,
 * and the chosen child must hold etNumber, or the call throws.
 */
package app.contact.ui

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.contact.AddContactActivity
import android.widget.EditText

class ShowKeyboardAction(val activity: AddContactActivity) :
    () -> Unit {
    override fun invoke() {
        // Number field of the second-to-last row
        val lastNumberField = activity.binding.contactList.getChildAt(activity.binding.contactList.childCount - 2)
            .findViewById<EditText>(R.id.etNumber)!!

        activity.showKeyboard(lastNumberField)
    }
}
