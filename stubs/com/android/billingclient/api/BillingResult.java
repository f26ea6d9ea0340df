// Stand-in for the billing library's billing result.
package com.android.billingclient.api;

public final class BillingResult {
}
