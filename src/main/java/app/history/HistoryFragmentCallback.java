/*
 * Carries a reference to FavouritesFragment so the adapter's delete handling can reach its list,
 * store and layouts.
 */
package app.history;

import app.speech.FavouritesAdapter;

/** FavouritesAdapter's callback: gives a two-language row's delete the favourites screen. */
public class HistoryFragmentCallback implements FavouritesAdapter.Callback {
    public final FavouritesFragment outer;

    public HistoryFragmentCallback(FavouritesFragment outer) {
        this.outer = outer;
    }
}
