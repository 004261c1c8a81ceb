/*
 * Shared stateless error listener; returning false makes MediaPlayer call its completion listener
 * after an error.
 */
package app.speech;

import android.media.MediaPlayer;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public static final ErrorListener INSTANCE = new ErrorListener();

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }
}
