/*
 * Supplies Kotlin's platform random source by returning the calling thread's ThreadLocalRandom, so
 * each thread draws from its own generator.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

public final class SecureRandomProvider extends AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom threadRandom = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(threadRandom, "current(...)");
        return threadRandom;
    }
}
