/*
 * One object serves both Play Billing callbacks and turns each into the same Boolean callback. The
 * stored kind is not read here, and the consume callback's purchaseToken is dropped.
 */
package app.listener

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener

/**
 * Answers a consume (kind 1) or acknowledge (kind 2) request with whether Play said OK.
 */
class BillingResponseListener(
    private val listener: (Boolean) -> Unit,
    private val kind: Int,
) : ConsumeResponseListener, AcknowledgePurchaseResponseListener {

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String?) {
        // Response code 0 is BillingResponseCode.OK; every other code, such as a cancel or a
        // service error, reports false.
        listener(billingResult.responseCode == 0)
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        listener(billingResult.responseCode == 0)
    }
}
