// Hands on to BouncyCastle's PEM writer.
package C4;

import java.io.IOException;
import java.io.Writer;

import org.bouncycastle.util.io.pem.PemWriter;

public final class b_2 extends PemWriter {
    public b_2(Writer out) {
        super(out);
    }

    public void a(a_2 object) throws IOException {
        writeObject(object);
    }
}
