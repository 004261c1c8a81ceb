/*
 * Holds typed references to the translation layout's views, each looked up once by id from the
 * root view passed to bind. Callers keep the binding and reach views through its final fields
 * instead of repeating lookups.
 */
package com.toolspadapps.alllanguage.translator.pro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.toolspadapps.alllanguage.translator.pro.R;

/** The views of fragment_translation, as view binding generates them from the layout's ids. */
public final class FragmentTranslationBinding {
    public final LinearLayout root;
    public final Spinner fromSpinnerId;
    public final Spinner toSpinnerId;
    public final TextView shuffleLanguageId;
    public final ScrollView scrollId;
    public final EditText editTextId;
    public final LinearLayout voiceBtnLayout;
    public final LinearLayout cancelsBtnLayout;
    public final LinearLayout sendBtnLayout;
    public final ProgressBar progressId;
    public final TextView textTranslate;
    public final TextView userTextToId;
    public final LinearLayout speakId;
    public final ImageView speakImageId;
    public final TextView speakTextId;
    public final TextView copyId;
    public final TextView shareId;
    public final TextView zoomId;
    public final LinearLayout favouritesId;
    public final ImageView favouritesCheckId;
    public final TextView cancelId;

    /**
     * Private, so bind is the only way in. The root is cast to LinearLayout, so a layout whose top
     * view has another type fails here with ClassCastException. Each findViewById searches the
     * root's subtree and yields null for an id absent from it.
     */
    private FragmentTranslationBinding(View root) {
        this.root = (LinearLayout) root;
        fromSpinnerId = root.findViewById(R.id.from_spinner_id);
        toSpinnerId = root.findViewById(R.id.to_spinner_id);
        shuffleLanguageId = root.findViewById(R.id.shuffle_language_id);
        scrollId = root.findViewById(R.id.scroll_id);
        editTextId = root.findViewById(R.id.edit_text_id);
        voiceBtnLayout = root.findViewById(R.id.voice_btn_layout);
        cancelsBtnLayout = root.findViewById(R.id.cancels_btn_layout);
        // Ids must match the layout exactly, including the capitals in Send_btn_layout, Copy_id
        // and Share_id.
        sendBtnLayout = root.findViewById(R.id.Send_btn_layout);
        progressId = root.findViewById(R.id.progress_id);
        textTranslate = root.findViewById(R.id.text_translate);
        userTextToId = root.findViewById(R.id.user_text_to_id);
        speakId = root.findViewById(R.id.speak_id);
        speakImageId = root.findViewById(R.id.speak_image_id);
        speakTextId = root.findViewById(R.id.speak_text_id);
        copyId = root.findViewById(R.id.Copy_id);
        shareId = root.findViewById(R.id.Share_id);
        zoomId = root.findViewById(R.id.zoom_id);
        favouritesId = root.findViewById(R.id.favourites_id);
        favouritesCheckId = root.findViewById(R.id.favourites_check_id);
        cancelId = root.findViewById(R.id.cancel_id);
    }

    /**
     * Every call repeats all the lookups and returns a new binding, so the view passed in must
     * already be inflated from fragment_translation.
     */
    public static FragmentTranslationBinding bind(View root) {
        return new FragmentTranslationBinding(root);
    }
}
