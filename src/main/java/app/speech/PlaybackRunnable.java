/*
 * Builds a Google Translate TTS URL from the text and language code and replaces HistoryAdapter's
 * player with a new MediaPlayer streaming it. Playback starts once asynchronous preparation
 * finishes.
 */
package app.speech;

import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Runs off the main thread for HistoryAdapter. It sends the same TTS request, and on completion
 * clears the speaking flag of the row at speakingPosition.
 */
public class PlaybackRunnable implements Runnable {
    public final HistoryAdapter speechPlayer;
    public final String text;
    public final String languageCode;

    public PlaybackRunnable(HistoryAdapter speechPlayer, String text, String languageCode) {
        this.speechPlayer = speechPlayer;
        this.text = text;
        this.languageCode = languageCode;
    }

    @Override
    public void run() {
        try {
            // Stops the previous playback first, so the field assigned below holds the only live
            // player.
            this.speechPlayer.stopPlayback();
        } catch (Exception ignored) {
        }

        // At most 100 characters of the text go into the TTS request
        String extractUrlComponent;
        // Example: a 150-character text sends only its first 100 characters; a 40-character text
        // is sent whole.
        if (text.length() > 100) {
            String substring = text.substring(0, 100);
            // Uri.encode is told to leave spaces alone, and each space is then turned into %20.
            // Example: "good day" becomes "&q=good%20day".
            extractUrlComponent = "&q=" + Uri.encode(substring, " ").replaceAll(" ", "%20");
        } else {
            extractUrlComponent = "&q=" + Uri.encode(this.text, " ").replaceAll(" ", "%20");
        }

        // The new player is stored before setDataSource. If the data source or a listener fails,
        // the unprepared player stays in the field for the next stopPlayback.
        this.speechPlayer.player = new MediaPlayer();
        try {
            // The language code is appended without encoding.
            this.speechPlayer.player.setDataSource(this.speechPlayer.context, Uri.parse("https://translate.google.com/translate_tts?ie=UTF-8" + extractUrlComponent + "&tl=" + this.languageCode + "&client=tw-ob"));

            this.speechPlayer.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override 
                public void onPrepared(MediaPlayer player) {
                    player.start();
                }
            });

            this.speechPlayer.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override 
                public void onCompletion(MediaPlayer player) {
                    // The position is read when playback ends, not when the request was made, so
                    // the row flagged at that moment is the one cleared.
                    int position = speechPlayer.speakingPosition;
                    // A value of -1 means no row is marked as speaking, so nothing is changed or
                    // redrawn.
                    if (position != -1) {
                        speechPlayer.items.get(position).speaking = false;
                        speechPlayer.notifyItemChanged(speechPlayer.speakingPosition);
                    }
                }
            });

            this.speechPlayer.player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override 
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // Returning false makes MediaPlayer call the completion listener, so the
                    // speaking flag is cleared after an error too.
                    return false;
                }
            });

            // Returns at once; onPrepared starts playback later.
            this.speechPlayer.player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
