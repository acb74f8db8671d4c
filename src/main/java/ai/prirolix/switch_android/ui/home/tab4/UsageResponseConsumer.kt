/*
 * Takes the fetched user record and saves it through the view model's cached repository. It then
 * derives the My-info tab's flags from that record and posts each one. postValue is used, so the
 * consumer may run off the main thread.
 */
package ai.prirolix.switch_android.ui.home.tab4

import app.model2.UserFlag
import app.model4.UserRaw
import app.prefs.PrefKey
import io.reactivex.functions.Consumer

/**
 * Kind 0: stores the fetched user and sets the My-info tab's flags from it.
 */
class UsageResponseConsumer(private val viewModel: Tab4ViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // The value must be a UserRaw; any other type throws here.
        val raw = value as UserRaw
        val user = raw.user
        viewModel.cachedRepository.saveLoginResult(raw)
        val verified = user.userStatus != UserFlag.new_user
        // The survey counts as done once the JOBS preference holds any text.
        val surveyDone = viewModel.cachedRepository.getOrDefault(PrefKey.JOBS, "").isNotEmpty()
        viewModel.userRaw.postValue(raw)
        // accountVisible and isNumberSetting are always opposites: no switch number shows the
        // account entry.
        viewModel.accountVisible.postValue(user.switchNumber.isNullOrEmpty())
        viewModel.isNumberSetting.postValue(!user.switchNumber.isNullOrEmpty())
        viewModel.planOn.postValue(verified)
        viewModel.surveyEnabled.postValue(surveyDone)
        viewModel.paymentFlag.postValue(user.plan.unlimited)
        viewModel.iapFlag.postValue(user.inAppPurchase.subscribingNow)
        // Banners are hidden only for a verified user on an unlimited plan.
        viewModel.hideBanners.postValue(verified && user.plan.unlimited)
        // surveyPrompted keeps this event to one post for each view model.
        if (verified && !surveyDone && !viewModel.surveyPrompted) {
            viewModel.surveyPrompted = true
            viewModel.eventSource.postValue(true)
        }
    }
}
