package com.android.billingclient.api;

/** Stand-in for Play Billing's consume callback (Google Play services can't be had here). */
@FunctionalInterface
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
