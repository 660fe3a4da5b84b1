package com.android.billingclient.api;

/** Stand-in for Play Billing's connection callback (Google Play services can't be had here). */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
