package com.android.billingclient.api;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play Billing's SkuDetailsParams (Google Play services can't be had here): ids and type to look up. */
public final class SkuDetailsParams {
    private static final String TAG = "SkuDetailsParams";

    private final List<String> skusList;

    private SkuDetailsParams(List<String> skusList) {
        this.skusList = skusList;
    }

    public static Builder newBuilder() {
        Log.i(TAG, "newBuilder");
        return new Builder();
    }

    List<String> getSkusList() {
        return skusList;
    }

    public static final class Builder {
        private List<String> skusList = new ArrayList<>();

        private Builder() {
        }

        public Builder setSkusList(List<String> skusList) {
            Log.i(TAG, "setSkusList: " + skusList);
            this.skusList = new ArrayList<>(skusList);
            return this;
        }

        public Builder setType(String type) {
            Log.i(TAG, "setType: " + type);
            return this;
        }

        public SkuDetailsParams build() {
            Log.i(TAG, "build");
            return new SkuDetailsParams(skusList);
        }
    }
}
