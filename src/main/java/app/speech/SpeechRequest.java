/*
 * Streams Google Translate TTS audio for a PhraseAdapter row. It replaces the adapter's player and
 * wires PreparedListener, CompletionListener and ErrorListener to that player, so the row's view
 * updates on prepare and on completion. Preparation is asynchronous.
 */
package app.speech;

import android.media.MediaPlayer;
import android.net.Uri;

import java.util.regex.Pattern;

import app.holders.MainViewHolder;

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
            // Stops and releases the earlier player before the new one is assigned.
            speechPlayer.stopPlayback();
        } catch (Exception ignored) {
        }

        // At most 100 characters of the text go into the TTS request
        String query;
        if (text.length() > 100) {
            String substring = text.substring(0, 100);
            // Matching a single space with Pattern gives the same result as String.replaceAll in
            // the other runnables. Example: "hi there" becomes "&q=hi%20there".
            Pattern compile = Pattern.compile(" ");
            query = "&q=" + compile.matcher(Uri.encode(substring, " ")).replaceAll("%20");
        } else {
            String str = text;
            Pattern compile = Pattern.compile(" ");
            query = "&q=" + compile.matcher(Uri.encode(str, " ")).replaceAll("%20");
        }
        // The field is replaced before setup, so a failure leaves an unprepared player there.
        speechPlayer.player = new MediaPlayer();
        try {
            // The activity serves as the context, and the language code is appended without
            // encoding.
            speechPlayer.player.setDataSource(speechPlayer.activity, Uri.parse("https://translate.google.com/translate_tts?ie=UTF-8" + query + "&tl=" + languageCode + "&client=tw-ob"));
            // Each listener holds the adapter and this viewHolder, so UI updates go to the row
            // that started the request.
            speechPlayer.player.setOnPreparedListener(new PreparedListener(speechPlayer, viewHolder));
            speechPlayer.player.setOnCompletionListener(new CompletionListener(speechPlayer, viewHolder));
            speechPlayer.player.setOnErrorListener(ErrorListener.INSTANCE);
            speechPlayer.player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
