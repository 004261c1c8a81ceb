/*
 * Exercises the dictionary screen end to end. Setup points DictionaryTask at the address
 * DictionaryStandIn.start() returns and opens the screen from MainActivity's menu. search types a
 * word, taps search and waits for translateTask to reach FINISHED. Tests then inspect currentText,
 * the WebView's loaded HTML, audioUrl and which icons show. Other tests cover blank and offline
 * input, the dictionary spinner and its saved preference, voice input, speaking, the unpaid lookup
 * counter, and the copy, share, translate and cancel actions.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;

import com.language.translate.all.voice.translator.MainActivity;
import com.toolspadapps.alllanguage.translator.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.callbacks.CallbackAdapter;
import app.preferences.PhraseStore;
import app.tasks.DictionaryTask;
import standin.DictionaryStandIn;
import tasks.TaskState;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class DictionaryFragmentTest {
    private MainActivity activity;
    private DictionaryFragment screen;

    @Before
    public void openScreen() throws Exception {
        // baseUrl is static, so it is set before the screen opens and any lookup is built.
        DictionaryTask.baseUrl = DictionaryStandIn.start();
        activity = Screens.startMain();
        screen = Screens.open(activity, R.id.menu_dictionary);
    }

    private void click(int id) {
        screen.getView().findViewById(id).performClick();
    }

    /** Looks the word up in the selected dictionary (English unless changed) and waits for it. */
    private void search(String word) throws Exception {
        screen.inputText.setText(word);
        click(R.id.search_dic_id);
        // Waiting on the task's status rather than on the views means the assertions see the
        // lookup's final result.
        Screens.waitFor(() -> screen.translateTask.status == TaskState.FINISHED);
    }

    @Test
    public void englishWordShowsWordNetEntry() throws Exception {
        // Position 3 is the default selection, the same fallback used later when reading
        // Dictionary_Spinner.
        assertEquals(3, screen.languageSpinner.getSelectedItemPosition());
        // Surrounding spaces are trimmed before lookup, so currentText begins with the bare word
        // and a newline.
        search(" cat ");
        assertTrue(screen.currentText, screen.currentText.startsWith("cat\n"));
        assertTrue(screen.currentText.contains("feline mammal usually having thick soft fur and no ability to roar"));
        assertTrue(shadowOf(screen.webView).getLastLoadData().data.contains("<li>feline mammal"));
        // A WordNet entry carries no audio address, so audioUrl stays empty.
        assertEquals("", screen.audioUrl);
        assertTrue(screen.cancelIcon.isShown());
        assertFalse(screen.searchIcon.isShown() || screen.sendProgress.isShown());
    }

    @Test
    public void blankInputUnknownWordsAndOfflineShowMessages() throws Exception {
        screen.inputText.setText("   ");
        click(R.id.search_dic_id);
        // Whitespace-only input is refused before any task is created, so translateTask stays null
        // and only the txttt toast appears.
        assertNull(screen.translateTask);
        assertEquals(activity.getString(R.string.txttt), ShadowToast.getTextOfLatestToast());
        search("qwzxv");
        assertEquals("", screen.currentText);
        assertEquals(activity.getString(R.string.result_not), ShadowToast.getTextOfLatestToast());
        screen.inputText.setText("cat");
        // Choosing another dictionary saves its position under Dictionary_Spinner, clears the
        // typed text and changes the hint. Position 11 is Spanish.
        screen.languageSpinner.setSelection(11);
        Screens.idle();
        assertEquals(11, PhraseStore.sharedPreferences.getInt("Dictionary_Spinner", 3));
        assertEquals("", screen.inputText.getText().toString());
        assertEquals("Type a word in Spanish", screen.inputText.getHint().toString());
        // The Spanish dictionary is asked, so an English word has no entry.
        search("cat");
        assertEquals("", screen.currentText);
        // With no active network, the next search tap stops at the connectivity check with
        // check_net.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(R.id.search_dic_id);
        assertEquals(activity.getString(R.string.check_net), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recognisedWordIsSearched() throws Exception {
        // Registers an activity that handles the recognizer intent, so the voice button actually
        // starts one.
        Screens.addRecognizer(activity);
        click(R.id.voice_pick_id);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("en-US", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        ArrayList<String> heard = new ArrayList<>(Collections.singletonList("cat"));
        // A RESULT_OK answer fills the input with the first match and starts a search without
        // another tap.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("cat", screen.inputText.getText().toString());
        Screens.waitFor(() -> screen.translateTask.status == TaskState.FINISHED);
        assertTrue(screen.currentText.contains("feline mammal"));
    }

    @Test
    public void speakTogglesAndEndsWithPlayback() throws Exception {
        // Every data source gets a one-second clip, so whatever address the screen plays can
        // finish.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        search("cat");
        click(R.id.speaking_id);
        assertTrue(screen.speaking);
        MediaPlayer player = screen.mediaPlayer;
        Screens.waitFor(() -> player.isPlaying());
        // A second tap while playing stops and releases the player; a third tap starts a new one.
        click(R.id.speaking_id);
        assertFalse(screen.speaking);
        assertNull(screen.mediaPlayer);
        click(R.id.speaking_id);
        MediaPlayer second = screen.mediaPlayer;
        Screens.waitFor(() -> second.isPlaying());
        assertTrue(screen.speaking);
        // Two seconds runs past the one-second clip, so completion clears speaking.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(screen.speaking);

        // An entry with an audio address streams it instead.
        new CallbackAdapter(screen).displayTranslation("<p>cat</p>", "http://127.0.0.1/cat.mp3");
        click(R.id.speaking_id);
        Screens.idle();
        assertEquals(DataSource.toDataSource("http://127.0.0.1/cat.mp3"), shadowOf(screen.mediaPlayer).getDataSource());
        assertTrue(screen.mediaPlayer.isPlaying());
    }

    @Test
    public void onlyUnpaidLookupsCountTowardsTheInterstitial() throws Exception {
        search("cat");
        // Each unpaid lookup adds one to selectedSpinnerIndex, giving 2 after cat and 3 after dog.
        assertEquals(2, screen.selectedSpinnerIndex);
        search("dog");
        assertEquals(3, screen.selectedSpinnerIndex);
        PhraseStore.sharedPreferences.edit().putString("purchase_token", "paid").commit();
        // Seeding 4 for a paid user shows that a paid lookup leaves the counter unchanged.
        screen.selectedSpinnerIndex = 4;
        search("cat");
        assertEquals(4, screen.selectedSpinnerIndex);
    }

    @Test
    public void entryIsCopiedSharedTranslatedAndCancelled() throws Exception {
        // With nothing looked up, translate starts no activity and only shows text_not_fnd_trans.
        click(R.id.translatee_id);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.text_not_fnd_trans), ShadowToast.getTextOfLatestToast());
        search("cat");
        click(R.id.coping_id);
        assertEquals(screen.currentText, screen.clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Screens.addShareTarget(activity);
        click(R.id.sharing_id);
        assertEquals(screen.currentText, Screens.sharedText(activity));
        click(R.id.translatee_id);
        // Translate hands currentText to MainActivity in the text extra.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(screen.currentText, intent.getStringExtra("text"));
        // Cancel empties both the entry and the input and brings the search icon back.
        click(R.id.cancel_icon);
        assertEquals("", screen.currentText);
        assertEquals("", screen.inputText.getText().toString());
        assertTrue(screen.searchIcon.isShown());
    }
}
