/*
 * Forwards MediaPlayer completion to PhraseAdapter.onSpeakComplete for the row in viewHolder;
 * SpeechRequest registers it on each new player.
 */
package app.speech;

import android.media.MediaPlayer;

import app.holders.MainViewHolder;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final PhraseAdapter speechPlayer;
    public final MainViewHolder viewHolder;

    public CompletionListener(PhraseAdapter speechPlayer, MainViewHolder viewHolder) {
        this.speechPlayer = speechPlayer;
        this.viewHolder = viewHolder;
    }

    @Override 
    public final void onCompletion(MediaPlayer mediaPlayer) {
        speechPlayer.onSpeakComplete(viewHolder);
    }
}
