/*
 * One stateless listener is shared by all players: it starts whichever player it is given, which
 * suits asynchronous preparation.
 */
package app.camera;

import android.media.MediaPlayer;

/** Player listeners shared by the screens that stream audio. */
public final class PlaybackListeners {
    /** Starts playback as soon as the stream is prepared. */
    public static final MediaPlayer.OnPreparedListener PREPARED_LISTENER = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            mediaPlayer.start();
        }
    };

    private PlaybackListeners() {
    }
}
