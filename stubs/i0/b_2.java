// Hands on to kotlin-stdlib's string concatenation (kotlin.jvm.internal.Intrinsics).
package i0;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 {
    public static String h(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }
}
