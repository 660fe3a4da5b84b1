package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's owned-purchases callback (Google Play services can't be had here). */
@FunctionalInterface
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
