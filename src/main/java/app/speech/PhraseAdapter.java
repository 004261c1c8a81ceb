/*
 * Shows a flat list of PhraseItem values as three kinds of rows and lets any phrase be read aloud
 * in English. The item's title and phrase pick the row type, and one MainViewHolder class serves
 * all three layouts, so binding tests which views exist. A tap on an idle phrase plays a short
 * fade, and AnimationListener takes over when it ends. A tap while readyToSpeak is false calls
 * stop instead. Every row shares the one player and the one readyToSpeak flag.
 */
package app.speech;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.toolspadapps.alllanguage.translator.pro.R;

import java.util.ArrayList;

import app.holders.MainViewHolder;
import app.preferences.PhraseStore;
import gb.PhraseItem;

/**
 * Lists the daily uses rows (category headers, phrases with a speak control, separators) and owns
 * the one MediaPlayer that speaks a phrase in English.
 */
public class PhraseAdapter extends RecyclerView.Adapter<MainViewHolder> {
    private static final int HEADER = 0;
    private static final int PHRASE = 1;
    private static final int SEPARATOR = 2;

    public final FragmentActivity activity;
    public final ArrayList<PhraseItem> items;
    public final PhraseStore premiumPrefs;
    /** At most one player; each SpeechRequest releases the previous one before storing its own. */
    public MediaPlayer player;
    /** False from the moment playback starts until it ends or is stopped; a tap then stops it. */
    public boolean readyToSpeak = true;

    public PhraseAdapter(FragmentActivity activity, ArrayList<PhraseItem> items, PhraseStore premiumPrefs) {
        this.activity = activity;
        this.items = items;
        this.premiumPrefs = premiumPrefs;
    }

    /** Speaks the phrase of the holder's row on a worker thread. */
    public static void speak(PhraseAdapter adapter, MainViewHolder holder) {
        String phrase = adapter.items.get(holder.getAdapterPosition()).phrase;
        new Thread(new SpeechRequest(adapter, phrase, "en", holder)).start();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        PhraseItem item = items.get(position);
        // The separator test comes first, so a "@@@" item counts as a separator whatever its
        // phrase holds. Otherwise a null phrase makes a header, for example title "Greetings" with
        // no phrase.
        if ("@@@".equals(item.title)) {
            return SEPARATOR;
        }
        return item.phrase == null ? HEADER : PHRASE;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than HEADER or PHRASE gets the separator layout.
        int layout = viewType == HEADER ? R.layout.daily_uses_header_item
                : viewType == PHRASE ? R.layout.daily_uses_phrase_item : R.layout.daily_uses_separator_item;
        return new MainViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final MainViewHolder holder, int position) {
        PhraseItem item = items.get(position);
        if (holder.titleText != null) {
            holder.titleText.setText(item.title);
        }
        // Only phrase rows have phraseText, so headers and separators return here without a click
        // listener.
        if (holder.phraseText == null) {
            return;
        }
        holder.phraseText.setText(item.phrase);
        // This resets a recycled holder to the idle label, because it may have shown Stop for an
        // earlier row.
        showSpeak(holder);
        holder.speakLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on any phrase row stops the current playback, not only a tap on the row
                // that is speaking.
                if (!readyToSpeak) {
                    stop();
                    return;
                }
                // AnimationListener decides, once the tap animation ends, whether an ad comes first.
                Animation tap = new AlphaAnimation(0.3f, 1f);
                tap.setDuration(200);
                tap.setAnimationListener(new AnimationListener(PhraseAdapter.this, holder));
                view.startAnimation(tap);
            }
        });
    }

    /** Releases the player, stopping it first if it plays. */
    public void stopPlayback() {
        // The local copy keeps the checks and the calls on one player, even if the field changes
        // meanwhile.
        MediaPlayer mediaPlayer = player;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            player = null;
        }
    }

    /** Playback has ended: the row shows its speak control again. */
    public void onSpeakComplete(MainViewHolder holder) {
        stopPlayback();
        readyToSpeak = true;
        // Only this holder is redrawn, unlike stop, which rebinds every row.
        showSpeak(holder);
    }

    /** Stops any playback and redraws the rows, so none shows the stop control. */
    public void stop() {
        stopPlayback();
        readyToSpeak = true;
        // No field records which row shows Stop, so every row is rebound and each bind resets its
        // label.
        notifyDataSetChanged();
    }

    private void showSpeak(MainViewHolder holder) {
        Glide.with(activity).load(R.drawable.stop_speak_white).into(holder.speakIcon);
        holder.speakText.setText(activity.getString(R.string.speak));
    }
}
