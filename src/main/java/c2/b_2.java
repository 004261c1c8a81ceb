package c2;

import app.ads.InterstitialAdManager;

/** The ad callback of a screen that has nothing more to do once the ad is over. */
public final class b_2 implements InterstitialAdManager.Callback {
    public static final b_2 r = new b_2();

    private b_2() {
    }

    @Override
    public void onFinished() {
    }
}
