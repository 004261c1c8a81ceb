package y4;

import java.util.HashMap;
import java.util.Map;

import v4.c_2;

/**
 * Stands for Google transport's SQLiteEventStore, here kept in memory: c() records events dropped
 * from a log source for a reason, and s() (loadClientMetrics) gives the counts recorded so far,
 * keyed "logSource/REASON".
 */
public final class p_2 implements d_2 {
    /** Stands for the store's Function, applied to a cursor or a database. */
    public interface b_2 {
        Object apply(Object input);
    }

    private final Map<String, Long> dropped = new HashMap<>();

    public synchronized void c(long count, c_2.a_2 reason, String logSource) {
        dropped.merge(logSource + "/" + reason, count, Long::sum);
    }

    @Override
    public synchronized Object s() {
        return new HashMap<>(dropped);
    }
}
