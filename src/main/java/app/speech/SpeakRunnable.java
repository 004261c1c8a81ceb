/*
 * Streams Google Translate TTS audio for FavouritesAdapter: it replaces the adapter's player with
 * a new MediaPlayer and plays it once prepared. FavouritesAdapter.speakLanguage runs it on its own
 * thread.
 */
package app.speech;

import android.media.MediaPlayer;
import android.net.Uri;

public class SpeakRunnable implements Runnable {
    public final FavouritesAdapter speechPlayer;
    public final String text;
    public final String languageCode;

    public SpeakRunnable(FavouritesAdapter speechPlayer, String text, String languageCode) {
        this.speechPlayer = speechPlayer;
        this.text = text;
        this.languageCode = languageCode;
    }

    @Override
    public void run() {
        try {
            // Releases any earlier player first, so overlapping requests do not play at once.
            speechPlayer.stopPlayback();
        } catch (Exception ignored) {
        }
        // At most 100 characters of the text go into the TTS request
        String extractUrlComponent;
        if (text.length() > 100) {
            // Example: a 150-character text sends only its first 100 characters; each space
            // becomes %20 because Uri.encode is told to keep spaces.
            extractUrlComponent = "&q=" + Uri.encode(text.substring(0, 100), " ").replaceAll(" ", "%20");
        } else {
            extractUrlComponent = "&q=" + Uri.encode(text, " ").replaceAll(" ", "%20");
        }

        // Assigned before the data source is set, so a failed setup still leaves this player for
        // the next stopPlayback to release.
        speechPlayer.player = new MediaPlayer();
        try {
            speechPlayer.player.setDataSource(speechPlayer.context,
                    Uri.parse("https://translate.google.com/translate_tts?ie=UTF-8" + extractUrlComponent + "&tl=" + languageCode + "&client=tw-ob"));
            speechPlayer.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            // Completion does nothing, so a finished player stays in the field until the next
            // stopPlayback releases it.
            speechPlayer.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                }
            });
            speechPlayer.player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // Returning false makes MediaPlayer call the empty completion listener after
                    // an error.
                    return false;
                }
            });
            speechPlayer.player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
