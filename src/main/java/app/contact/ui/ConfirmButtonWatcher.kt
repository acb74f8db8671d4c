/*
 * Enables the confirm button after each text change when either the edited field or the view
 * model's name field holds text; the before and during callbacks do nothing.
 */
package app.contact.ui

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.contact.AddContactActivity
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class ConfirmButtonWatcher(private val activity: AddContactActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val btn = activity.findViewById<TextView>(R.id.btnConfirm)!!
        val firstNameText = activity.viewModel.nameField.liveText.value
        // Null counts as empty on both sides, so the button is disabled only when both texts are
        // empty or null.
        val enabledCondition = s?.isNotEmpty() == true || firstNameText?.isNotEmpty() == true
        btn.isEnabled = enabledCondition
    }

    override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
    ) {}

    override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
    ) {}
}
