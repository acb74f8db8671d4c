/*
 * Opens the tab-2 search screen in record-off mode with no group, from the fragment's context or
 * its activity.
 */
package app.contacts

import ai.prirolix.switch_android.ActivityNavigator
import app.model2.ContactActionType

class RecordOffAction(private val fragment: ContactsFragment): () -> Unit {
    override fun `invoke`() {
        val context = fragment.context
        ActivityNavigator(context ?: fragment.requireActivity(), null).openTab2Search(ContactActionType.RECORD_OFF, null).start()
    }
}
