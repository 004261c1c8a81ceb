/*
 * Closes the fragment's clear-history dialog without touching the list or the stored rows.
 */
package app.history;

import android.view.View;

public class DismissListener implements View.OnClickListener {

    public final HistoryFragment fragment;

    public DismissListener(HistoryFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View view) {
        fragment.dialog.dismiss();
    }

}
