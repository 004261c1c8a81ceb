package app.speech;

import android.media.MediaPlayer;
import android.net.Uri;

import java.util.regex.Pattern;

import app.holders.MainViewHolder;

/**
 * Runs off the main thread for PhraseAdapter. It stops any current playback, then streams the text
 * from the translate TTS endpoint into a new MediaPlayer. PreparedListener and CompletionListener
 * update the row.
 */
public final class SpeechRequest implements Runnable {
    public final PhraseAdapter speechPlayer;
    public final String text;
    public final String languageCode;
    public final MainViewHolder viewHolder;

    public SpeechRequest(PhraseAdapter speechPlayer, String text, String languageCode, MainViewHolder viewHolder) {
        this.speechPlayer = speechPlayer;
        this.text = text;
        this.languageCode = languageCode;
        this.viewHolder = viewHolder;
    }

    @Override 
    public final void run() {
        try {
            // A failure while stopping the old player is swallowed, so a new request always goes
            // ahead.
            speechPlayer.stopPlayback();
        } catch (Exception ignored) {
        }

        // At most 100 characters of the text go into the TTS request
        String obj;
        // For example, a 150-character text sends only characters 0 to 99.
        if (text.length() > 100) {
            String substring = text.substring(0, 100);
            Pattern compile = Pattern.compile(" ");
            // Uri.encode keeps spaces unencoded here, and each one is then rewritten as %20 so the
            // query holds no raw spaces.
            obj = "&q=" + compile.matcher(Uri.encode(substring, " ")).replaceAll("%20");
        } else {
            String str = text;
            Pattern compile = Pattern.compile(" ");
            obj = "&q=" + compile.matcher(Uri.encode(str, " ")).replaceAll("%20");
        }
        // The new player is stored on the adapter before setup, so the next stopPlayback releases
        // it even if setup below throws.
        speechPlayer.player = new MediaPlayer();
        try {
            MediaPlayer mediaPlayer = speechPlayer.player;
            mediaPlayer.setDataSource(speechPlayer.activity, Uri.parse("https://translate.google.com/translate_tts?ie=UTF-8" + obj + "&tl=" + languageCode + "&client=tw-ob"));
            MediaPlayer mediaPlayer2 = speechPlayer.player;
            mediaPlayer2.setOnPreparedListener(new PreparedListener(speechPlayer, viewHolder));
            MediaPlayer mediaPlayer3 = speechPlayer.player;
            mediaPlayer3.setOnCompletionListener(new CompletionListener(speechPlayer, viewHolder));
            MediaPlayer mediaPlayer4 = speechPlayer.player;
            mediaPlayer4.setOnErrorListener(ErrorListener.INSTANCE);
            MediaPlayer mediaPlayer5 = speechPlayer.player;
            // This returns at once. Playback starts only in PreparedListener once the stream is
            // ready.
            mediaPlayer5.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
