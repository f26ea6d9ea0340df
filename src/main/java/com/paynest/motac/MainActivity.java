/*
 * Flutter host activity that serves the Dart side's payment calls and takes purchase updates
 * through one PaymentChannel.
 */
package com.paynest.motac;

import app.billing.KeyPairHolder;
import app.billing.PaymentChannel;

import com.android.billingclient.api.BillingClient;

import io.flutter.embedding.android.FlutterActivity;

public class MainActivity extends FlutterActivity {
    public static final String PAYMENT_CHANNEL = "app/payment";

    public String appAccountToken = null;
    public final KeyPairHolder keyPairHolder = new KeyPairHolder();
    public BillingClient billingClient;

    /**
     * Runs from onCreate, so the channel is registered before any call arrives. The channel gets
     * this activity, whose token and key-pair fields the calls update.
     */
    @Override
    public void configureFlutterEngine() {
        // One channel object answers the Dart side's calls and listens for purchases.
        PaymentChannel paymentChannel = new PaymentChannel(this);
        setMethodCallHandler(PAYMENT_CHANNEL, paymentChannel);
        billingClient = new BillingClient(this, paymentChannel);
    }
}
