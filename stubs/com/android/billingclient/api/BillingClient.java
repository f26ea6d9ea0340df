// Stand-in for the billing library's client. Billing is not rebuilt: the store has no purchases, so
// nothing reaches the listener but a test's own call to deliverPurchases.
package com.android.billingclient.api;

import android.content.Context;

import java.util.List;

import y0.f_2;
import y0.m_2;

public final class BillingClient {
    private final m_2 listener;

    public BillingClient(Context context, m_2 listener) {
        this.listener = listener;
    }

    public void deliverPurchases(f_2 billingResult, List<Purchase> purchases) {
        listener.f(billingResult, purchases);
    }
}
