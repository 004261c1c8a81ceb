package f2;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stands for the analytics-side store that C(id) hands a data id to; here it keeps the ids it
 * was given, in order.
 */
public final class b_2 {
    private final Set<String> ids = new LinkedHashSet<>();

    public synchronized void C(String dataId) {
        ids.add(dataId);
    }
}
