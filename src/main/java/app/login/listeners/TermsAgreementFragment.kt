package app.login.listeners

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.R
import androidx.lifecycle.MutableLiveData
import app.data.CallbackDispatcher
import app.databinding.CheckBoxItemBinding
import app.model2.ExternalLink
import app.prefs.UserPrefs
import com.redbible.baseview.BaseSheetDialog
import org.koin.android.ext.android.inject

/**
 * Sheet with the terms of use, the privacy policy and the optional marketing consent. The button
 * is enabled once the two required ones are ticked; it saves the marketing choice and runs
 * onConfirm.
 */
class TermsAgreementFragment : BaseSheetDialog<CheckBoxItemBinding>(R.layout.fragment_bottom_agreement_terms) {

    private val userPrefs: UserPrefs by inject()

    @JvmField
    var onConfirm: (() -> Unit)? = null

    // terms of use, privacy policy, marketing (optional)
    @JvmField
    val agreements: List<MutableLiveData<Boolean>> = List(3) { MutableLiveData(false) }

    // all three ticked (the main checkbox)
    @JvmField
    val termsAgreed = MutableLiveData(false)

    // the required ones ticked (the button)
    @JvmField
    val privacyAgreed = MutableLiveData(false)

    @JvmField
    val checkStates = agreements

    @JvmField
    val allChecked = termsAgreed

    @JvmField
    val isLastChecked = privacyAgreed

    @JvmField
    val description = MutableLiveData<String>()

    @JvmField
    val isJapan = MutableLiveData(false)

    // which marketing text was shown: 0 = "A"
    @JvmField
    var agreementType = 0

    @JvmField
    var agreed = false

    fun getViewModel(): UserPrefs = userPrefs

    fun openAgreement(index: Int) {
        val japan = userPrefs.isJapanServer
        val link = when (index) {
            0 -> if (japan) ExternalLink.agreementJp else ExternalLink.agreement
            1 -> if (japan) ExternalLink.privacyJp else ExternalLink.privacy
            else -> ExternalLink.marketing
        }
        ActivityNavigator(requireContext(), null).openLink(link).start()
    }

    override fun onBind(binding: CheckBoxItemBinding) {
        isJapan.value = userPrefs.isJapanServer
        description.value = getString(R.string.marketingAgree)
        agreements.forEach { it.observe(viewLifecycleOwner, CallbackDispatcher(this)) }
        binding.setItem(this)
    }
}
