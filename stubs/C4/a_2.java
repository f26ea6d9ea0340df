// Hands on to BouncyCastle's PEM object.
package C4;

import org.bouncycastle.util.io.pem.PemObject;

public final class a_2 extends PemObject {
    public a_2(byte[] content, String type) {
        super(type, content);
    }
}
