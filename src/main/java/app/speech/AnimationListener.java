/*
 * Decides, when a tap animation ends, whether the phrase is spoken at once or only after an
 * interstitial ad. The decision uses the shared tap counter AppConfig.speakCount and the two
 * premium values in the PhraseAdapter's premiumPrefs. Both start and repeat callbacks are no-ops.
 */
package app.speech;

import android.view.animation.Animation;

import app.adconfig.AdUnitIds;
import app.ads.InterstitialAdManager;
import app.callbacks.SpeakAfterAdCallback;
import app.config.AppConfig;
import app.holders.MainViewHolder;

public final class AnimationListener implements Animation.AnimationListener {
    public final PhraseAdapter speechPlayer;
    public final MainViewHolder viewHolder;

    public AnimationListener(PhraseAdapter speechPlayer, MainViewHolder viewHolder) {
        this.speechPlayer = speechPlayer;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Any exception from the counter check, the premium lookup or the ad call is swallowed, so
        // that tap then neither speaks nor shows an ad.
        try {
            // Speak directly for a few taps; after that an interstitial comes first while both premium values are empty
            if (AppConfig.speakCount != 1 && AppConfig.speakCount < 6) {
                // With the counter at 2 the next taps speak at 2, 3, 4 and 5. The tap that finds 6
                // falls through to the ad check. A value of 1 also falls through.
                AppConfig.speakCount++;
                PhraseAdapter.speak(speechPlayer, viewHolder);
            } else if ("".equals(speechPlayer.premiumPrefs.getPurchaseToken()) && "".equals(speechPlayer.premiumPrefs.getSubscriptionToken())) {
                // Resetting to 2 rather than 0 gives exactly four direct speaks (2 to 5) before
                // the next ad check at 6.
                AppConfig.speakCount = 2;
                // The ad call receives the same player and holder wrapped in SpeakAfterAdCallback,
                // so speaking here is left to that callback.
                InterstitialAdManager.getInstance().showInterstitial(AdUnitIds.dailyUsesInterstitialEnable, AdUnitIds.dailyUsesInterstitialPriority, speechPlayer.activity, new SpeakAfterAdCallback(speechPlayer, viewHolder));
            } else {
                // Premium users reach this on every tap once the counter is 1 or at least 6, and
                // the counter is not changed.
                PhraseAdapter.speak(speechPlayer, viewHolder);
            }
        } catch (Exception ignored) {
        }
    }

    @Override 
    public void onAnimationRepeat(Animation animation) {
    }

    @Override 
    public void onAnimationStart(Animation animation) {
    }
}
