// Stand-in for Google Play Billing Library 3.0.x (com.android.billingclient:billing, served by no registry here): the client's
// connection to PlayStore. Answers reach the listeners on the main thread, as from Play.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

final class BillingClientImpl extends BillingClient {
    private final Context context;
    private final PurchasesUpdatedListener purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean connected;

    BillingClientImpl(Context context, PurchasesUpdatedListener purchasesListener) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.purchasesListener = purchasesListener;
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Set-up is answered from PlayStore at once, so isReady is already true before the
        // listener runs, unlike the library, which is ready only once its Play service has bound;
        // nothing here ever calls onBillingServiceDisconnected.
        int code = PlayStore.setupResult();
        connected = code == BillingResponseCode.OK;
        main.post(() -> listener.onBillingSetupFinished(PlayStore.result(code, code == BillingResponseCode.OK ? "" : "Billing service unavailable on device.")));
    }

    @Override
    public void endConnection() {
        connected = false;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!connected) {
            main.post(() -> listener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        List<SkuDetails> found = PlayStore.products(params.getSkuType(), params.getSkusList());
        main.post(() -> listener.onSkuDetailsResponse(PlayStore.result(BillingResponseCode.OK, ""), found));
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!connected) {
            return new Purchase.PurchasesResult(disconnected(), null);
        }
        return new Purchase.PurchasesResult(PlayStore.result(BillingResponseCode.OK, ""), new ArrayList<>(PlayStore.getOwned(skuType)));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            BillingResult result = disconnected();
            main.post(() -> purchasesListener.onPurchasesUpdated(result, null));
            return result;
        }
        // The activity is ignored and no screen opens, unlike the library, which starts Play's
        // purchase screen from it.
        PlayStore.Answer answer = PlayStore.buy(context.getPackageName(), params.getSkuDetails(), params.getOldSkuPurchaseToken());
        main.post(() -> purchasesListener.onPurchasesUpdated(answer.result, answer.purchases));
        return PlayStore.result(BillingResponseCode.OK, "");
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingResult result = connected ? PlayStore.consume(params.getPurchaseToken()) : disconnected();
        main.post(() -> listener.onConsumeResponse(result, params.getPurchaseToken()));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = connected ? PlayStore.acknowledge(params.getPurchaseToken()) : disconnected();
        main.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private static BillingResult disconnected() {
        return PlayStore.result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
    }
}
