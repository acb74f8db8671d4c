// Stand-in for Google Play Billing Library 3.0.x (com.android.billingclient:billing, served by no registry here): what a purchase
// flow buys, and the subscription it replaces.
package com.android.billingclient.api;

public class BillingFlowParams {

    public @interface ProrationMode {
        int UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY = 0;
        int IMMEDIATE_WITH_TIME_PRORATION = 1;
        int IMMEDIATE_AND_CHARGE_PRORATED_PRICE = 2;
        int IMMEDIATE_WITHOUT_PRORATION = 3;
        int DEFERRED = 4;
    }

    private SkuDetails skuDetails;
    private String oldSkuPurchaseToken;

    SkuDetails getSkuDetails() {
        return skuDetails;
    }

    String getOldSkuPurchaseToken() {
        return oldSkuPurchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private SkuDetails skuDetails;
        private String oldSkuPurchaseToken;

        private Builder() {
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        /** The purchase (its token) that this one replaces; PlayStore drops it when the new one goes through. */
        public Builder setOldSku(String oldSku, String purchaseToken) {
            this.oldSkuPurchaseToken = purchaseToken;
            return this;
        }

        /** PlayStore charges nothing, so every mode replaces at once. */
        public Builder setReplaceSkusProrationMode(int replaceSkusProrationMode) {
            return this;
        }

        public BillingFlowParams build() {
            if (skuDetails == null) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            BillingFlowParams params = new BillingFlowParams();
            params.skuDetails = skuDetails;
            params.oldSkuPurchaseToken = oldSkuPurchaseToken;
            return params;
        }
    }
}
