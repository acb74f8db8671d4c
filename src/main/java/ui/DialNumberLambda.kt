package ui

import app.calls.NetworkState
import app.textutil.withCountryPrefix

class DialNumberLambda(private val number: String) : () -> Unit {
    public override fun invoke() {
        val manager = PlanDialogs.callManager
        // The country prefix is added only under Twilio. Otherwise the number is dialed exactly as
        // given.
        val num = if (PlanDialogs.preferences.isTwilio) withCountryPrefix(number) else number
        if (manager.phoneNumberToCall.currentType() == NetworkState.Type.WIFI) {
            manager.placeCall(num)
        } else {
            manager.placeCall(num)
        }
    }

}
