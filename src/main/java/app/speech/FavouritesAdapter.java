/*
 * Shows favourite items in a RecyclerView, picking one of two row layouts per item. Row buttons
 * delete from both the FavouriteStore and the list, copy or share the text, reopen MainActivity
 * with it, or speak it. Speaking checks the language code and the network, then starts a
 * SpeakRunnable on a new thread. That runnable calls stopPlayback and stores its new MediaPlayer
 * in player, so at most one player is held at a time. Translation rows delete through callback,
 * which must be a HistoryFragmentCallback.
 */
package app.speech;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryFragmentCallback;
import app.model.FavouriteItem;
import app.network.NetworkUtil;
import app.toast.ToastUtils;
import app.database.FavouriteStore;
import app.config.AppConfig;
import androidx.core.content.ContextCompat;

import com.language.translate.all.voice.translator.MainActivity;
import com.toolspadapps.alllanguage.translator.pro.R;

import java.util.ArrayList;
import java.util.List;

public class FavouritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ClipboardManager clipboard;
    /**
     * This is the list passed in, not a copy, so removals here change the caller's list too.
     */
    public final ArrayList<FavouriteItem> items;
    public final FavouriteStore store;
    /**
     * The only use casts this to HistoryFragmentCallback, so any other implementation throws
     * ClassCastException on cancel. While it is null, the translation-row cancel does nothing.
     */
    public Callback callback;
    /**
     * Written by SpeakRunnable on its worker thread, and stopped and released by stopPlayback.
     */
    public MediaPlayer player;

    public FavouritesAdapter(Context context, ArrayList<FavouriteItem> favouriteItems, FavouriteStore database) {
        this.context = context;
        this.items = favouriteItems;
        this.store = database;
        // The clipboard may be null; the copy action then does nothing.
        this.clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A fromLanguageIndex of 0 selects type 1, the single-text row with the option menu. Any
        // other value selects type 2, the from/to translation row. Example: index 0 gives 1, index
        // 5 gives 2.
        return items.get(position).fromLanguageIndex == 0 ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, set in onCreateViewHolder from the view type, decides which fields are
        // bound.
        if (holder instanceof TranslationViewHolder) {
            TranslationViewHolder translationViewHolder = (TranslationViewHolder) holder;
            FavouriteItem item = this.items.get(position);
            translationViewHolder.favText.setText(item.text);
            translationViewHolder.toFavText.setText(item.translatedText);
            translationViewHolder.toCountryName.setText(item.toLanguageName);
            translationViewHolder.fromCountryName.setText(item.fromLanguageName);
            // Both language indexes index AppConfig.flagIcons directly, so each must lie within that
            // array.
            translationViewHolder.toImage.setImageResource(AppConfig.flagIcons[item.toLanguageIndex]);
            translationViewHolder.fromImage.setImageResource(AppConfig.flagIcons[item.fromLanguageIndex]);
            return;
        }
        ((ExpandedViewHolder) holder).favText.setText(this.items.get(position).text);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the expanded layout and every other type the translation layout,
        // matching getItemViewType.
        return viewType == 1 ? new ExpandedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.favourites_layout_items_preiviou, parent, false)) : new TranslationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.favourites_layout_items, parent, false));
    }

    /**
     * Stops only a player that is still playing, but always releases a non-null one. Nulling the
     * field makes the next speak build a new player instead of reusing a released one.
     */
    public void stopPlayback() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                this.player.stop();
            }
            this.player.release();
            this.player = null;
        }
    }

    /**
     * Holds a row with both texts, both language names and both flags. Its cancel icon deletes the
     * item through the fragment that callback points to.
     */
    public class TranslationViewHolder extends RecyclerView.ViewHolder {
        public TextView toCountryName;
        public TextView fromCountryName;
        public ImageView fromImage;
        public ImageView toImage;
        public TextView toFavText;
        public TextView favText;
        public ImageView cancelIcon;

        public TranslationViewHolder(View itemView) {
            super(itemView);
            this.toCountryName = (TextView) itemView.findViewById(R.id.to_country_name);
            this.fromCountryName = (TextView) itemView.findViewById(R.id.from_country_name);
            this.fromImage = (ImageView) itemView.findViewById(R.id.image_from);
            this.toImage = (ImageView) itemView.findViewById(R.id.image_to);
            this.toFavText = (TextView) itemView.findViewById(R.id.to_fav_text);
            this.favText = (TextView) itemView.findViewById(R.id.fav_text_id);
            LinearLayout favouriteLayout = (LinearLayout) itemView.findViewById(R.id.favourite_layout_id);
            LinearLayout optionLayout = (LinearLayout) itemView.findViewById(R.id.option_id);
            LinearLayout backgroundLayout = (LinearLayout) itemView.findViewById(R.id.bg_lay_id);
            this.cancelIcon = (ImageView) itemView.findViewById(R.id.option_cancel_id);
            ((LinearLayout) itemView.findViewById(R.id.click_translate)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    
                }
            });
            this.cancelIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        // The size check further down reads this adapter's items.
                        List list = items;
                        int adapterPosition = getAdapterPosition();
                        HistoryFragmentCallback historyFragmentCallback = (HistoryFragmentCallback) callback;
                        ArrayList<FavouriteItem> arrayList = historyFragmentCallback.outer.favouriteItems;
                        // Items whose id is -1 are neither deleted from the store nor removed from
                        // the list.
                        if (arrayList.get(adapterPosition).id != -1) {
                            historyFragmentCallback.outer.favouriteStore.delete(arrayList.get(adapterPosition).id);
                            historyFragmentCallback.outer.favouriteItems.remove(adapterPosition);
                            // The removal is announced on the fragment's adapter as a one-item
                            // range at the clicked position.
                            historyFragmentCallback.outer.adapter.notifyItemRangeRemoved(adapterPosition, 1);
                        }
                        // This check runs even when nothing was removed. Once items is empty, the
                        // fragment hides its list and shows its empty layout.
                        if (list.size() == 0) {
                            historyFragmentCallback.outer.listLayout.setVisibility(View.GONE);
                            historyFragmentCallback.outer.emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Holds a text-only row with a collapsible option menu for translate, copy, share, speak and
     * delete.
     */
    public class ExpandedViewHolder extends RecyclerView.ViewHolder {
        public ImageView closeMenuIcon;
        public TextView copyTextView;
        public ImageView copyIcon;
        public ImageView shareIcon;
        public LinearLayout cancelOptionLayout;
        public TextView shareTextView;
        public LinearLayout backgroundLayout;
        public TextView translateTextView;
        public TextView favText;
        public ImageView openMenuIcon;
        public LinearLayout optionLayout;
        public LinearLayout copyOptionLayout;
        public LinearLayout shareOptionLayout;
        public TextView deleteTextView;
        public ImageView translateIcon;
        public LinearLayout favouriteLayout;
        public ImageView deleteIcon;
        public LinearLayout speakOptionLayout;
        public ImageView speakIcon;
        public LinearLayout translateLayout;
        public TextView speakTextView;

        public ExpandedViewHolder(View itemView) {
            super(itemView);
            deleteTextView = (TextView) itemView.findViewById(R.id.d_txt_id);
            deleteIcon = (ImageView) itemView.findViewById(R.id.d_id);
            shareTextView = (TextView) itemView.findViewById(R.id.sh_txt_id);
            shareIcon = (ImageView) itemView.findViewById(R.id.sh_id);
            copyTextView = (TextView) itemView.findViewById(R.id.c_txt_id);
            copyIcon = (ImageView) itemView.findViewById(R.id.c_id);
            speakTextView = (TextView) itemView.findViewById(R.id.s_txt_id);
            speakIcon = (ImageView) itemView.findViewById(R.id.s_id);
            translateTextView = (TextView) itemView.findViewById(R.id.t_txt_id);
            translateIcon = (ImageView) itemView.findViewById(R.id.t_id);
            translateLayout = (LinearLayout) itemView.findViewById(R.id.translate_id);
            favText = (TextView) itemView.findViewById(R.id.fav_text_id);
            favouriteLayout = (LinearLayout) itemView.findViewById(R.id.favourite_layout_id);
            optionLayout = (LinearLayout) itemView.findViewById(R.id.option_id);
            openMenuIcon = (ImageView) itemView.findViewById(R.id.meun_fav_open_id);
            backgroundLayout = (LinearLayout) itemView.findViewById(R.id.bg_lay_id);
            closeMenuIcon = (ImageView) itemView.findViewById(R.id.meun_fav_close_id);
            speakOptionLayout = (LinearLayout) itemView.findViewById(R.id.option_speak_id);
            copyOptionLayout = (LinearLayout) itemView.findViewById(R.id.option_Copy_id);
            shareOptionLayout = (LinearLayout) itemView.findViewById(R.id.option_Share_id);
            cancelOptionLayout = (LinearLayout) itemView.findViewById(R.id.option_cancel_id);
            // One colour, black, tints every option icon and label, and tints the background
            // drawable through AppConfig.applyBackgroundTint.
            int themeColor = ContextCompat.getColor(context, R.color.black);
            closeMenuIcon.setColorFilter(themeColor);
            openMenuIcon.setColorFilter(themeColor);
            deleteTextView.setTextColor(themeColor);
            shareTextView.setTextColor(themeColor);
            copyTextView.setTextColor(themeColor);
            translateTextView.setTextColor(themeColor);
            speakTextView.setTextColor(themeColor);
            copyIcon.setColorFilter(themeColor);
            translateIcon.setColorFilter(themeColor);
            speakIcon.setColorFilter(themeColor);
            shareIcon.setColorFilter(themeColor);
            deleteIcon.setColorFilter(themeColor);
            AppConfig.applyBackgroundTint(this.backgroundLayout.getBackground(), themeColor);
            this.translateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row text travels to MainActivity under the "text" extra. CLEAR_TOP
                    // closes activities above an existing MainActivity in the task.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("text", items.get(getAdapterPosition()).text);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            });
            copyOptionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // TextUtils.isEmpty treats null and "" alike, so both show the not-found
                    // toast.
                    if (!TextUtils.isEmpty(items.get(getAdapterPosition()).text)) {
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(ClipData.newPlainText("text", items.get(getAdapterPosition()).text));
                            ToastUtils.show(context, context.getString(R.string.text_copy));
                        }
                        return;
                    }
                    ToastUtils.show(context, context.getString(R.string.text_not_fnd));
                }
            });
            shareOptionLayout.setOnClickListener(new View.OnClickListener() {
                @Override 
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(items.get(getAdapterPosition()).text)) {
                        // Uses a plain-text SEND intent. The chooser opens only if some app can
                        // handle the intent; otherwise the click returns silently.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", items.get(getAdapterPosition()).text);
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(Intent.createChooser(intent, "Share Text"));
                            return;
                        }
                        return;
                    }
                    ToastUtils.show(context, context.getString(R.string.not_found_for_share));
                }
            });
            this.speakOptionLayout.setOnClickListener(new View.OnClickListener() {
                @Override 
                public void onClick(View view) {
                    // languageIndex must lie within AppConfig.speakCodes.
                    speakLanguage(items.get(getAdapterPosition()).text, AppConfig.speakCodes[items.get(getAdapterPosition()).languageIndex]);
                }
            });
            this.cancelOptionLayout.setOnClickListener(new View.OnClickListener() {
                @Override 
                public void onClick(View view) {
                    // Rows with id -1 are left in place; any other id is deleted from the store,
                    // then from the list.
                    int historyId = items.get(getAdapterPosition()).id;
                    if (historyId != -1) {
                        store.delete(historyId);
                        items.remove(getAdapterPosition());
                        FavouritesAdapter.this.notifyItemRemoved(getAdapterPosition());
                    }
                }
            });
            this.openMenuIcon.setOnClickListener(new View.OnClickListener() {
                @Override 
                public void onClick(View view) {
                    // Opening shows the options and the close icon and hides the open icon; the
                    // close listener below reverses all three.
                    optionLayout.setVisibility(View.VISIBLE);
                    closeMenuIcon.setVisibility(View.VISIBLE);
                    openMenuIcon.setVisibility(View.GONE);
                }
            });
            this.closeMenuIcon.setOnClickListener(new View.OnClickListener() {
                @Override 
                public void onClick(View view) {
                    optionLayout.setVisibility(View.GONE);
                    closeMenuIcon.setVisibility(View.GONE);
                    openMenuIcon.setVisibility(View.VISIBLE);
                }
            });
            this.favouriteLayout.setOnClickListener(new View.OnClickListener() {
                @Override 
                public void onClick(View view) {
                    
                }
            });
        }
    }

    /**
     * Declares no methods; the only use shown casts it to HistoryFragmentCallback.
     */
    public interface Callback {
    }

    /**
     * Speaks the text in the given language off the main thread. Each call starts a new thread,
     * and SpeakRunnable stops the previous player before building its own. Any exception, such as
     * a null code, is swallowed.
     */
    private void speakLanguage(final String text, final String languageCode) {
        try {
            // An empty code shows the not-supported toast and speaks nothing.
            if (languageCode.equals("")) {
                ToastUtils.show(context, this.context.getString(R.string.not_supportt));
                return;
            }
            // Without a connection only the check-network toast is shown, because the audio is
            // streamed from the network.
            if (NetworkUtil.isConnected(this.context)) {
                new Thread(new SpeakRunnable(this, text, languageCode)).start();
            } else {
                ToastUtils.show(this.context, this.context.getString(R.string.check_net));
            }
        } catch (Exception ignored) {
        }
    }
}
