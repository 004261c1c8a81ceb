package zb;

import java.util.Random;

/**
 * Stands for Kotlin's kotlin.random.AbstractPlatformRandom: a RandomBase that takes its numbers
 * from a java.util.Random supplied by the subclass.
 */
public abstract class a_2 extends RandomBase {

    public abstract Random b();

    @Override
    public int nextBits() {
        return b().nextInt();
    }
}
