package app.contacts

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity
import app.databinding.NavigatorHelper

class OpenGroupManageAction(private val fragment: ContactsFragment) : () -> Unit {
    override fun `invoke`() {
        // If the fragment has no context, requireActivity is used, and it throws when the fragment
        // is detached.
        val context = fragment.context
        NavigatorHelper.startActivity(ActivityNavigator(context ?: fragment.requireActivity(), null), GroupManageActivity::class.java)
    }
}
