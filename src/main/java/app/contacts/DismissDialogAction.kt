package app.contacts

import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity
import app.callbacks.RxActionConsumer
import app.textutil.ActionConsumer
import ui.DialogHolder

class DismissDialogAction(private val activity: GroupManageActivity) : Function0<Unit> {
    override fun `invoke`() {
        // Edit mode is left even when there is no dialog to dismiss.
        activity.setEditMode(false)

        val dialog = DialogHolder.dialog
        // If the holder has no dialog, nothing further happens.
        if (dialog != null) {
            m7.m_2.m(dialog).o(
                n7.a_2.a()
            ).r(
                RxActionConsumer.dismissHandler,
                ActionConsumer.defaultErrorConsumer,
                t7.a_2.c,
                t7.a_2.d_4
            )
        }
    }
}
