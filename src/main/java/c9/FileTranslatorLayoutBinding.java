/*
 * Holds the layout's root and the four views the file translator screen uses, each set once in the
 * constructor. It inflates and looks up nothing, so the caller must pass views taken from that
 * layout.
 */
package c9;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding for fragment_file_translator.xml. */
public final class FileTranslatorLayoutBinding {
    public final LinearLayout root;
    public final LinearLayout clickFileTranslator;
    public final FrameLayout adPlaceholder;
    public final LinearLayout offlineRow;
    public final TextView tvLoading;

    public FileTranslatorLayoutBinding(LinearLayout root, LinearLayout clickFileTranslator, FrameLayout adPlaceholder,
                                       LinearLayout offlineRow, TextView tvLoading) {
        this.root = root;
        this.clickFileTranslator = clickFileTranslator;
        this.adPlaceholder = adPlaceholder;
        this.offlineRow = offlineRow;
        this.tvLoading = tvLoading;
    }
}
