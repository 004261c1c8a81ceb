/*
 * Looks up a daily uses row's views once, when the holder is created, so binding only has to set
 * values.
 */
package app.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.toolspadapps.alllanguage.translator.pro.R;

/**
 * The views of one daily uses row. A header row has only titleText and a separator row none, so
 * the views its layout lacks stay null.
 */
public class MainViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView phraseText;
    public final LinearLayout speakLayout;
    public final ImageView speakIcon;
    public final TextView speakText;

    public MainViewHolder(View itemView) {
        super(itemView);
        // Every lookup runs for every row type, and a missing id yields null rather than an error,
        // so callers must null-check according to the row type.
        titleText = itemView.findViewById(R.id.phrase_title_id);
        phraseText = itemView.findViewById(R.id.phrase_text_id);
        speakLayout = itemView.findViewById(R.id.phrase_speak_layout);
        speakIcon = itemView.findViewById(R.id.phrase_speak_icon);
        speakText = itemView.findViewById(R.id.phrase_speak_text);
    }
}
