/*
 * Binds history entries to rows and drives spoken playback of each translation. Each HistoryItem
 * carries its own speaking flag, and onBindViewHolder turns that flag into the Speak or Stop
 * label, so speak only flips flags and calls notifyItemChanged to redraw. speakingPosition
 * remembers the last row started, so a new tap can clear that row's flag before marking its own.
 * The audio work runs on a new thread through PlaybackRunnable, which receives this adapter and so
 * shares player with stopPlayback.
 */
package app.speech;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.toolspadapps.alllanguage.translator.pro.R;

import java.util.ArrayList;

import app.config.AppConfig;
import app.network.NetworkUtil;
import app.toast.ToastUtils;
import gb.HistoryItem;

/**
 * The history list. Each row shows both texts with their languages, flags and date, and a speak
 * control that speaks the translation through PlaybackRunnable; one row speaks at a time, and its
 * control shows Stop until playback completes or is stopped.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.RowHolder> {
    public final Context context;
    /**
     * This is the caller's list itself, not a copy, and rows read it on every bind, so any change
     * to it must be followed by a notify call.
     */
    public final ArrayList<HistoryItem> items;
    /** The one player; PlaybackRunnable replaces it after stopPlayback has released the last. */
    public MediaPlayer player;
    /** The row marked as speaking, or -1 when none is. */
    public int speakingPosition = -1;
    public Callback callback;

    public HistoryAdapter(Context context, ArrayList<HistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    /** Stops and releases the player, if there is one. */
    public void stopPlayback() {
        // The null check makes repeated calls harmless, and setting player to null afterwards
        // keeps a released player from being touched again.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        HistoryItem item = items.get(position);
        holder.fromFlag.setImageResource(item.fromImage);
        holder.fromName.setText(item.fromName);
        holder.fromText.setText(item.fromText);
        holder.toFlag.setImageResource(item.toImage);
        holder.toName.setText(item.toName);
        holder.toText.setText(item.toText);
        holder.date.setText(item.dateTime);
        // Recycled holders get their label reset here, so a row scrolled back into view still
        // shows Stop while its item is speaking.
        holder.speak.setText(item.speaking ? R.string.stop_speak : R.string.speak);
    }

    /** Tapping the speaking row stops it; tapping another row speaks that row's translation. */
    private void speak(int position) {
        HistoryItem item = items.get(position);
        // A second tap on the speaking row ends playback and puts its label back, without the
        // language or network checks.
        if (item.speaking) {
            stopPlayback();
            item.speaking = false;
            notifyItemChanged(position);
            return;
        }
        // position is the target language's index, so it picks the translation's TTS code.
        String code = AppConfig.speakCodes[item.position];
        // An empty code means the target language cannot be spoken, so the tap only shows a toast
        // and no flag changes.
        if (code.equals("")) {
            ToastUtils.show(context, context.getString(R.string.not_speak));
            return;
        }
        if (!NetworkUtil.isConnected(context)) {
            ToastUtils.show(context, context.getString(R.string.check_net));
            return;
        }
        // The bounds check guards a list that has shrunk since that row started, where items.get
        // would otherwise throw. Only the old row's flag and label change here; playback is not
        // stopped on this path.
        if (speakingPosition != -1 && speakingPosition < items.size() && items.get(speakingPosition).speaking) {
            items.get(speakingPosition).speaking = false;
            notifyItemChanged(speakingPosition);
        }
        speakingPosition = position;
        item.speaking = true;
        notifyItemChanged(position);
        // Each tap gets a fresh thread, which keeps the network and player setup off the main
        // thread.
        new Thread(new PlaybackRunnable(this, item.toText, code)).start();
    }

    public class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView fromFlag;
        public final TextView fromName;
        public final TextView fromText;
        public final ImageView toFlag;
        public final TextView toName;
        public final TextView toText;
        public final TextView date;
        public final TextView speak;

        public RowHolder(View itemView) {
            super(itemView);
            fromFlag = itemView.findViewById(R.id.history_from_flag);
            fromName = itemView.findViewById(R.id.history_from_name);
            fromText = itemView.findViewById(R.id.history_from_text);
            toFlag = itemView.findViewById(R.id.history_to_flag);
            toName = itemView.findViewById(R.id.history_to_name);
            toText = itemView.findViewById(R.id.history_to_text);
            date = itemView.findViewById(R.id.history_date);
            speak = itemView.findViewById(R.id.history_speak);
            speak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the row is being removed or is not yet laid out, and
                    // passing it to speak would index the list with -1.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        speak(getAdapterPosition());
                    }
                }
            });
        }
    }

    /** Set by HistoryFragment; the list calls nothing on it. */
    public interface Callback {
    }
}
