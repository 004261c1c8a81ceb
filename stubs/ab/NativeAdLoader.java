package ab;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the native ad loader, which wraps an ad network that this build does not have. It
 * loads no ad: the placeholder it is given stays empty.
 */
public final class NativeAdLoader {
    public NativeAdLoader(Activity activity) {
    }

    public void load(boolean priority, FrameLayout placeholder, String adName) {
        placeholder.removeAllViews();
    }
}
