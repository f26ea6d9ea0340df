/*
 * Checks that SecureRandomProvider, used as a Kotlin Random, keeps every draw in range over 1000
 * tries.
 */
package app.random;

import static org.junit.Assert.assertTrue;

import kotlin.random.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecureRandomProviderTest {
    @Test
    public void drawsStayWithinTheBoundGiven() {
        Random random = new SecureRandomProvider();
        for (int i = 0; i < 1000; i++) {
            // nextInt(from, until) excludes the upper bound, so 12 must never appear.
            int draw = random.nextInt(5, 12);
            assertTrue(draw >= 5 && draw < 12);
            long longDraw = random.nextLong(3L);
            assertTrue(longDraw >= 0 && longDraw < 3);
        }
    }
}
