package app.billing;

import java.security.KeyPair;

/**
 * The key pair of the last generateKeys call and its public key's PEM; both null before it.
 */
public final class KeyPairHolder {
    /**
     * generateKeys sets this; it stays null until that call.
     */
    public KeyPair keyPair;
    /**
     * Its Base64 body decodes to keyPair's public key encoding.
     */
    public String publicKeyPem;
}
