package app.random;

import f4.h_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class SecureRandomProvider extends h4.a_2 {
    @Override
    public final Random a() {
        // Belongs to the calling thread; never share it with other threads.
        ThreadLocalRandom threadLocalRandomCurrent = ThreadLocalRandom.current();
        h_2.d(threadLocalRandomCurrent, "current(...)");
        return threadLocalRandomCurrent;
    }
}
