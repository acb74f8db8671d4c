package ai.prirolix.switch_android.ui.call.detail

import ai.prirolix.switch_android.R
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.data.CallRepository
import app.data.CallbackDispatcher
import app.databinding.CallDetailShareLinkBinding
import app.textutil.AppTextUtils.copyToClipboard
import com.redbible.baseview.BaseSheetDialog
import org.koin.android.ext.android.inject

/**
 * The share-link sheet: the switch turns the call's public link on or off (off asks first), and
 * the link's buttons send it through the app chooser or copy it while it is on. Each change is
 * reported to the detail screen.
 */
class CallDetailShareLinkFragment : BaseSheetDialog<CallDetailShareLinkBinding>(R.layout.fragment_call_detail_share_link) {

    @JvmField
    var callId = ""

    @JvmField
    var shareLink = ""

    // The switch's first value is the current state, not a change
    @JvmField
    var isInitialized = false

    val liveCheckLink = MutableLiveData<Boolean>()

    val repositoryCall: CallRepository by inject()

    override fun setupProperties(bundle: Bundle?) {
        super.setupProperties(bundle)
        callId = bundle?.getString("callId") ?: ""
        shareLink = bundle?.getString("link") ?: ""
        liveCheckLink.value = shareLink.isNotEmpty()
    }

    override fun onBind(binding: CallDetailShareLinkBinding) {
        binding.setShareLinkFragment(this)
        liveCheckLink.observe(viewLifecycleOwner, CallbackDispatcher(this))
        // The link's send button shares it through the app chooser while sharing is on
        requireView().findViewById<View>(R.id.tvLink)?.setOnClickListener { if (liveCheckLink.value == true) (activity as? CallDetailActivity)?.onClickLink() }
    }

    fun onShareChange(shared: Boolean) {
        (activity as? CallDetailActivity)?.onShareLink(shared, shareLink)
    }

    fun onClickLinkCopy() {
        if (liveCheckLink.value == true && shareLink.isNotEmpty()) {
            shareLink.copyToClipboard(getString(R.string.copyClipboard))
        }
    }

    fun onClickCancel() {
        dismiss()
    }

    companion object {
        fun getInstance(callId: String, link: String) = CallDetailShareLinkFragment().apply {
            arguments = Bundle().apply {
                putString("callId", callId)
                putString("link", link)
            }
        }
    }
}
