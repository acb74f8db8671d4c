/*
 * Runs when a country is picked for a phone number and tracks the pick. If the user's status is
 * none_twilio_number_off_subscribe, it opens in-app billing. Any other status opens the
 * select-country-complete screen. Both screens receive the country.
 */
package app.dialogs

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.home.tab4.Tab4ViewModel
import app.analytics.Analytics
import app.model2.UserFlag

class SelectPhoneNumberAction(private val host: RequestIdentityVerificationFragment) : (String) -> Unit {

    override fun invoke(country: String) {
        Analytics.track("Phone Number Select Phone Number", null)
        // A null user or status falls through to the country-complete branch.
        val userFlag =
            host.viewModel.value.userRaw.value?.user?.userStatus

        if (userFlag == UserFlag.none_twilio_number_off_subscribe) {
            // Falls back to the activity when context is null. requireActivity throws if the
            // fragment is also detached from its activity.
            val context = host.context ?: host.requireActivity()
            ActivityNavigator(context, null).toInAppBilling(country).start()
        } else {
            val context = host.context ?: host.requireActivity()
            ActivityNavigator(context, null).toSelectCountryComplete(country).start()
        }
    }
}
