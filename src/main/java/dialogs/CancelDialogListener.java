/*
 * Bound to one ConversationFragment, it dismisses that fragment's saveDialog when clicked.
 */
package dialogs;

import android.view.View;

import app.camera.ConversationFragment;

/** The save dialog's No: closes the dialog without saving. */
public class CancelDialogListener implements View.OnClickListener {
    private final ConversationFragment fragment;

    public CancelDialogListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // saveDialog is read at click time, so the listener acts on whichever dialog the fragment
        // holds at that moment.
        fragment.saveDialog.dismiss();
    }
}
