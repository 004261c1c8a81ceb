/*
 * Tests the main translation screen that MainActivity puts in main_container on start. translate
 * types into inputText, taps send and waits for the output view to fill. Tests then read the
 * output, AppConfig.translateCount, the dbstoring history table, toasts, started activities, the
 * clipboard, and the two language spinners with their saved SpinnerValueFrom and SpinnerValueTo
 * preferences. Playback is checked through ShadowMediaPlayer, using media info registered for the
 * address AppConfig.buildTtsUrl builds.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;

import com.language.translate.all.voice.translator.MainActivity;
import com.language.translate.all.voice.translator.activities.ZoomActivity;
import com.toolspadapps.alllanguage.translator.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

import app.config.AppConfig;
import app.database.AppDatabase;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class TranslationFragmentTest {
    private MainActivity activity;
    private TranslationFragment fragment;

    @Before
    public void setUp() throws Exception {
        activity = Screens.startMain();
        // No menu navigation is needed, because this screen is already the fragment in
        // main_container once MainActivity starts.
        fragment = (TranslationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private void translate(String text) throws Exception {
        fragment.inputText.setText(text);
        fragment.binding.sendBtnLayout.performClick();
        // Sending completes asynchronously, so the wait ends as soon as any output text appears.
        Screens.waitFor(() -> fragment.binding.userTextToId.getText().length() > 0);
    }

    @Test
    public void translatesEnglishToSpanishAndStoresHistory() throws Exception {
        // At 1 the send goes through the interstitial, whose callback translates.
        AppConfig.translateCount = 1;
        // The spinners store positions, and AppConfig.languageNames maps them to names; the
        // default pair is English to Spanish.
        assertEquals("English", AppConfig.languageNames[fragment.binding.fromSpinnerId.getSelectedItemPosition()]);
        assertEquals("Spanish", AppConfig.languageNames[fragment.binding.toSpinnerId.getSelectedItemPosition()]);
        translate("Hello");
        assertEquals("Hola", fragment.binding.userTextToId.getText().toString());
        // The counter moves from 1 to 2 as this translation passes through the interstitial.
        assertEquals(2, AppConfig.translateCount);
        // Each successful translation writes a dbstoring row with the source text and its result.
        try (android.database.Cursor c = AppDatabase.db.rawQuery("select from_text, to_text from dbstoring", null)) {
            c.moveToFirst();
            assertEquals("Hello", c.getString(0));
            assertEquals("Hola", c.getString(1));
        }
    }

    @Test
    public void refusesBlankInputAndOfflineSend() {
        fragment.inputText.setText("   ");
        fragment.binding.sendBtnLayout.performClick();
        // Whitespace-only input is refused with a toast before any connectivity check or request.
        assertEquals("Please Enter text for Translate", ShadowToast.getTextOfLatestToast());
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        fragment.inputText.setText("Hello");
        fragment.binding.sendBtnLayout.performClick();
        assertEquals(activity.getString(R.string.no_conn), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unsupportedPairShowsNoResult() throws Exception {
        // Target position 26 is a pair the service refuses, so the screen shows result_not and
        // leaves the output empty.
        fragment.binding.toSpinnerId.setSelection(26);
        // Idling lets the spinner's selection listener run before the send.
        Screens.idle();
        fragment.inputText.setText("Hello");
        fragment.binding.sendBtnLayout.performClick();
        Screens.waitFor(() -> activity.getString(R.string.result_not).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", fragment.binding.userTextToId.getText().toString());
    }

    @Test
    public void voiceInputFillsTheInputAndTranslatesIt() throws Exception {
        Screens.addRecognizer(activity);
        fragment.binding.voiceBtnLayout.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The recognizer is asked for the source language's locale.
        assertEquals("en-US", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        ArrayList<String> heard = new ArrayList<>();
        heard.add("Good morning");
        // The heard text fills inputText and is translated without another tap.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        Screens.waitFor(() -> fragment.binding.userTextToId.getText().length() > 0);
        assertEquals("Good morning", fragment.inputText.getText().toString());
        assertEquals("Buenos días", fragment.binding.userTextToId.getText().toString());
    }

    @Test
    public void speakTogglesToStopAndTheNextTapStops() throws Exception {
        translate("Hello");
        // A 60-second clip keeps playback running while the test taps again, so the stop comes
        // from the tap and not from completion.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppConfig.buildTtsUrl("Hola", "es")), new ShadowMediaPlayer.MediaInfo(60000, 0));
        fragment.binding.speakId.performClick();
        Screens.waitFor(() -> fragment.binding.speakTextId.getText().toString().equals(activity.getString(R.string.stop_speak)));
        assertNotNull(fragment.getMediaPlayer());
        // The second tap stops playback, restores the speak label and drops the player.
        fragment.binding.speakId.performClick();
        assertEquals(activity.getString(R.string.speak), fragment.binding.speakTextId.getText().toString());
        assertEquals(null, fragment.getMediaPlayer());
    }

    @Test
    public void outputActionsAndShuffle() throws Exception {
        translate("Hello");
        fragment.binding.copyId.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hola", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        fragment.binding.zoomId.performClick();
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZoomActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals("Hola", zoom.getCharSequenceExtra("text").toString());
        Screens.addShareTarget(activity);
        fragment.binding.shareId.performClick();
        assertEquals("Hola", Screens.sharedText(activity));
        // The first tap saves the pair; a second tap on the same pair is recognised as already
        // saved.
        fragment.binding.favouritesId.performClick();
        assertEquals(activity.getString(R.string.save_in_fav), ShadowToast.getTextOfLatestToast());
        fragment.binding.favouritesId.performClick();
        assertEquals("Already Save in Favourites!", ShadowToast.getTextOfLatestToast());
        // cancelId clears only the output, while cancelsBtnLayout clears the input.
        fragment.binding.cancelId.performClick();
        assertEquals("", fragment.binding.userTextToId.getText().toString());
        assertEquals("Hello", fragment.inputText.getText().toString());
        fragment.binding.cancelsBtnLayout.performClick();
        assertEquals("", fragment.inputText.getText().toString());
        // Shuffle exchanges the two spinners' selections and writes both new positions to
        // preferences.
        fragment.binding.shuffleLanguageId.performClick();
        Screens.idle();
        assertEquals(55, fragment.binding.fromSpinnerId.getSelectedItemPosition());
        assertEquals(21, fragment.binding.toSpinnerId.getSelectedItemPosition());
        assertEquals(55, app.preferences.PhraseStore.sharedPreferences.getInt("SpinnerValueFrom", 0));
        assertEquals(21, app.preferences.PhraseStore.sharedPreferences.getInt("SpinnerValueTo", 0));
    }
}
