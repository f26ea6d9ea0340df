// Stand-in for the billing library's client. Billing is not rebuilt: the store has no purchases, so
// nothing reaches the listener but a test's own call to deliverPurchases.
package com.android.billingclient.api;

import android.content.Context;

import java.util.List;

public final class BillingClient {
    private final PurchasesUpdatedListener listener;

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void deliverPurchases(BillingResult billingResult, List<Purchase> purchases) {
        listener.onPurchasesUpdated(billingResult, purchases);
    }
}
