/*
 * Seeds with 42 the Random that b() returns on this thread, and expects defaultRandom.nextBits()
 * to repeat the first three nextInt values of new Random(42). A second thread calling b() must get
 * a different, non-null object.
 */
package zb;

import static org.junit.Assert.*;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class RandomBaseTest {
    @Test
    public void defaultRandomDrawsFromTheThreadsRandom() throws Exception {
        PlatformRandom platform = (PlatformRandom) RandomBase.platformRandom;
        Random mine = platform.b();
        mine.setSeed(42);
        Random expected = new Random(42);
        for (int i = 0; i < 3; i++) assertEquals(expected.nextInt(), RandomBase.defaultRandom.nextBits());
        AtomicReference<Random> other = new AtomicReference<>();
        Thread t = new Thread(() -> other.set(platform.b()));
        t.start();
        t.join();
        assertNotNull(other.get());
        assertNotSame(mine, other.get());
    }
}
