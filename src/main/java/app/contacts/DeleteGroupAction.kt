package app.contacts

import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity
import app.analytics.Analytics
import app.callactions.CallDetailConsumer
import app.callbacks.RxActionConsumer
import app.model3.ContactGroup
import app.textutil.ActionConsumer
import app.textutil.showToast
import m7.m_2
import ui.DialogHolder

class DeleteGroupAction(
        private val activity: GroupManageActivity,
        private val group: ContactGroup
) : () -> Unit{
    override fun invoke() {
        // The dialog steps run only when DialogHolder's dialog is absent or not showing. Logging,
        // deletion and the toast happen in every case.
        if (DialogHolder.dialog?.isShowing != true) {
            DialogHolder.dialog?.run {m_2.m(this).o(n7.a_2.a())
                .r(RxActionConsumer.dismissHandler, ActionConsumer.defaultErrorConsumer, t7.a_2.c, t7.a_2.d_4)}
            m_2.m(1).o(n7.a_2.a())
                    .q(CallDetailConsumer(activity, true))
        }
        
        Analytics.logEvent("Delete Contact Group", null)
        activity.run {
            viewModel.deleteContactGroup(group, DelayedDismissAction(this))
            // The toast is shown as soon as deleteContactGroup returns.
            getString(R.string.Contacts65).showToast()
        }
    }
}
