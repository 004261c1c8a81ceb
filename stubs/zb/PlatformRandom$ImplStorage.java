package zb;

import java.util.Random;

/**
 * Stands for Kotlin's thread-local storage inside its fallback platform random: each thread
 * gets its own java.util.Random, made on first use.
 */
public class PlatformRandom$ImplStorage extends ThreadLocal<Random> {

    @Override
    protected Random initialValue() {
        return new Random();
    }
}
