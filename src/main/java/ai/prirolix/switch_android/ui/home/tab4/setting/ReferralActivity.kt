/*
 * At bind time it fetches the user's own referral code, through ChainHelper with kind 9 once a
 * token is ensured, and fills the bound LiveData. submitInviteCode sends a friend's code, and on
 * success it closes the screen with RESULT_OK. Errors on both paths go to the shared default error
 * consumer.
 */
package ai.prirolix.switch_android.ui.home.tab4.setting

import ai.prirolix.switch_android.R
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.data.AuthRepository
import app.data.ChainHelper
import app.databinding.ReferralActivityBinding
import app.dialogs.ReferralFocusListener
import app.model4.ReferralCode
import app.rx.addTo
import app.textutil.ActionConsumer
import app.textutil.AppTextUtils
import com.redbible.baseview.BaseDataBindingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject

/**
 * Invite screen: the user's own code with its use count and reward (shared or copied by the
 * binding), and a field to enter a friend's six-character code.
 */
class ReferralActivity : BaseDataBindingActivity<ReferralActivityBinding>(R.layout.activity_referral) {

    private val authRepository: AuthRepository by inject()

    @JvmField val codeInputLive = MutableLiveData("")
    @JvmField val referralCodeLive = MutableLiveData("")
    /**
     * Despite its name, this holds the code's use count as text, set when the fetch succeeds.
     */
    @JvmField val shareMessageLive = MutableLiveData("")
    /**
     * Holds the number of reward weeks of unlimited plan as text.
     */
    @JvmField val inviteLinkLive = MutableLiveData("")
    /**
     * True while an invite code request is in flight; it stops the request from being sent twice.
     */
    @JvmField val isBusy = MutableLiveData(false)

    override fun onBind(binding: ReferralActivityBinding) {
        binding.setActivity(this)
        binding.inputField.onFocusChangeListener = ReferralFocusListener.INSTANCE
        // 9: the user's referral code with its use count and reward weeks
        ChainHelper.mapItem<ReferralCode>(authRepository, 9, authRepository.repositoryToken.ensureToken())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A missing code shows as empty text.
                referralCodeLive.value = it.code ?: ""
                shareMessageLive.value = it.usedCount.toString()
                inviteLinkLive.value = it.unlimitedPlanWeeks.toString()
            }, ActionConsumer.defaultErrorConsumer)
            .addTo(this)
    }

    fun submitInviteCode() {
        val code = codeInputLive.value ?: ""
        // Only exactly six characters are sent, so "ABC12" is ignored, and so is any tap made
        // while a request is pending.
        if (code.length != 6 || isBusy.value == true) return
        // This is set before the request starts, so a second tap returns at the guard above.
        isBusy.value = true
        // A token is ensured first, then the code is sent; doFinally clears isBusy after either
        // success or error.
        authRepository.repositoryToken.ensureToken()
            .flatMap { authRepository.api.applyReferralCode(code) }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isBusy.value = false }
            .subscribe({
                AppTextUtils.showToast(getString(R.string.referralApplied))
                // RESULT_OK tells the opening screen that the code was applied.
                setResult(Activity.RESULT_OK)
                finish()
            }, ActionConsumer.defaultErrorConsumer)
            .addTo(this)
    }
}
