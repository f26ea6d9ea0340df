/*
 * Drives the payment channel through MainActivity as the Dart side would. Each test calls a method
 * by name and checks the recorded reply and the activity's fields. The key test depends on order:
 * generateKeys must run before the key getters and createSignature have anything to return, and
 * the private key read back from the channel is fed into createSignature. Purchase logging is
 * checked by swapping standard output for a buffer.
 */
package app.billing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.paynest.motac.MainActivity;

import io.flutter.embedding.android.FlutterActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentChannelTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() runs onCreate, which calls configureFlutterEngine, so the channel is registered
        // and billingClient exists before any test body runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private FlutterActivity.Reply call(String method, Object arguments) {
        return activity.invokeMethod(MainActivity.PAYMENT_CHANNEL, method, arguments);
    }

    @Test
    public void setAppAccountTokenStoresTheTokenAndRefusesNone() {
        assertTrue(call("setAppAccountToken", Collections.singletonMap("token", "first")).success);
        assertEquals("first", activity.appAccountToken);

        // An empty map has no token entry, so the reply must be the argument error and the earlier
        // token must survive.
        FlutterActivity.Reply reply = call("setAppAccountToken", Collections.emptyMap());
        assertEquals("INVALID_ARGUMENT", reply.errorCode);
        assertEquals("Token is null", reply.errorMessage);
        assertEquals("first", activity.appAccountToken);
    }

    @Test
    public void keysAndSignatures() throws Exception {
        // Before generateKeys the key pair is null. The call must still reply, and with an error
        // rather than success.
        FlutterActivity.Reply early = call("getPrivateKey", null);
        assertTrue(early.replied);
        assertFalse(early.success);

        assertEquals(Boolean.TRUE, call("generateKeys", null).result);
        String pem = (String) call("getPublicKey", null).result;
        assertTrue(pem.startsWith("-----BEGIN PUBLIC KEY-----"));
        // Strips the BEGIN and END armour lines. The MIME decoder then skips the line breaks
        // inside the PEM body.
        byte[] publicBytes = Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
        assertArrayEquals(activity.keyPairHolder.keyPair.getPublic().getEncoded(), publicBytes);

        String privateKey = (String) call("getPrivateKey", null).result;
        // Unlike the PEM, the private key comes back as plain Base64 on one line, which the basic
        // decoder requires.
        assertFalse(privateKey.contains("\n"));
        assertArrayEquals(activity.keyPairHolder.keyPair.getPrivate().getEncoded(), Base64.getDecoder().decode(privateKey));

        Map<String, Object> arguments = new HashMap<>();
        arguments.put("privateKey", privateKey);
        arguments.put("payload", "order-42");
        String signature = (String) call("createSignature", arguments).result;
        // Rebuilds the public key from its X.509 bytes, so the signature over the payload's UTF-8
        // bytes is checked outside the channel.
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicBytes));
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(publicKey);
        verifier.update("order-42".getBytes(StandardCharsets.UTF_8));
        assertTrue(verifier.verify(Base64.getDecoder().decode(signature)));
    }

    @Test
    public void unknownMethodRepliesError1() {
        FlutterActivity.Reply reply = call("refund", null);
        assertEquals("1", reply.errorCode);
        assertEquals("Method Not Found", reply.errorMessage);
    }

    @Test
    public void completedPurchasesLogTheirAccountTokens() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            // Two purchases in one update should log one line each, in list order, showing only
            // each purchase's account id.
            activity.billingClient.deliverPurchases(new BillingResult(), List.of(
                    new Purchase("{\"obfuscatedAccountId\":\"acc-1\",\"obfuscatedProfileId\":\"p-1\"}"),
                    new Purchase("{\"obfuscatedAccountId\":\"acc-2\"}")));
            // A null purchase list must print nothing and must not throw.
            activity.billingClient.deliverPurchases(new BillingResult(), null);
        } finally {
            // Restored in finally so a failing call cannot leave later tests writing into the
            // buffer.
            System.setOut(out);
        }
        assertEquals("✅ Purchase Completed - App Account Token: acc-1\n"
                + "✅ Purchase Completed - App Account Token: acc-2\n", printed.toString("UTF-8"));
    }
}
