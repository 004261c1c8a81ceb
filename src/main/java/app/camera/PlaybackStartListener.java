/*
 * Starts a prepared MediaPlayer for a TranslationFragment and switches the fragment's speak button
 * to its stop look, using the stop_speak image and text.
 */
package app.camera;

import android.media.MediaPlayer;

import com.bumptech.glide.Glide;
import com.toolspadapps.alllanguage.translator.pro.R;

public final class PlaybackStartListener implements MediaPlayer.OnPreparedListener {
    public final TranslationFragment owner;

    public PlaybackStartListener(TranslationFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        TranslationFragment owner = this.owner;
        try {

                player.start();

                try {
                    Glide.with(owner).load(R.drawable.stop_speak_whitee).into(owner.binding.speakImageId);
                    owner.binding.speakTextId.setText(owner.getString(R.string.stop_speak));
                } catch (Exception ignored) {
                }


            // canSpeak is cleared even when the button update fails, because that failure is
            // caught separately. Only a failure in start skips this line.
            owner.canSpeak = false;
        } catch (Exception ignored) {
        }
    }
}
