/*
 * Binds a group row to the fragment, to the group itself and to an enabled flag.
 */
package app.contacts

import app.databinding.ViewModelHolderBinding
import app.model3.ContactGroup

class BindSelectedState(private val controller: ContactsFragment) :
    (ViewModelHolderBinding, ContactGroup) -> Unit {
    override fun invoke(p1: ViewModelHolderBinding, p2: ContactGroup) {
        p1.setBillingStatus(controller)
        // True only when the tab view model's selected group equals this group; an unset selection
        // gives false.
        p1.setEnabledFlag(controller.getTabViewModel().selectedGroup.value == p2)
        p1.setProductItem(p2)
    }
}
