/*
 * Focus callback that passes the view model's name field to the handler when the view gains focus;
 * losing focus does nothing.
 */
package app.contact.ui

import ai.prirolix.switch_android.ui.contact.AddContactViewModel
import android.view.View
import app.model3.EditTextModel

class FirstFieldClickListener(
    private val onSelected: (EditTextModel) -> Unit,
    private val viewModel: AddContactViewModel
) : (View, Boolean) -> Unit {
    override fun invoke(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            onSelected(viewModel.nameField)
        }
    }
}
