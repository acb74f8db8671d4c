// Stand-in for Google Play Billing Library 3.0.x (com.android.billingclient:billing, served by no registry here): the Play store
// side, in memory. It sells nothing until a test lists products (addProduct), and it charges nothing: a purchase flow ends
// USER_CANCELED unless a test gives the answer to the next one (setCheckout: a checkout that only tests hold, which makes the
// purchase). No purchases are owned at start.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PlayStore {
    private static final Map<String, SkuDetails> products = new LinkedHashMap<>();
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static final List<String> launched = new ArrayList<>();
    private static int setupResult = BillingClient.BillingResponseCode.OK;
    private static Checkout checkout;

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

    /** Answers a purchase flow for an item on sale and not owned: its result and the purchases it makes (null for none). */
    public interface Checkout {
        Answer pay(String packageName, SkuDetails details);
    }

    /** The checkout of the next purchase flow only; with none (the default) the flow ends USER_CANCELED. */
    public static synchronized void setCheckout(Checkout next) {
        checkout = next;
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
        checkout = null;
    }

    // ---- What the client asks

    public static final class Answer {
        final BillingResult result;
        final List<Purchase> purchases;

        public Answer(BillingResult result, List<Purchase> purchases) {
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
        Checkout paying = checkout;
        checkout = null;
        if (paying == null) {
            return new Answer(result(BillingClient.BillingResponseCode.USER_CANCELED, ""), null);
        }
        if (!products.containsKey(details.getSku())) {
            return new Answer(result(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase."), null);
        }
        for (Purchase p : owned.values()) {
            if (p.getSku().equals(details.getSku())) {
                return new Answer(result(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned."), null);
            }
        }
        Answer answer = paying.pay(packageName, details);
        if (answer.purchases != null) {
            if (replacedToken != null) {
                owned.remove(replacedToken);
            }
            for (Purchase p : answer.purchases) {
                owned.put(p.getPurchaseToken(), p);
            }
        }
        return answer;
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
