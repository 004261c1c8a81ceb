package app.ads;

import android.app.Activity;

/**
 * Stand-in for the interstitial ad manager, which wraps an ad network that this build does not
 * have. It shows no ad: every request finishes at once, so the caller's follow-up runs.
 */
public final class InterstitialAdManager {
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    /** Runs once the ad has closed, or at once when no ad is shown. */
    public interface Callback {
        void onFinished();
    }

    private InterstitialAdManager() {
    }

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    public void showInterstitial(boolean enabled, boolean priority, Activity activity, Callback callback) {
        if (callback != null) {
            callback.onFinished();
        }
    }
}
