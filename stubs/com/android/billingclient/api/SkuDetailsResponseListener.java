// Stand-in for Google Play Billing Library 3.0.x (com.android.billingclient:billing, served by no registry here).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
