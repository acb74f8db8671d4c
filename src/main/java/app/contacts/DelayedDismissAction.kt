package app.contacts

import ai.prirolix.switch_android.ui.home.tab2.GroupManageActivity
import app.billing.dialog.ResponseConsumer
import java.util.concurrent.TimeUnit

class DelayedDismissAction(private val activity: GroupManageActivity) : Function0<Unit> {
    override fun `invoke`() {
        val unit = TimeUnit.SECONDS
        val response = DismissDialogAction(activity)
        // Hands DismissDialogAction to ResponseConsumer, so leaving edit mode and closing the
        // dialog happen together.
        m7.m_2.m(1).e(0L, unit).o(
            n7.a_2.a()
        ).q(ResponseConsumer(response, 4))
    }
}
