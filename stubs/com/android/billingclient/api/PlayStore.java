// Stand-in for Google Play Billing Library 3.0.x (com.android.billingclient:billing, served by no registry here): the Play store
// side, in memory. It sells nothing until a test lists products (addProduct); a purchase flow ends USER_CANCELED unless a test
// sets another answer for the next one (setNextPurchaseResult; OK buys the item). No purchases are owned at start.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PlayStore {
    private static final Map<String, SkuDetails> products = new LinkedHashMap<>();
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static final List<String> launched = new ArrayList<>();
    private static int setupResult = BillingClient.BillingResponseCode.OK;
    private static int nextPurchaseResult = BillingClient.BillingResponseCode.USER_CANCELED;
    private static int orders;

    private PlayStore() {
    }

    // ---- Hooks

    /** Lists a product for sale: type is "subs" or "inapp"; price as Play shows it, e.g. "₩12,000". */
    public static synchronized void addProduct(String sku, String type, String price, String title) {
        try {
            JSONObject json = new JSONObject().put("productId", sku).put("type", type).put("price", price)
                    .put("title", title).put("description", title);
            products.put(sku, new SkuDetails(json.toString()));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The answer to the next purchase flow only: OK buys the item; any other code ends the flow with that code. */
    public static synchronized void setNextPurchaseResult(int responseCode) {
        nextPurchaseResult = responseCode;
    }

    /** The answer to the next connection set-up, e.g. BILLING_UNAVAILABLE; OK by default. */
    public static synchronized void setSetupResult(int responseCode) {
        setupResult = responseCode;
    }

    /** The purchases owned now of one type ("subs" or "inapp"). */
    public static synchronized List<Purchase> getOwned(String type) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase p : owned.values()) {
            SkuDetails details = products.get(p.getSku());
            if (details != null && details.getType().equals(type)) {
                list.add(p);
            }
        }
        return list;
    }

    /** The SKUs of every purchase flow launched, oldest first. */
    public static synchronized List<String> getLaunchedSkus() {
        return new ArrayList<>(launched);
    }

    /** Back to the first state: no products, no purchases, default answers. */
    public static synchronized void reset() {
        products.clear();
        owned.clear();
        launched.clear();
        setupResult = BillingClient.BillingResponseCode.OK;
        nextPurchaseResult = BillingClient.BillingResponseCode.USER_CANCELED;
    }

    // ---- What the client asks

    static final class Answer {
        final BillingResult result;
        final List<Purchase> purchases;

        Answer(BillingResult result, List<Purchase> purchases) {
            this.result = result;
            this.purchases = purchases;
        }
    }

    static synchronized int setupResult() {
        return setupResult;
    }

    static synchronized List<SkuDetails> products(String type, List<String> skus) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : skus) {
            SkuDetails details = products.get(sku);
            if (details != null && details.getType().equals(type)) {
                list.add(details);
            }
        }
        return list;
    }

    static synchronized Answer buy(String packageName, SkuDetails details, String replacedToken) {
        launched.add(details.getSku());
        int code = nextPurchaseResult;
        nextPurchaseResult = BillingClient.BillingResponseCode.USER_CANCELED;
        if (code != BillingClient.BillingResponseCode.OK) {
            return new Answer(result(code, code == BillingClient.BillingResponseCode.USER_CANCELED ? "" : "Purchase failed."), null);
        }
        if (!products.containsKey(details.getSku())) {
            return new Answer(result(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase."), null);
        }
        for (Purchase p : owned.values()) {
            if (p.getSku().equals(details.getSku())) {
                return new Answer(result(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned."), null);
            }
        }
        try {
            orders++;
            boolean subscription = BillingClient.SkuType.SUBS.equals(details.getType());
            JSONObject json = new JSONObject().put("orderId", "GPA.0000-0000-0000-" + orders).put("packageName", packageName)
                    .put("productId", details.getSku()).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString()).put("autoRenewing", subscription).put("acknowledged", false);
            Purchase purchase = new Purchase(json.toString(), "");
            if (replacedToken != null) {
                owned.remove(replacedToken);
            }
            owned.put(purchase.getPurchaseToken(), purchase);
            List<Purchase> list = new ArrayList<>();
            list.add(purchase);
            return new Answer(result(BillingClient.BillingResponseCode.OK, ""), list);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized BillingResult consume(String token) {
        if (owned.remove(token) == null) {
            return result(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
        }
        return result(BillingClient.BillingResponseCode.OK, "");
    }

    static synchronized BillingResult acknowledge(String token) {
        Purchase purchase = owned.get(token);
        if (purchase == null) {
            return result(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
        }
        try {
            JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
            owned.put(token, new Purchase(json.toString(), purchase.getSignature()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result(BillingClient.BillingResponseCode.OK, "");
    }

    static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
