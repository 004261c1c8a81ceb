/*
 * Defers speech until after the interstitial: the adapter and row are captured at construction and
 * passed to the static PhraseAdapter.speak when onFinished fires.
 */
package app.callbacks;

import app.ads.InterstitialAdManager;
import app.holders.MainViewHolder;
import app.speech.PhraseAdapter;

/** Speaks the row's phrase once the interstitial placed before it has closed. */
public final class SpeakAfterAdCallback implements InterstitialAdManager.Callback {
    private final PhraseAdapter speechPlayer;
    private final MainViewHolder viewHolder;

    public SpeakAfterAdCallback(PhraseAdapter speechPlayer, MainViewHolder viewHolder) {
        this.speechPlayer = speechPlayer;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onFinished() {
        PhraseAdapter.speak(speechPlayer, viewHolder);
    }
}
