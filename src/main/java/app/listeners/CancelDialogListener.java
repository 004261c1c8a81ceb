/*
 * Hides the soft keyboard when the view it is attached to is clicked; the fragment passed in is
 * not kept.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/** A tap on the translation screen's scroll area closes the soft keyboard. */
public class CancelDialogListener implements View.OnClickListener {
    public CancelDialogListener(Fragment fragment) {
    }

    @Override
    public void onClick(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Any view in the window supplies the token; flag 0 hides the keyboard however it was
            // shown.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
