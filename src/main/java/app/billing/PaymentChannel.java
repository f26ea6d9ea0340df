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
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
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
 * Replies to calls by their name string and handles purchase lists; any name not matched below
 * gets error code "1".
 */
public final class PaymentChannel implements MethodChannel.MethodCallHandler, PurchasesUpdatedListener {
    public final MainActivity activity;

    public PaymentChannel(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Logs the app account token of each completed purchase
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
        // A null list means no purchases arrived, so nothing is logged.
        if (list != null) {
            Iterator<Purchase> it = list.iterator();
            while (it.hasNext()) {
                JSONObject jSONObject = it.next().json;
                String optString = jSONObject.optString("obfuscatedAccountId");
                String optString2 = jSONObject.optString("obfuscatedProfileId");
                String str = null;
                // Only the account id from these identifiers is logged; the profile id is read but
                // never printed.
                AccountIdentifiers accountIdentifiers = (optString == null && optString2 == null) ? null : new AccountIdentifiers(optString, optString2);
                if (accountIdentifiers != null) {
                    str = accountIdentifiers.getObfuscatedAccountId();
                }
                System.out.println((Object) Intrinsics.stringPlus("✅ Purchase Completed - App Account Token: ", str));
            }
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) throws IOException, InvalidKeyException,
            NoSuchAlgorithmException, SignatureException, InvalidKeySpecException {
        Intrinsics.checkNotNullParameter(call, "call");
        String str = call.method;
        MainActivity mainActivity = this.activity;
        if (Intrinsics.areEqual(str, "setAppAccountToken")) {
            String str2 = (String) call.argument("token");
            // A null token keeps the previous token and replies INVALID_ARGUMENT.
            if (str2 != null) {
                mainActivity.appAccountToken = str2;
                System.out.println((Object) ("✅ App Account Token Set: " + mainActivity.appAccountToken));
                result.success(null);
            } else {
                result.error("INVALID_ARGUMENT", "Token is null", null);
            }
            // Returning here keeps token calls out of the key handling below.
            return;
        }
        boolean isGenerateKeys = Intrinsics.areEqual(str, "generateKeys");
        KeyPairHolder keyPairHolder = mainActivity.keyPairHolder;
        if (isGenerateKeys) {
            keyPairHolder.getClass();
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
            // 4096-bit RSA generation is slow, and it runs within this call before any reply is
            // sent.
            keyPairGenerator.initialize(4096);
            KeyPair keyPairGenKeyPair = keyPairGenerator.genKeyPair();
            Intrinsics.checkNotNullExpressionValue(keyPairGenKeyPair, "genKeyPair(...)");
            // Replaces any earlier pair, so getPrivateKey and later PEMs refer to this pair.
            keyPairHolder.keyPair = keyPairGenKeyPair;
            PublicKey publicKey = keyPairGenKeyPair.getPublic();
            Intrinsics.checkNotNullExpressionValue(publicKey, "getPublic(...)");
            // An RSA public key's getEncoded gives X.509 SubjectPublicKeyInfo DER, which matches
            // the "PUBLIC KEY" label.
            PemObject publicPem = new PemObject("PUBLIC KEY", ((RSAPublicKey) publicKey).getEncoded());
            StringWriter stringWriter = new StringWriter();
            PemWriter publicPemWriter = new PemWriter(stringWriter);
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
            CloseableKt.closeFinally(publicPemWriter, null);
            String string2 = stringWriter.toString();
            Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
            // Kept so getPublicKey replies with the PEM of the latest pair.
            keyPairHolder.publicKeyPem = string2;
            KeyPair keyPair = (KeyPair) keyPairHolder.keyPair;
            Intrinsics.checkNotNull(keyPair);
            PrivateKey privateKey = keyPair.getPrivate();
            Intrinsics.checkNotNullExpressionValue(privateKey, "getPrivate(...)");
            // An RSA private key's getEncoded gives PKCS#8 DER, which matches the "PRIVATE KEY"
            // label.
            PemObject privatePem = new PemObject("PRIVATE KEY", ((RSAPrivateKey) privateKey).getEncoded());
            StringWriter stringWriter2 = new StringWriter();
            PemWriter privatePemWriter = new PemWriter(stringWriter2);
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
            Intrinsics.checkNotNullExpressionValue(stringWriter2.toString(), "toString(...)");
            Boolean boolValueOf = Boolean.TRUE;
            // True is sent only after both PEMs are written; a failure throws out of this method
            // instead of replying.
            result.success(boolValueOf);
        } else if (Intrinsics.areEqual(str, "getPublicKey")) {
            result.success((String) keyPairHolder.publicKeyPem);
        } else if (Intrinsics.areEqual(str, "getPrivateKey")) {
            KeyPair keyPair2 = (KeyPair) keyPairHolder.keyPair;
            Intrinsics.checkNotNull(keyPair2);
            PrivateKey privateKey2 = keyPair2.getPrivate();
            // Flag 2 is NO_WRAP, so the key comes back as one line of Base64 PKCS#8 DER, the form
            // createSignature decodes.
            String strEncodeToString = Base64.encodeToString(privateKey2.getEncoded(), 2);
            Intrinsics.checkNotNullExpressionValue(strEncodeToString, "encodeToString(...)");
            result.success(strEncodeToString);
        } else if (Intrinsics.areEqual(str, "createSignature")) {
            String str3 = (String) call.argument("privateKey");
            String str4 = (String) call.argument("payload");
            Intrinsics.checkNotNull(str3);
            keyPairHolder.getClass();
            // Expects that NO_WRAP Base64 PKCS#8 form; bad Base64 or key bytes throw instead of
            // replying.
            byte[] bArrDecode = Base64.decode(str3, 2);
            PKCS8EncodedKeySpec pKCS8EncodedKeySpec = new PKCS8EncodedKeySpec(bArrDecode);
            PrivateKey privateKeyGeneratePrivate = KeyFactory.getInstance("RSA").generatePrivate(pKCS8EncodedKeySpec);
            Intrinsics.checkNotNullExpressionValue(privateKeyGeneratePrivate, "generatePrivate(...)");
            Intrinsics.checkNotNull(str4);
            // The signature is as long as the key, so a 4096-bit key gives 512 bytes, which is 684
            // Base64 characters.
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(privateKeyGeneratePrivate);
            byte[] bytes = str4.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            signature.update(bytes);
            String strEncodeToString2 = Base64.encodeToString(signature.sign(), 2);
            Intrinsics.checkNotNullExpressionValue(strEncodeToString2, "encodeToString(...)");
            result.success(strEncodeToString2);
        } else {
            result.error("1", "Method Not Found", "");
        }
    }
}
