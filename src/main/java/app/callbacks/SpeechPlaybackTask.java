/*
 * Plays one dictionary pronunciation off the main thread, since prepare blocks until the source is
 * ready. The task binds to the player the fragment held when the task was built. It compares
 * against that player later, so a stale task never touches the icon of a newer request.
 */
package app.callbacks;

import android.media.MediaPlayer;

import app.camera.DictionaryFragment;

/**
 * Runs on its own thread for the dictionary screen: prepares the player the fragment has just
 * given its data source, and plays it. When playback ends, or the player cannot be prepared, the
 * speak icon goes back to its idle image on the main thread.
 */
public class SpeechPlaybackTask implements Runnable {
    public final DictionaryFragment fragment;
    public final MediaPlayer player;

    public SpeechPlaybackTask(DictionaryFragment fragment) {
        this.fragment = fragment;
        // Captured here rather than read in run, so the identity check in resetIcon compares
        // against the player this task was made for.
        this.player = fragment.mediaPlayer;
    }

    @Override
    public void run() {
        try {
            // Registered before prepare and start so that a completion is never missed.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    resetIcon();
                }
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            // Also reached when the fragment released the player while it was being prepared.
            fragment.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    resetIcon();
                }
            });
        }
    }

    private void resetIcon() {
        try {
            // Only while this player is still the fragment's: a newer request owns the icon.
            if (fragment.mediaPlayer == player) {
                fragment.resetSpeakIcon();
            }
        } catch (Exception ignored) {
        }
    }
}
