package com.android.billingclient.api;

import android.util.Log;

/** Stand-in for Play Billing's AccountIdentifiers (Google Play services can't be had here): the obfuscated account id. */
public final class AccountIdentifiers {
    private static final String TAG = "AccountIdentifiers";

    private final String obfuscatedAccountId;

    AccountIdentifiers(String obfuscatedAccountId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public String getObfuscatedAccountId() {
        Log.i(TAG, "getObfuscatedAccountId");
        return obfuscatedAccountId;
    }
}
