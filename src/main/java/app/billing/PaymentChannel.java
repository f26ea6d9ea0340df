/*
 * Bridges Flutter method-channel calls to native code: it stores an app account token on the main
 * activity, generates a 4096-bit RSA key pair, returns its public key as PEM and its private key
 * as Base64, and signs payloads with SHA256withRSA. Key state lives in the activity's
 * keyPairHolder, so generateKeys has to run before getPrivateKey, which otherwise throws at its
 * null check. createSignature takes its key from the call instead, so it accepts any Base64 PKCS#8
 * RSA key, such as the one getPrivateKey returns. Purchase updates from the billing client are
 * only logged.
 */
package app.billing;

import android.util.Base64;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.paynest.motac.MainActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.io.StringWriter;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Iterator;
import java.util.List;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemWriter;
import org.json.JSONObject;

/**
 * Serves as both the method-call handler and the purchases listener; it keeps no state of its own
 * and reads and writes everything through the activity.
 */
public final class PaymentChannel implements MethodChannel.MethodCallHandler, PurchasesUpdatedListener {
    public final MainActivity activity;

    public PaymentChannel(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Logs the app account token of each completed purchase
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Fails fast with a NullPointerException if the instance was built with a null activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
        // A null list means nothing is logged; the billing result is not consulted, so any
        // non-null list is logged whatever its response code.
        if (purchases != null) {
            Iterator<Purchase> it = purchases.iterator();
            while (it.hasNext()) {
                JSONObject purchaseJson = it.next().json;
                // optString returns an empty string for a missing key, never null, so the
                // identifiers object is still built when both keys are absent and the token then
                // logs as empty.
                String accountId = purchaseJson.optString("obfuscatedAccountId");
                String profileId = purchaseJson.optString("obfuscatedProfileId");
                String accountToken = null;
                AccountIdentifiers accountIdentifiers = (accountId == null && profileId == null) ? null : new AccountIdentifiers(accountId, profileId);
                if (accountIdentifiers != null) {
                    accountToken = accountIdentifiers.getObfuscatedAccountId();
                }
                System.out.println(Intrinsics.stringPlus("✅ Purchase Completed - App Account Token: ", accountToken));
            }
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) throws IOException, InvalidKeyException,
            NoSuchAlgorithmException, SignatureException, InvalidKeySpecException {
        Intrinsics.checkNotNullParameter(call, "call");
        String method = call.method;
        MainActivity mainActivity = this.activity;
        // Handled before the key holder is read and returns early, so exactly one reply is sent:
        // success with null, or INVALID_ARGUMENT when the token argument is missing.
        if (Intrinsics.areEqual(method, "setAppAccountToken")) {
            String token = call.argument("token");
            if (token != null) {
                mainActivity.appAccountToken = token;
                System.out.println("✅ App Account Token Set: " + mainActivity.appAccountToken);
                result.success(null);
            } else {
                result.error("INVALID_ARGUMENT", "Token is null", null);
            }
            return;
        }
        KeyPairHolder keyPairHolder = mainActivity.keyPairHolder;
        if (Intrinsics.areEqual(method, "generateKeys")) {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
            keyPairGenerator.initialize(4096);
            KeyPair generatedKeyPair = keyPairGenerator.genKeyPair();
            Intrinsics.checkNotNullExpressionValue(generatedKeyPair, "genKeyPair(...)");
            // Replaces any earlier pair, so later getPrivateKey calls return the new key and keys
            // handed out before no longer match it.
            keyPairHolder.keyPair = generatedKeyPair;
            PublicKey publicKey = generatedKeyPair.getPublic();
            Intrinsics.checkNotNullExpressionValue(publicKey, "getPublic(...)");
            // An RSA public key encodes as X.509 SubjectPublicKeyInfo DER, which is the content
            // the PEM type "PUBLIC KEY" labels.
            PemObject publicPem = new PemObject("PUBLIC KEY", publicKey.getEncoded());
            StringWriter publicPemText = new StringWriter();
            PemWriter publicPemWriter = new PemWriter(publicPemText);
            // Write the PEM block, closing the writer in every case
            try {
                publicPemWriter.writeObject(publicPem);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(publicPemWriter, e);
                }
            }
            // Closing flushes PemWriter's buffer into the StringWriter, so the text is read only
            // after this close; on failure closeFinally closes the writer and attaches any close
            // error to the original exception.
            CloseableKt.closeFinally(publicPemWriter, null);
            String publicKeyPem = publicPemText.toString();
            Intrinsics.checkNotNullExpressionValue(publicKeyPem, "toString(...)");
            keyPairHolder.publicKeyPem = publicKeyPem;
            KeyPair keyPair = keyPairHolder.keyPair;
            Intrinsics.checkNotNull(keyPair);
            PrivateKey privateKey = keyPair.getPrivate();
            Intrinsics.checkNotNullExpressionValue(privateKey, "getPrivate(...)");
            // getEncoded of the private key is PKCS#8 DER, matching the "PRIVATE KEY" PEM type.
            PemObject privatePem = new PemObject("PRIVATE KEY", privateKey.getEncoded());
            StringWriter privatePemText = new StringWriter();
            PemWriter privatePemWriter = new PemWriter(privatePemText);
            try {
                privatePemWriter.writeObject(privatePem);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(privatePemWriter, e);
                }
            }
            CloseableKt.closeFinally(privatePemWriter, null);
            // The private key PEM is built but not kept
            Intrinsics.checkNotNullExpressionValue(privatePemText.toString(), "toString(...)");
            // Reports success only after both PEM blocks were written; any failure above escapes
            // as an exception instead of a result.
            result.success(true);
        } else if (Intrinsics.areEqual(method, "getPublicKey")) {
            // Returns whatever PEM string the holder has; it is set only by generateKeys.
            result.success(keyPairHolder.publicKeyPem);
        } else if (Intrinsics.areEqual(method, "getPrivateKey")) {
            KeyPair keyPair = keyPairHolder.keyPair;
            Intrinsics.checkNotNull(keyPair);
            PrivateKey privateKey = keyPair.getPrivate();
            // With NO_WRAP the key comes back as one line of Base64 PKCS#8 DER, the form
            // createSignature decodes.
            String privateKeyBase64 = Base64.encodeToString(privateKey.getEncoded(), Base64.NO_WRAP);
            Intrinsics.checkNotNullExpressionValue(privateKeyBase64, "encodeToString(...)");
            result.success(privateKeyBase64);
        } else if (Intrinsics.areEqual(method, "createSignature")) {
            String privateKeyBase64 = call.argument("privateKey");
            String payload = call.argument("payload");
            Intrinsics.checkNotNull(privateKeyBase64);
            // Any decoding or key-spec failure here, like a non-RSA or non-PKCS#8 key, propagates
            // out of onMethodCall as an exception rather than as result.error.
            byte[] privateKeyBytes = Base64.decode(privateKeyBase64, Base64.NO_WRAP);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Intrinsics.checkNotNullExpressionValue(privateKey, "generatePrivate(...)");
            // A missing payload fails here, after the key has already been parsed.
            Intrinsics.checkNotNull(payload);
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(privateKey);
            // The signed bytes are the UTF-8 encoding, so a verifier must hash the same UTF-8 form
            // of the payload.
            byte[] payloadBytes = payload.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(payloadBytes, "getBytes(...)");
            signature.update(payloadBytes);
            // A 4096-bit key gives a 512-byte signature, which encodes to 684 Base64 characters on
            // a single line.
            String signatureBase64 = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
            Intrinsics.checkNotNullExpressionValue(signatureBase64, "encodeToString(...)");
            result.success(signatureBase64);
        } else {
            // Any other method name gets error code "1" with an empty details string.
            result.error("1", "Method Not Found", "");
        }
    }
}
