/*
 * Starts playback once PhraseAdapter's player is prepared, then switches the row to its stop
 * state: it clears readyToSpeak, loads the stop icon into speakIcon and sets the stop label.
 */
package app.speech;

import android.media.MediaPlayer;

import com.bumptech.glide.Glide;
import com.toolspadapps.alllanguage.translator.pro.R;

import app.holders.MainViewHolder;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final PhraseAdapter speechPlayer;
    public final MainViewHolder viewHolder;

    public PreparedListener(PhraseAdapter speechPlayer, MainViewHolder viewHolder) {
        this.speechPlayer = speechPlayer;
        this.viewHolder = viewHolder;
    }

    @Override 
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Playback starts before the UI update, so a failure while loading the icon or the label
        // does not block the audio.
        mediaPlayer.start();
        try {
            speechPlayer.readyToSpeak = false;
            Glide.with(speechPlayer.activity).load(R.drawable.stop_speak_whitee).into(viewHolder.speakIcon);
            viewHolder.speakText.setText(speechPlayer.activity.getString(R.string.stop_speak));
        } catch (Exception ignored) {
        }
    }
}
