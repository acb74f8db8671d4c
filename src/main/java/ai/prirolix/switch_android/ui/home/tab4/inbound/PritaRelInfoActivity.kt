/*
 * Binds a screen whose layout gets this activity as its variable, so it can call openInfoScreen,
 * which passes the given phone number to ActivityNavigator's toDialer and starts it.
 */
package ai.prirolix.switch_android.ui.home.tab4.inbound

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.R
import androidx.databinding.ViewDataBinding
import com.redbible.baseview.BaseDataBindingActivity
import app.databinding.PritaRelInfoBinding

class PritaRelInfoActivity : BaseDataBindingActivity<PritaRelInfoBinding>(R.layout.activity_number_inbound_info, true) {

    fun openInfoScreen(phoneNumber: String)
        = ActivityNavigator(this, null).toDialer(phoneNumber).start()

    override fun onBind(binding: PritaRelInfoBinding) = (binding as PritaRelInfoBinding).run {
        activity = this@PritaRelInfoActivity
    }
}
