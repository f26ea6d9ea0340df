// Hands on to kotlin-stdlib's charsets (kotlin.text.Charsets).
package m4;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a_2 {
    public static final Charset a = Charsets.UTF_8;
}
