/*
 * Tests HistoryActivity and the history and favourites fragments it hosts. The activity is started
 * with the exact intent MainActivity sends from its history menu item. Rows are seeded into
 * storage through AppDatabase.insertHistory and FavouriteStore.addFavourite before the activity
 * opens, so the lists load them when created. Tests then drive the clear-history dialog, row speak
 * buttons on ShadowMediaPlayer, favourite row actions and back navigation. They check adapter
 * state, the dbstoring table and the favourite store.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.language.translate.all.voice.translator.MainActivity;
import com.language.translate.all.voice.translator.activities.HistoryActivity;
import com.toolspadapps.alllanguage.translator.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.config.AppConfig;
import app.database.AppDatabase;
import app.database.FavouriteStore;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {
    /**
     * Kept so a test can pause the running activity and check that speech stops.
     */
    private ActivityController<HistoryActivity> controller;

    /** Starts HistoryActivity with the intent MainActivity's history menu item sends. */
    private HistoryActivity open() throws Exception {
        // Starting from MainActivity's menu checks that the intent it builds is enough to open the
        // history screen.
        MainActivity main = Screens.startMain();
        shadowOf(main).clickMenuItem(R.id.menu_history);
        Intent intent = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(HistoryActivity.class, intent).setup();
        // Idling lets posted loading work finish before the fragments are read.
        Screens.idle();
        return controller.get();
    }

    private static HistoryFragment history(HistoryActivity activity) {
        return (HistoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.history_container);
    }

    /**
     * Only laid-out positions have a view holder; for any other position the lookup is null and
     * this throws.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void storeTwo() {
        // Two English-to-Spanish rows are inserted through a freshly opened AppDatabase; good
        // night goes in last.
        AppDatabase database = new AppDatabase(RuntimeEnvironment.getApplication()).open();
        database.insertHistory("English", "hello", R.drawable.flag_english, "English", "en", "01-02-2026 09:00AM",
                "Spanish", "hola", R.drawable.flag_spanish, "Spanish", "es", 55);
        database.insertHistory("English", "good night", R.drawable.flag_english, "English", "en", "01-02-2026 10:00PM",
                "Spanish", "buenas noches", R.drawable.flag_spanish, "Spanish", "es", 55);
    }

    @Test
    public void historyListsNewestFirstAndOnlyYesClearsListAndTable() throws Exception {
        storeTwo();
        HistoryActivity activity = open();
        HistoryFragment fragment = history(activity);
        // Newest first: the last row inserted, buenas noches, is at position 0 and hello at
        // position 1.
        assertEquals("buenas noches", text(fragment.recyclerView, 0, R.id.history_to_text));
        assertEquals("hello", fragment.history.get(1).fromText);

        shadowOf(activity).clickMenuItem(R.id.menu_clear_history);
        // No dismisses the dialog and keeps both the list items and the table rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.trans_btn_no).performClick();
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals(2, DatabaseUtils.queryNumEntries(AppDatabase.db, "dbstoring"));

        shadowOf(activity).clickMenuItem(R.id.menu_clear_history);
        ShadowDialog.getLatestDialog().findViewById(R.id.trans_btn_yes).performClick();
        // Yes empties the adapter, shows the empty view and deletes every dbstoring row. A later
        // clear on the empty list only toasts empty_history.
        Screens.idle();
        assertEquals(0, fragment.adapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        assertEquals(0, DatabaseUtils.queryNumEntries(AppDatabase.db, "dbstoring"));
        shadowOf(activity).clickMenuItem(R.id.menu_clear_history);
        assertEquals(activity.getString(R.string.empty_history), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowSpeaksItsTranslationResetsOnCompletionAndStopsWhenLeft() throws Exception {
        // Only row 0's translation, buenas noches in Spanish, gets a one-second clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                        "https://translate.google.com/translate_tts?ie=UTF-8&q=buenas%20noches&tl=es&client=tw-ob"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        storeTwo();
        HistoryFragment fragment = history(open());
        View speak = fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.history_speak);

        speak.performClick();
        Screens.waitFor(() -> fragment.adapter.player != null && fragment.adapter.player.isPlaying());
        assertEquals("Stop", text(fragment.recyclerView, 0, R.id.history_speak));
        // Two seconds runs past the clip, so completion resets the row's speaking flag and its
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(fragment.adapter.items.get(0).speaking);
        assertEquals("Speak", text(fragment.recyclerView, 0, R.id.history_speak));

        speak.performClick();
        Screens.waitFor(() -> fragment.adapter.player != null && fragment.adapter.player.isPlaying());
        // Pausing the activity mid-playback must release the player and clear the row's flag.
        controller.pause();
        assertNull(fragment.adapter.player);
        assertFalse(fragment.adapter.items.get(0).speaking);
    }

    @Test
    public void favouriteIsCopiedSharedSpokenTranslatedAndEitherRowKindDeletes() throws Exception {
        FavouriteStore store = new FavouriteStore(RuntimeEnvironment.getApplication());
        // The first favourite has both languages. The second has text only, with empty target
        // fields, and although it is added last it is shown at position 0.
        store.addFavourite("Good morning", 21, "English", 21, "Buenos dias", "Spanish", 55);
        store.addFavourite("See you", 21, "", 0, "", "", 0);
        HistoryActivity activity = open();
        FavouritesFragment fragment = (FavouritesFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.favourites_container);
        View textOnly = fragment.listLayout.findViewHolderForAdapterPosition(0).itemView;
        View twoLanguage = fragment.listLayout.findViewHolderForAdapterPosition(1).itemView;

        textOnly.findViewById(R.id.option_Copy_id).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("See you", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Screens.addShareTarget(activity);
        textOnly.findViewById(R.id.option_Share_id).performClick();
        assertEquals("See you", Screens.sharedText(activity));
        textOnly.findViewById(R.id.translate_id).performClick();
        Intent translate = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), translate.getComponent().getClassName());
        assertEquals("See you", translate.getStringExtra("text"));
        // The clip is registered for exactly the en address of the text, so the data-source check
        // proves which address the text-only row plays.
        String url = AppConfig.buildTtsUrl("See you", "en");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        textOnly.findViewById(R.id.option_speak_id).performClick();
        Screens.waitFor(() -> fragment.adapter.player != null && fragment.adapter.player.isPlaying());
        assertEquals(DataSource.toDataSource(url), shadowOf(fragment.adapter.player).getDataSource());

        // Cancel deletes the favourite from the store, not just from the list, leaving only Good
        // morning.
        textOnly.findViewById(R.id.option_cancel_id).performClick();
        assertEquals(1, store.getAll().size());
        assertEquals("Good morning", store.getAll().get(0).text);

        // A two-language row deletes the same way; once the store is empty the empty layout shows.
        twoLanguage.findViewById(R.id.option_cancel_id).performClick();
        assertTrue(store.getAll().isEmpty());
        assertEquals(View.VISIBLE, fragment.emptyLayout.getVisibility());
    }

    @Test
    public void backFinishesThroughTheInterstitialCallback() throws Exception {
        HistoryActivity activity = open();
        // Back goes through the interstitial callback, which finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
