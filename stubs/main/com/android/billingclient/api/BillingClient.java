package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Play Billing's BillingClient (Google Play services can't be had here): answers on
 * the main looper; purchases are unpaid (USER_CANCELED) unless a test switched them to paid.
 * Owned, unconsumed purchases live in memory for the process, keyed by token.
 */
public class BillingClient {
    private static final String TAG = "BillingClient";

    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static int orderCount;
    private static volatile boolean testPurchasesPaid;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    public interface SkuType {
        String INAPP = "inapp";
    }

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            Log.i(TAG, "setListener");
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            Log.i(TAG, "enablePendingPurchases");
            return this;
        }

        public BillingClient build() {
            Log.i(TAG, "build");
            return new BillingClient(listener);
        }
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        Log.i(TAG, "newBuilder");
        return new Builder();
    }

    /** Only tests call this: true makes launchBillingFlow answer with a paid purchase. */
    public static void setTestPurchasesPaid(boolean paid) {
        Log.i(TAG, "setTestPurchasesPaid: " + paid);
        testPurchasesPaid = paid;
    }

    public boolean isReady() {
        Log.i(TAG, "isReady: " + ready);
        return ready;
    }

    /** 2 when connected, 0 before startConnection. */
    public int getConnectionState() {
        Log.i(TAG, "getConnectionState: " + ready);
        return ready ? 2 : 0;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        Log.i(TAG, "startConnection");
        ready = true;
        post(() -> stateListener.onBillingSetupFinished(ok()));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        Log.i(TAG, "querySkuDetailsAsync: " + params.getSkusList());
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku));
        }
        post(() -> responseListener.onSkuDetailsResponse(ok(), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.getSkuDetails().getSku();
        Log.i(TAG, "launchBillingFlow: " + sku + " paid= " + testPurchasesPaid);
        if (!testPurchasesPaid) {
            BillingResult canceled =
                    new BillingResult(BillingResponseCode.USER_CANCELED, "purchase not paid");
            post(() -> listener.onPurchasesUpdated(canceled, null));
        } else {
            Purchase purchase = new Purchase(sku, "order-" + (++orderCount), UUID.randomUUID().toString());
            owned.put(purchase.getPurchaseToken(), purchase);
            post(() -> listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase)));
        }
        return ok();
    }

    /** OK once per owned token; ITEM_NOT_OWNED for an unknown or already consumed one. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String token = params.getPurchaseToken();
        boolean consumed = owned.remove(token) != null;
        Log.i(TAG, "consumeAsync: " + token + " consumed= " + consumed);
        BillingResult result = consumed
                ? ok()
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "item not owned");
        post(() -> responseListener.onConsumeResponse(result, token));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>(owned.values());
        Log.i(TAG, "queryPurchasesAsync: " + skuType + " " + purchases.size());
        post(() -> responseListener.onQueryPurchasesResponse(ok(), purchases));
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
