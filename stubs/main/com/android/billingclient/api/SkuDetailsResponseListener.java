package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's product-details callback (Google Play services can't be had here). */
@FunctionalInterface
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
