/*
 * Provides one shared callback whose onFinished does nothing; the private constructor keeps
 * INSTANCE the only instance.
 */
package c2;

import app.ads.InterstitialAdManager;

/** The ad callback of a screen that has nothing more to do once the ad is over. */
public final class NoOpAdCallback implements InterstitialAdManager.Callback {
    public static final NoOpAdCallback INSTANCE = new NoOpAdCallback();

    private NoOpAdCallback() {
    }

    @Override
    public void onFinished() {
    }
}
