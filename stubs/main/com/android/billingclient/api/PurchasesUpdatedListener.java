package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's purchase-update callback (Google Play services can't be had here). */
@FunctionalInterface
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
