/*
 * Starts GroupManageActivity from the fragment's context, falling back to its activity, which
 * throws when the fragment is not attached.
 */
package app.contacts

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity

class OpenGroupManageAction(private val fragment: ContactsFragment) : () -> Unit {
    override fun `invoke`() {
        val context = fragment.context
        ActivityNavigator(context ?: fragment.requireActivity(), null).MyIntent(GroupManageActivity::class.java).start()
    }
}
