package v8;

import android.os.Bundle;

/** Stands for Crashlytics' AnalyticsEventReceiver: b(name, params) hears one analytics event. */
public interface a_2 {
    void b(String name, Bundle params);
}
