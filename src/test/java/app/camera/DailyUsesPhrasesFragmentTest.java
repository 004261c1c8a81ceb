/*
 * Drives the daily-uses phrase screen under Robolectric. Each test opens it from MainActivity,
 * reads rows back through its RecyclerView and PhraseAdapter, and taps row speak controls.
 * Playback runs on ShadowMediaPlayer, and the main looper is advanced by hand so animations and
 * playback completion can happen. The speak counter (AppConfig.speakCount) and the purchase token
 * (PhraseStore) are static or shared state, so tests set them before tapping.
 */
package app.camera;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.language.translate.all.voice.translator.MainActivity;
import com.toolspadapps.alllanguage.translator.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.config.AppConfig;
import app.holders.MainViewHolder;
import app.preferences.PhraseStore;
import app.speech.PhraseAdapter;
import gb.PhraseItem;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class DailyUsesPhrasesFragmentTest {
    private MainActivity activity;
    private DailyUsesPhrasesFragment screen;
    private RecyclerView list;
    private PhraseAdapter adapter;

    @Before
    public void openScreen() throws Exception {
        // Only rows 1 and 2 are ever spoken. Each gets a clip of 1000 ms duration with no
        // preparation delay, so playback can complete once the looper is idled past one second.
        for (String q : new String[] {"I%20am%20sorry.", "Please%20forgive%20me."}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                    "https://translate.google.com/translate_tts?ie=UTF-8&q=" + q + "&tl=en&client=tw-ob"),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        activity = Screens.startMain();
        screen = Screens.open(activity, R.id.menu_daily_uses);
        // binding.second is the phrase list, and the cast requires it to be a RecyclerView.
        list = (RecyclerView) screen.binding.second;
        adapter = (PhraseAdapter) list.getAdapter();
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions without a bound holder, so only
     * rows near the top of the list, the ones used here, are reachable.
     */
    private MainViewHolder row(int position) {
        return (MainViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private String label(int position) {
        return row(position).speakText.getText().toString();
    }

    /** Taps the row's speak control and lets the tap animation end. */
    private void tap(int position) {
        row(position).speakLayout.performClick();
        // Advances the paused main looper's clock, so callbacks posted within that window run now.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Taps the row's speak control and waits until it shows the stop state. */
    private void speak(int position) throws Exception {
        tap(position);
        // Speech starts after the tap returns, so this polls until the row's label switches to
        // Stop.
        Screens.waitFor(() -> "Stop".equals(label(position)));
    }

    @Test
    public void listHasTenCategoriesWithHeadersAndOneSeparatorEach() {
        // 120 rows are 10 categories of 12. In each block of 12, position 0 is the header and
        // position 3 is the @@@ separator; neither has a phrase, which leaves 100 phrase rows. For
        // example, i = 27 gives category 27 / 12 + 1 = 3, and 27 % 12 = 3 makes it a separator.
        assertEquals(120, adapter.getItemCount());
        for (int i = 0; i < 120; i++) {
            PhraseItem item = adapter.items.get(i);
            assertEquals(i, item.id);
            assertEquals(i / 12 + 1, item.category);
            assertEquals(i % 12 == 3, "@@@".equals(item.title));
            assertEquals(i % 12 == 0 || i % 12 == 3, item.phrase == null);
        }
        // Every phrase row, the business category's included, shows its own phrase.
        assertEquals(100, adapter.items.stream().map(item -> item.phrase).filter(phrase -> phrase != null).distinct().count());
        assertEquals("Apologize", row(0).titleText.getText().toString());
        assertEquals("Please forgive me.", row(2).phraseText.getText().toString());
        // The separator row's holder has no phraseText view at all, so the field is null rather
        // than empty.
        assertNull(row(3).phraseText);
        assertEquals("Speak", label(4));
    }

    @Test
    public void speakingShowsStopUntilDoneAndATapStopsIt() throws Exception {
        // At 3 the speak goes straight through and raises the count to 4. A second tap on the same
        // row then stops playback and drops the player.
        AppConfig.speakCount = 3;
        speak(1);
        assertEquals(4, AppConfig.speakCount);
        tap(1);
        assertNull(adapter.player);
        assertEquals("Speak", label(1));

        speak(2);
        // Idling past the 1000 ms clip lets completion fire, which resets the label and clears the
        // player.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("Speak", label(2));
        assertNull(adapter.player);
    }

    @Test
    public void unpaidSpeaksAfterTheInterstitialAndPaidSpeaksAtOnce() throws Exception {
        // At 1 an unpaid tap passes through the interstitial first, yet the phrase is still spoken
        // and the count rises to 2.
        AppConfig.speakCount = 1;
        speak(1);
        assertEquals(2, AppConfig.speakCount);
        tap(1);

        // A stored purchase_token makes the user paid; speaking then leaves the counter untouched,
        // so it stays at 1.
        PhraseStore.sharedPreferences.edit().putString("purchase_token", "token").commit();
        AppConfig.speakCount = 1;
        speak(2);
        assertEquals(1, AppConfig.speakCount);
    }

    @Test
    public void refreshRedrawsTheRowsAndLeavingStopsSpeech() throws Exception {
        // The item is replaced directly in the adapter's list, and refreshPhrases must redraw row
        // 1 within 100 ms of looper time.
        adapter.items.set(1, new PhraseItem("Apologize", "Sorry!", 1, 1));
        screen.refreshPhrases();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Sorry!", row(1).phraseText.getText().toString());

        AppConfig.speakCount = 3;
        speak(2);
        // Popping the back stack while speaking must release the player and set readyToSpeak back
        // to true.
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertNull(adapter.player);
        assertTrue(adapter.readyToSpeak);
    }
}
