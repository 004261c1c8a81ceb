/*
 * Holds the conversation screen's views, each one handed in by the caller through the constructor
 * rather than looked up here. The root stays private behind getRoot; the other fourteen views are
 * public final fields. The tests in this document drive the screen through these fields. The side
 * images start recognition, deleteLayout enters selection mode and cancelAllSelectedItems leaves
 * it. selectCheckAllBoxes toggles every row, and deleteNow removes the checked rows.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_conversation, as view binding generates them. */
public final class ConversationBinding {
    private final RelativeLayout rootView;
    public final LinearLayout btn;
    public final ImageView cancelAllSelectedItems;
    public final ImageView deleteBtn;
    public final RelativeLayout deleteHideLayout;
    public final RelativeLayout deleteLayout;
    public final ImageView deleteNow;
    public final ImageView fromSideId;
    public final Spinner fromSpinnerId;
    public final RecyclerView recyclerview;
    public final ImageView selectCheckAllBoxes;
    public final AppCompatImageView shuffle;
    public final LinearLayout text;
    public final ImageView toSideId;
    public final Spinner toSpinnerId;

    /**
     * After the root, the parameters follow the fields' alphabetical order. Arguments are stored
     * as given with no checks, so two views of the same type passed in swapped order would still
     * compile.
     */
    public ConversationBinding(RelativeLayout rootView, LinearLayout btn, ImageView cancelAllSelectedItems,
                               ImageView deleteBtn, RelativeLayout deleteHideLayout, RelativeLayout deleteLayout,
                               ImageView deleteNow, ImageView fromSideId, Spinner fromSpinnerId,
                               RecyclerView recyclerview, ImageView selectCheckAllBoxes, AppCompatImageView shuffle,
                               LinearLayout text, ImageView toSideId, Spinner toSpinnerId) {
        this.rootView = rootView;
        this.btn = btn;
        this.cancelAllSelectedItems = cancelAllSelectedItems;
        this.deleteBtn = deleteBtn;
        this.deleteHideLayout = deleteHideLayout;
        this.deleteLayout = deleteLayout;
        this.deleteNow = deleteNow;
        this.fromSideId = fromSideId;
        this.fromSpinnerId = fromSpinnerId;
        this.recyclerview = recyclerview;
        this.selectCheckAllBoxes = selectCheckAllBoxes;
        this.shuffle = shuffle;
        this.text = text;
        this.toSideId = toSideId;
        this.toSpinnerId = toSpinnerId;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
