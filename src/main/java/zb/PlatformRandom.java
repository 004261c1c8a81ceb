/*
 * Returns the Random held in storage, cast from whatever get() yields.
 */
package zb;

import java.util.Random;

public final class PlatformRandom extends a_2 {
    public final PlatformRandom$ImplStorage storage = new PlatformRandom$ImplStorage();

    @Override
    public Random b() {
        Object o = storage.get();
        return (Random)o;
    }

}
