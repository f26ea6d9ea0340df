/*
 * Runs the payment channel's calls once under Robolectric and prints one line per call: the method
 * name, then either success with its result or the error code and message. The token and payload
 * come from system properties, with defaults when they are unset. The calls follow the needed
 * order: generateKeys runs before the key getters, and the private key read back is passed into
 * createSignature.
 */
package com.paynest.motac;

import io.flutter.embedding.android.FlutterActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program: sets up MainActivity and plays the Dart side through the engine. Run as
 * mvn -B test -Dtest=StartRun -Dtoken=... -Dpayload=...
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    private MainActivity activity;

    @Test
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        call("setAppAccountToken", Collections.singletonMap("token", System.getProperty("token", "account-token-1")));
        // An empty map prints the argument error, and the token set above is kept.
        call("setAppAccountToken", Collections.emptyMap());
        call("generateKeys", null);
        call("getPublicKey", null);
        String privateKey = (String) call("getPrivateKey", null).result;
        Map<String, Object> signatureArguments = new HashMap<>();
        signatureArguments.put("privateKey", privateKey);
        signatureArguments.put("payload", System.getProperty("payload", "order-42"));
        call("createSignature", signatureArguments);
        // An unknown method name prints error 1, Method Not Found.
        call("unknownMethod", null);
    }

    /**
     * A call that got no reply at all has success false and a null code, so it prints as "error
     * null: null".
     */
    private FlutterActivity.Reply call(String method, Object arguments) {
        FlutterActivity.Reply reply = activity.invokeMethod(MainActivity.PAYMENT_CHANNEL, method, arguments);
        if (reply.success) {
            System.out.println(method + " -> success: " + reply.result);
        } else {
            System.out.println(method + " -> error " + reply.errorCode + ": " + reply.errorMessage);
        }
        return reply;
    }
}
