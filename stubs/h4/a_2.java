// Hands on to kotlin-stdlib's Random over a java.util.Random (kotlin.random.AbstractPlatformRandom).
package h4;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

public abstract class a_2 extends AbstractPlatformRandom {
    public abstract Random a();

    @Override
    public Random getImpl() {
        return a();
    }
}
