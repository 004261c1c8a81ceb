package tb;

import zb.PlatformRandom;
import zb.RandomBase;

/**
 * Stands for Kotlin's kotlin.internal.PlatformImplementations (the IMPLEMENTATIONS holder):
 * a gives the implementation, b() the platform's default random.
 */
public class b_2 {

    public static final b_2 a = new b_2();

    public RandomBase b() {
        return new PlatformRandom();
    }
}
