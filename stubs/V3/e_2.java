// Hands on to kotlin-stdlib's closing of a Closeable after a block (kotlin.io.CloseableKt).
package V3;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class e_2 {
    public static void f(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
