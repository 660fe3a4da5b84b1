package com.android.billingclient.api;

import android.util.Log;

/** Stand-in for Play Billing's BillingResult (Google Play services can't be had here): a code and a message. */
public final class BillingResult {
    private static final String TAG = "BillingResult";

    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        Log.i(TAG, "getResponseCode: " + responseCode);
        return responseCode;
    }

    public String getDebugMessage() {
        Log.i(TAG, "getDebugMessage");
        return debugMessage;
    }
}
