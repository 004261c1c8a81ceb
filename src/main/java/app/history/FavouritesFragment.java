/*
 * Loads every favourite once, when the view is created, then hands the list and the store to
 * FavouritesAdapter and gives the adapter a callback holding this fragment. Whether the list or
 * the empty layout shows is decided only at that point, from the initial list.
 */
package app.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.toolspadapps.alllanguage.translator.pro.R;

import java.util.ArrayList;

import app.database.FavouriteStore;
import app.model.FavouriteItem;
import app.speech.FavouritesAdapter;

/**
 * Lists the saved favourites, newest first; the empty layout stands in for the list when there
 * are none. Two-language rows delete through HistoryFragmentCallback, which reaches these fields.
 */
public class FavouritesFragment extends Fragment {
    public ArrayList<FavouriteItem> favouriteItems;
    public FavouriteStore favouriteStore;
    public FavouritesAdapter adapter;
    public RecyclerView listLayout;
    public LinearLayout emptyLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favourites, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        listLayout = view.findViewById(R.id.fav_recycler_id);
        emptyLayout = view.findViewById(R.id.fav_empty_id);
        // Must come before getAll, since the store opens its database while it is being
        // constructed.
        favouriteStore = new FavouriteStore(requireActivity());
        favouriteItems = favouriteStore.getAll();
        adapter = new FavouritesAdapter(requireActivity(), favouriteItems, favouriteStore);
        // Set before the adapter is attached, so rows bound from here on already have the
        // callback.
        adapter.callback = new HistoryFragmentCallback(this);
        listLayout.setLayoutManager(new LinearLayoutManager(requireActivity()));
        listLayout.setAdapter(adapter);
        boolean empty = favouriteItems.isEmpty();
        listLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // adapter is null if the view was never created; otherwise any playing audio stops when
        // the screen leaves the foreground.
        if (adapter != null) {
            adapter.stopPlayback();
        }
    }
}
