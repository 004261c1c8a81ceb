/*
 * Keeps one eagerly built instance behind a private constructor. Each recorded throwable, with its
 * stack trace, goes to the error log under the CrashReporter tag.
 */
package crash;

import android.util.Log;

/** Records exceptions that the screens catch; this build keeps them in the log. */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e("CrashReporter", "Recorded exception", throwable);
    }
}
