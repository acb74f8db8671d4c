package app.billing.dialog

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import ai.prirolix.switch_android.ui.home.tab4.billing.PlanManageActivity
import android.app.Activity
import ui.DialogHolder
import app.handlers.DialogHandlers
import app.util.ErrorHandlers
import app.util.showToastLogged
import java.util.concurrent.TimeUnit

class PlanPurchaseSuccessAction(private val activity: PlanManageActivity) : Function0<Unit> {
    override fun invoke() {
        val d = DialogHolder.dialog
        if (d != null) m7.m_2.m(d).o(n7.a_2.a()).r(DialogHandlers.dismiss, ErrorHandlers.onError, t7.a_2.c, t7.a_2.d_4)
        // The dialog is dismissed and a receipt toast is shown before the result is set.
        showToastLogged(MyApplication.getString(R.string.ManagePlan_PaymentReceipt16))
        activity.setResult(Activity.RESULT_OK)
        val response = FinishActivityAction(activity)
        // Finishes after 300 ms. RESULT_OK is already set, so the caller still receives it.
        m7.m_2.m(1).e(300L, TimeUnit.MILLISECONDS).o(n7.a_2.a()).q { response.invoke() }
    }
}
