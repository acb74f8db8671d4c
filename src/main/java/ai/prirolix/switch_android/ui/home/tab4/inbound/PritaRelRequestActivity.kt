/*
 * Hosts the chat-style flow driven by PritaRelViewModel. onBind connects the view model's doInUi
 * callback to a PritaRelEventHandler and builds a list adapter with three row layouts chosen by
 * ViewTypeSelector. It then observes stepList so each new list reaches the adapter. Back presses
 * go through a cancel dialog instead of closing at once.
 */
package ai.prirolix.switch_android.ui.home.tab4.inbound

import ui.adapter.ItemAdapter
import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.redbible.baseview.BaseDataBindingActivity
import app.model3.ChattingBootData
import app.databinding.PritaRelBinding
import app.events.AnalyticsTracker
import app.pritarel.BindFieldItem
import app.pritarel.BindSimpleItem
import app.pritarel.GridItemsBinder
import app.pritarel.ItemDiffCallback
import app.pritarel.PritaRelCancelDialog
import app.pritarel.PritaRelEventHandler
import app.pritarel.ViewTypeSelector
import app.data.CallbackDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel

class PritaRelRequestActivity : BaseDataBindingActivity<PritaRelBinding>(R.layout.activity_number_inbound_request, true) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val viewModel: PritaRelViewModel by viewModel()

    override fun setupProperties(savedInstanceState: Bundle?) {
        super.setupProperties(savedInstanceState)
        AnalyticsTracker.trackEvent(MyApplication.instance, "CallForwarding")
    }

    override fun onBind(binding: PritaRelBinding) = (binding as PritaRelBinding).run {
        activity = this@PritaRelRequestActivity
        viewModel = this@PritaRelRequestActivity.viewModel
        // Must be set before any menu action runs, because doInUi is lateinit in the view model
        // and reading it earlier throws.
        this@PritaRelRequestActivity.viewModel.doInUi = PritaRelEventHandler(this@PritaRelRequestActivity)
        recyclerView.adapter = ItemAdapter<ChattingBootData>().apply {
            viewTypeSelector = ViewTypeSelector
            addTypeBinding(ItemAdapter.TypeBinding(R.layout.list_chat_me, BindSimpleItem))
            addTypeBinding(ItemAdapter.TypeBinding(R.layout.list_chat_you, BindFieldItem))
            addTypeBinding(ItemAdapter.TypeBinding(R.layout.list_chat_menu, GridItemsBinder(this@PritaRelRequestActivity)))
            diffCallback = ItemDiffCallback
        }
        // Observed with the activity as lifecycle owner, so updates arrive only while it is
        // started and stop once it is destroyed.
        this@PritaRelRequestActivity.viewModel.stepList.observe(this@PritaRelRequestActivity, CallbackDispatcher(this))
        Unit
    }

    override fun onBackPressed() {
        PritaRelCancelDialog().apply {
            // The activity closes only when the dialog reports false; a true result keeps the flow
            // open.
            resultListener = { yesOrNo: Boolean -> if (!yesOrNo) super.onBackPressed() }
        }.show(supportFragmentManager)
    }
}
