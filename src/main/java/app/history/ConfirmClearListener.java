/*
 * Clears the translation history when the confirm button of the clear dialog is tapped. It shows
 * the empty view, empties the in-memory list, deletes every stored row, stops adapter playback and
 * redraws the list, then closes the dialog.
 */
package app.history;

import android.view.View;

import app.database.AppDatabase;

public class ConfirmClearListener implements View.OnClickListener {

    public final HistoryFragment fragment;

    public ConfirmClearListener(HistoryFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View view) {
        // Any exception is swallowed, so a failure partway through leaves the earlier steps done
        // and the dialog possibly still open.
        try {
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
            if (fragment.history != null) {
                if (fragment.history.size() > 0) {
                    fragment.history.clear();
                }
            }
            if (fragment.database != null) {
                // The delete runs through the static AppDatabase.db handle, and the fragment's
                // database field is only checked for null.
                AppDatabase.db.execSQL("delete from dbstoring;");
            }
            if (fragment.adapter != null) {
                fragment.adapter.stopPlayback();
                fragment.adapter.notifyDataSetChanged();
            }
            fragment.dialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
