package com.android.billingclient.api;

import android.util.Log;

/** Stand-in for Play Billing's ConsumeParams (Google Play services can't be had here): the token to consume. */
public final class ConsumeParams {
    private static final String TAG = "ConsumeParams";

    private final String purchaseToken;

    private ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        Log.i(TAG, "newBuilder");
        return new Builder();
    }

    String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class Builder {
        private String purchaseToken;

        private Builder() {
        }

        public Builder setPurchaseToken(String purchaseToken) {
            Log.i(TAG, "setPurchaseToken");
            this.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            Log.i(TAG, "build");
            return new ConsumeParams(purchaseToken);
        }
    }
}
