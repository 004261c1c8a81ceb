package u8;

import android.util.Log;

/** Stands for Crashlytics' Logger: a is the shared one, b() logs at debug level, e() a warning. */
public final class d_2 {
    public static final d_2 a = new d_2("FirebaseCrashlytics");

    private final String tag;

    private d_2(String tag) {
        this.tag = tag;
    }

    public void b(String message) {
        Log.d(tag, message);
    }

    public void e(String message) {
        Log.w(tag, message);
    }
}
