/*
 * Binds ChatMessage rows and owns the single speech player. Tapping a row's speak control calls
 * speak, which first stops any current playback and then either toggles off or starts streaming.
 * stopSpeaking is the one exit path, used on toggle, completion, error and setup failure, and it
 * refreshes the affected row. Selection lives in ConversationFragment.selectedItems, which the
 * check boxes edit directly.
 */
package app.speech;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.toolspadapps.alllanguage.translator.pro.R;

import java.util.List;

import app.camera.ConversationFragment;
import app.config.AppConfig;
import app.network.NetworkUtil;
import app.toast.ToastUtils;
import crash.CrashReporter;
import model.ChatMessage;

/**
 * The conversation's messages, newest first: each row shows the spoken text and its translation
 * with their languages' flags, a check box while AppConfig.selectionMode is on, and a speak control
 * that streams the translation's speech. One player serves all rows.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    public final Context context;
    public final List<ChatMessage> messages;
    public MediaPlayer player;
    /** The message being spoken, or null. */
    public ChatMessage speakingMessage;

    public ChatAdapter(Context context, List<ChatMessage> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        // A saved chat whose JSON held no list leaves the screen without one.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        ChatMessage message = messages.get(position);
        // From-side messages (type 1) sit at the start, to-side ones at the end.
        ((LinearLayout) holder.itemView).setGravity(Gravity.CENTER_VERTICAL | (message.type == 1 ? Gravity.START : Gravity.END));
        holder.bubble.setBackgroundColor(message.type == 1 ? 0xFFE3F2FD : 0xFFE8F5E9);
        holder.text.setText(message.text);
        holder.translation.setText(message.translation);
        // textLanguage and translationLanguage index AppConfig.flagIcons directly, so they must
        // lie within its 67 entries.
        holder.textFlag.setImageResource(AppConfig.flagIcons[message.textLanguage]);
        holder.translationFlag.setImageResource(AppConfig.flagIcons[message.translationLanguage]);
        holder.check.setVisibility(AppConfig.selectionMode ? View.VISIBLE : View.GONE);
        // The checked state is recomputed from the shared selection set on each bind, so a
        // recycled row doesn't carry another message's tick.
        holder.check.setChecked(ConversationFragment.selectedItems.contains(message));
        // Compared by reference: only the exact message object being spoken shows stop_speak.
        holder.speak.setImageResource(message == speakingMessage ? R.drawable.stop_speak : R.drawable.stop_speak_white);
    }

    /** Speaks the message's translation, or stops it when that message is already speaking. */
    public void speak(ChatMessage message) {
        // Captured before stopSpeaking, which clears speakingMessage, so a second tap on the same
        // message only stops it.
        boolean wasSpeaking = message == speakingMessage;
        stopSpeaking();
        if (wasSpeaking) {
            return;
        }
        // For example, a translation in language 12 finds an empty speak code and gets the
        // not_speak toast without touching the network.
        String code = AppConfig.speakCodes[message.translationLanguage];
        // The checks run in this order, so an empty translation is reported before an unsupported
        // language or a missing connection.
        if (TextUtils.isEmpty(message.translation)) {
            ToastUtils.show(context, context.getString(R.string.txt_speak_no_fnd));
        } else if (code.isEmpty()) {
            ToastUtils.show(context, context.getString(R.string.not_speak));
        } else if (!NetworkUtil.isConnected(context)) {
            ToastUtils.show(context, context.getString(R.string.check_net));
        } else {
            player = new MediaPlayer();
            // Set before setup so that stopSpeaking in the catch can find and refresh the row if
            // setup fails.
            speakingMessage = message;
            try {
                player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
                player.setDataSource(AppConfig.buildTtsUrl(message.translation, code));
                player.setOnPreparedListener(MediaPlayer::start);
                player.setOnCompletionListener(mp -> stopSpeaking());
                player.setOnErrorListener((mp, what, extra) -> {
                    stopSpeaking();
                    // Returning true marks the error as handled, so MediaPlayer doesn't also call
                    // the completion listener.
                    return true;
                });
                player.prepareAsync();
                // Redraws the row now, so its control switches to stop_speak while the audio
                // loads.
                notifyItemChanged(messages.indexOf(message));
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
                stopSpeaking();
            }
        }
    }

    /** Releases the player, if any, and shows the speaking row's control as idle again. */
    public void stopSpeaking() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (speakingMessage != null) {
            // The index is read before speakingMessage is cleared; -1 means the message has left
            // the list, and then no row is refreshed.
            int position = messages.indexOf(speakingMessage);
            speakingMessage = null;
            if (position >= 0) {
                notifyItemChanged(position);
            }
        }
    }

    /**
     * An inner class, so its listeners reach the messages and speak of the adapter that created
     * it.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout bubble;
        public final TextView text;
        public final TextView translation;
        public final ImageView textFlag;
        public final ImageView translationFlag;
        public final CheckBox check;
        public final ImageView speak;

        public ChatViewHolder(View itemView) {
            super(itemView);
            bubble = itemView.findViewById(R.id.chat_bubble);
            text = itemView.findViewById(R.id.chat_text);
            translation = itemView.findViewById(R.id.chat_translation);
            textFlag = itemView.findViewById(R.id.chat_text_flag);
            translationFlag = itemView.findViewById(R.id.chat_translation_flag);
            check = itemView.findViewById(R.id.chat_check);
            speak = itemView.findViewById(R.id.chat_speak);
            check.setOnClickListener(view -> {
                // The adapter position is read at click time rather than bind time, so the
                // listener stays correct after rows move.
                ChatMessage message = messages.get(getAdapterPosition());
                if (check.isChecked()) {
                    ConversationFragment.selectedItems.add(message);
                } else {
                    ConversationFragment.selectedItems.remove(message);
                }
            });
            speak.setOnClickListener(view -> speak(messages.get(getAdapterPosition())));
        }
    }
}
