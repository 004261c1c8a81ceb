/*
 * Abstract source of random bits with two static instances. DefaultRandom forwards each nextBits
 * call to platformRandom, which is built from tb.b_2.a.b() when the class initializes.
 */
package zb;

import java.io.Serializable;

public abstract class RandomBase {

    public static final DefaultRandom defaultRandom = new DefaultRandom(null);
    public static final RandomBase platformRandom = tb.b_2.a.b();

    public abstract int nextBits();

    public static final class DefaultRandom extends RandomBase implements Serializable {

        /**
         * The marker argument is ignored.
         */
        public DefaultRandom(kotlin.jvm.internal.DefaultConstructorMarker marker) {

        }

        @Override
        public int nextBits() {
            return RandomBase.platformRandom.nextBits();
        }

    }

}
