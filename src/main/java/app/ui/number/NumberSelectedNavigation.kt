/*
 * Logs the selection, then routes by the user's plan: users who are not unlimited go to in-app
 * billing, started for result 101. Unlimited users go straight to the completion screen.
 */
package app.ui.number

import ai.prirolix.switch_android.ActivityNavigator
import ai.prirolix.switch_android.ui.number.SelectCountryActivity
import app.analytics.Analytics
import kotlin.jvm.internal.Lambda

class NumberSelectedNavigation(private val activity: SelectCountryActivity) : Lambda<Unit>(1),
    (String) -> Unit {

    override fun invoke(phoneNumber: String) {
        Analytics.logEvent("Phone Number Select Phone Number", null)
        val userPrefs = activity.lazyService.value
        if (!userPrefs.isUnlimited) {
            ActivityNavigator(activity, null)
                .toInAppBilling(phoneNumber)
                .startForResult(101)
        } else {
            ActivityNavigator(activity, null)
                .toSelectCountryComplete(phoneNumber)
                .start()

            // Finished only on the unlimited path; the billing path keeps the activity so it can
            // receive the result.
            activity.finish()
        }
    }
}
