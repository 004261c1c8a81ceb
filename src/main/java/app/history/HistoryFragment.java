/*
 * Shows the stored translation history as a list in reverse cursor order and offers a dialog that
 * erases it. onCreateView only inflates the layout and checks that the empty view and the list
 * exist. onViewCreated opens the database, reads every row into history and attaches a
 * HistoryAdapter when there is at least one row. showClearDialog wires ConfirmClearListener and
 * DismissListener to the dialog buttons. Those listeners reach back into this fragment's public
 * fields, so onViewCreated must run before the dialog is shown. onPause stops any playback the
 * adapter is running.
 */
package app.history;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.toolspadapps.alllanguage.translator.pro.R;

import androidx.viewbinding.ViewBindings;

import app.preferences.PhraseStore;

import fb.HistoryActions;

import gb.HistoryItem;

import app.speech.HistoryAdapter;

import app.database.AppDatabase;

import java.util.ArrayList;

public class HistoryFragment extends Fragment implements HistoryActions {
    public FragmentActivity activity;
    public LinearLayout emptyView;
    public RecyclerView recyclerView;
    /**
     * This holds null when no rows were read, because onViewCreated overwrites it with the cursor
     * result, so every reader checks it for null first.
     */
    public ArrayList<HistoryItem> history;
    public HistoryAdapter adapter;
    /**
     * A new dialog is created on each showClearDialog call, and both listeners dismiss whichever
     * instance is stored here at that time.
     */
    public AlertDialog dialog;
    public AppDatabase database;
    /**
     * The view is inflated once and reused by every dialog, so it must be detached from its old
     * parent before a new dialog can take it.
     */
    public View dialogView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // Both the empty view and the list have to be present in the layout
        int missingId = R.id.his_empty_id;
        // The first failing check decides the reported id: a missing empty view reports its own
        // id, and otherwise the id switches to the list's.
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.his_empty_id) != null) {
            missingId = R.id.histry_recycler_id;
            if ((RecyclerView) ViewBindings.findChildViewById(view, R.id.histry_recycler_id) != null) {
                // The cast assumes that the root of the layout is a RelativeLayout.
                return (RelativeLayout) view;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // activity keeps its earlier value when getActivity() returns null.
        if (getActivity() != null) {
            activity = getActivity();
        }

        PhraseStore.prepare(activity);

        LayoutInflater inflater = LayoutInflater.from(activity);
        dialogView = inflater.inflate(R.layout.dialog_history_layout, null);

        emptyView = view.findViewById(R.id.his_empty_id);
        recyclerView = view.findViewById(R.id.histry_recycler_id);

        // open() is called before the query below, which reads through the static AppDatabase.db
        // handle and not through this instance.
        database = new AppDatabase(activity);
        database.open();
        // This empty list is overwritten after the query, so history ends up null when nothing was
        // read.
        history = new ArrayList<>();

        // Read the stored entries from the last row to the first
        ArrayList<HistoryItem> records = null;
        Cursor cursor = null;
        try {
            // The query is distinct and has no selection, grouping or ordering, so it returns
            // every row in the cursor's default order.
            cursor = AppDatabase.db.query(true, "dbstoring",
                    new String[]{"`id`", "`from_lang`", "`from_text`", "`from_image_country`",
                            "`from_name_country`", "`from_code`", "`datetime_text`", "`to_lang`", "`to_text`",
                            "`to_image_country`", "`to_name_country`", "`to_code`", "`position`"}, null, null,
                    null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // Starting at the last row and stepping back until isBeforeFirst reverses the
                // cursor order, so rows returned as 1, 2, 3 end up in records as 3, 2, 1.
                cursor.moveToLast();
                records = new ArrayList<>();
                while (!cursor.isBeforeFirst()) {
                    records.add(new HistoryItem(cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getString(cursor.getColumnIndex("from_lang")),
                            cursor.getString(cursor.getColumnIndex("from_text")),
                            cursor.getInt(cursor.getColumnIndex("from_image_country")),
                            cursor.getString(cursor.getColumnIndex("from_name_country")),
                            cursor.getString(cursor.getColumnIndex("from_code")),
                            cursor.getString(cursor.getColumnIndex("datetime_text")),
                            cursor.getString(cursor.getColumnIndex("to_lang")),
                            cursor.getString(cursor.getColumnIndex("to_text")),
                            cursor.getInt(cursor.getColumnIndex("to_image_country")),
                            cursor.getString(cursor.getColumnIndex("to_name_country")),
                            cursor.getString(cursor.getColumnIndex("to_code")),
                            cursor.getInt(cursor.getColumnIndex("position"))));
                    cursor.moveToPrevious();
                }
            }
        } catch (Exception ignored) {
        } finally {
            // The cursor is closed on every path, and a failed read leaves records null or only
            // partly filled.
            if (cursor != null) {
                cursor.close();
            }
        }
        history = records;
        // With no rows the visibility from the layout is left as it is, and the adapter stays
        // null, which onPause and ConfirmClearListener both check.
        if (history != null) {
            if (history.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                adapter = new HistoryAdapter(activity, history);
                recyclerView.setAdapter(adapter);
                // The anonymous Callback overrides nothing.
                adapter.callback = new HistoryAdapter.Callback() {
                };
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            // After the list is cleared speakingPosition can be out of range; that exception ends
            // this block.
            try {
                adapter.stopPlayback();
                // Reset the entry that was active when the fragment was left
                if (adapter.items.get(adapter.speakingPosition).speaking) {
                    adapter.items.get(adapter.speakingPosition).speaking = false;
                    adapter.notifyItemChanged(adapter.speakingPosition);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void showClearDialog() {
        // Only a non-empty history opens the dialog, and a null or empty history shows a toast
        // instead.
        if (history != null && history.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            if (dialogView == null)
                dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_history_layout, null);
            // The reused view may still sit inside the previous dialog's container, and removing
            // all the parent's children frees it so it can be added to the new dialog.
            if (dialogView.getParent() != null) {
                ((ViewGroup) dialogView.getParent()).removeAllViews();
            }
            TextView yes = dialogView.findViewById(R.id.trans_btn_yes);
            TextView no = dialogView.findViewById(R.id.trans_btn_no);

            yes.setOnClickListener(new ConfirmClearListener(this));
            no.setOnClickListener(new DismissListener(this));
            builder.setView(dialogView);
            dialog = builder.create();

            // The back button can cancel the dialog, but a tap outside it does not.
            dialog.setCancelable(true);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            Toast.makeText(activity, getString(R.string.empty_history), Toast.LENGTH_SHORT).show();
        }
    }
}
