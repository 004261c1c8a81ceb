/*
 * Builds and prepares a player for one text on whatever thread runs it. prepareAsync returns at
 * once, and playback begins later in PlaybackStartListener.
 */
package app.speech;

import android.media.MediaPlayer;
import android.net.Uri;

import app.camera.PlaybackStartListener;
import app.camera.SilentMediaErrorListener;
import app.camera.TranslationFragment;
import app.config.AppConfig;

/**
 * Runs off the main thread for TranslationFragment. It streams the text's TTS URL into a new
 * player kept in the fragment's mediaPlayer; PlaybackStartListener starts it and shows the stop
 * state, and completion returns the speak control to its idle state.
 */
public final class SpeakTask implements Runnable {
    public final TranslationFragment owner;
    public final String text;
    public final String languageCode;

    public SpeakTask(TranslationFragment owner, String text, String languageCode) {
        this.owner = owner;
        this.text = text;
        this.languageCode = languageCode;
    }

    @Override
    public void run() {
        MediaPlayer player = new MediaPlayer();
        // Stored before setup, so the fragment's stopSpeaking releases it even if setup fails.
        owner.setMediaPlayer(player);
        try {
            player.setDataSource(owner.requireContext(), Uri.parse(AppConfig.buildTtsUrl(text, languageCode)));
            player.setOnPreparedListener(new PlaybackStartListener(owner));
            player.setOnErrorListener(SilentMediaErrorListener.INSTANCE);
            // On completion the fragment releases the player first, and only then is canSpeak set,
            // so the next tap speaks again.
            player.setOnCompletionListener(finished -> {
                owner.stopSpeaking();
                owner.canSpeak = true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
