package com.android.billingclient.api;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's Purchase (Google Play services can't be had here): one paid product
 * with its order id and token; no account identifiers are attached.
 */
public final class Purchase {
    private static final String TAG = "Purchase";

    public interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String sku;
    private final String orderId;
    private final String purchaseToken;

    Purchase(String sku, String orderId, String purchaseToken) {
        this.sku = sku;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getSkus() {
        Log.i(TAG, "getSkus");
        List<String> skus = new ArrayList<>();
        skus.add(sku);
        return skus;
    }

    public String getOrderId() {
        Log.i(TAG, "getOrderId");
        return orderId;
    }

    public String getPurchaseToken() {
        Log.i(TAG, "getPurchaseToken");
        return purchaseToken;
    }

    public int getPurchaseState() {
        Log.i(TAG, "getPurchaseState");
        return PurchaseState.PURCHASED;
    }

    /** Always null: the billing flow sets no obfuscated account id. */
    public AccountIdentifiers getAccountIdentifiers() {
        Log.i(TAG, "getAccountIdentifiers");
        return null;
    }
}
