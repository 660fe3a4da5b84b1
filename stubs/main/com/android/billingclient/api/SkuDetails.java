package com.android.billingclient.api;

import android.util.Log;

/** Stand-in for Play Billing's SkuDetails (Google Play services can't be had here): just the product id. */
public final class SkuDetails {
    private static final String TAG = "SkuDetails";

    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        Log.i(TAG, "getSku: " + sku);
        return sku;
    }
}
