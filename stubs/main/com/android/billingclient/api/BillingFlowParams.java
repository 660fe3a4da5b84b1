package com.android.billingclient.api;

import android.util.Log;

/** Stand-in for Play Billing's BillingFlowParams (Google Play services can't be had here): the product to buy. */
public final class BillingFlowParams {
    private static final String TAG = "BillingFlowParams";

    private final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        Log.i(TAG, "newBuilder");
        return new Builder();
    }

    SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public static final class Builder {
        private SkuDetails skuDetails;

        private Builder() {
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            Log.i(TAG, "setSkuDetails");
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            Log.i(TAG, "build");
            return new BillingFlowParams(skuDetails);
        }
    }
}
