/*
 * Callable that places a call to a fixed number through the shared call manager, adding the
 * country prefix first when the Twilio preference is set.
 */
package ui

import app.calls.ConnectionPreference
import app.textutil.AppTextUtils.withCountryPrefix

class DialNumberLambda(private val number: String) : () -> Unit {
    public override fun invoke() {
        val manager = PlanDialogs.callManager
        val num = if (PlanDialogs.preferences.isTwilio) number.withCountryPrefix() else number
        if (manager.preference.currentType() == ConnectionPreference.NetworkType.WIFI) {
            manager.placeCall(num)
        } else {
            manager.placeCall(num)
        }
    }

}
