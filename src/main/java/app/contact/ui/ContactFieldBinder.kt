/*
 * Binds each number item by handing it the activity; the phone number argument is ignored, so
 * every item gets the same activity.
 */
package app.contact.ui

import ai.prirolix.switch_android.ui.contact.AddContactActivity
import app.databinding.AddContactBinding2 as AddNumberItemBinding
import app.model3.PhoneNumber

class ContactFieldBinder(
    private val activity: AddContactActivity
) : (AddNumberItemBinding, PhoneNumber) -> Unit {
    override fun invoke(itemBinding: AddNumberItemBinding, number: PhoneNumber) {
        itemBinding.activity = activity
    }
}
