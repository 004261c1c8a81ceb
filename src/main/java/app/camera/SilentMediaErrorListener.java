/*
 * Shared, stateless error listener that returns false, so MediaPlayer treats each error as
 * unhandled and calls its OnCompletionListener.
 */
package app.camera;

import android.media.MediaPlayer;

public final class SilentMediaErrorListener implements MediaPlayer.OnErrorListener {

    public static final SilentMediaErrorListener INSTANCE = new SilentMediaErrorListener();

    @Override
    public final boolean onError(MediaPlayer player, int ignored, int ignored1) {
        return false;
    }
}
