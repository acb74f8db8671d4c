// Stand-in for Google Play Billing Library 3.0.x (com.android.billingclient:billing, served by no registry here).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
