/*
 * Opens the tab-2 search screen in delete-contact mode with no group, using the fragment's context
 * or, failing that, its activity.
 */
package app.contacts

import ai.prirolix.switch_android.ActivityNavigator
import app.model2.ContactActionType

class DeleteContactAction(private val fragment: ContactsFragment): () -> Unit {
    override fun `invoke`() {
        val context = fragment.context
        ActivityNavigator(context ?: fragment.requireActivity(), null).openTab2Search(ContactActionType.DELETE_CONTACT, null).start()
    }
}
