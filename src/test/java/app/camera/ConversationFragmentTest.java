/*
 * Runs the conversation screen inside MainActivity under Robolectric and answers the speech
 * recognizer with canned phrases. It then checks the chat rows, toasts, dialogs, stored spinner
 * positions and playback. Static state such as AppConfig.selectionMode, AppConfig.clickCount and
 * ConversationFragment.selectedItems is read directly, and it can outlive one fragment.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.language.translate.all.voice.translator.MainActivity;
import com.toolspadapps.alllanguage.translator.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

import app.config.AppConfig;
import app.preferences.PhraseStore;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class ConversationFragmentTest {
    private MainActivity activity;
    private ConversationFragment fragment;

    @Before
    public void setUp() throws Exception {
        activity = Screens.startMain();
        fragment = Screens.open(activity, R.id.menu_conversation);
        Screens.addRecognizer(activity);
        // The shuffle test expects the from spinner to be at 21 while the to spinner is at this
        // 55.
        fragment.toSpinner.setSelection(55);
        Screens.idle();
    }

    /** Taps a side's microphone, answers the recognizer with the heard text and waits for the message. */
    private Intent hear(View side, String heard) throws Exception {
        // The count is read before the tap, so the wait below ends only once a new message has
        // been added after the asynchronous translation.
        int before = fragment.chatAdapter.getItemCount();
        side.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> results = new ArrayList<>();
        results.add(heard);
        // The answer carries the heard phrase as the only entry of EXTRA_RESULTS.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
        Screens.waitFor(() -> fragment.chatAdapter.getItemCount() > before);
        // The request is returned so callers can check which EXTRA_LANGUAGE the side asked for.
        return request;
    }

    private View row(ConversationFragment shown, int position) {
        Screens.idle();
        // An exact 1080 by 1920 measure and layout creates the view holders; without it,
        // findViewHolderForAdapterPosition returns null.
        shown.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        shown.recyclerView.layout(0, 0, 1080, 1920);
        return shown.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void heardSpeechBecomesTheTopMessageAndItsTranslationIsSpoken() throws Exception {
        // At 1 the tap goes through the interstitial, whose callback starts recognition; then directly.
        AppConfig.clickCount = 1;
        // The to side asks for es-ES and the from side for en-US, and each tap raises clickCount
        // by one: 1 to 2, then 2 to 3.
        assertEquals("es-ES", hear(fragment.binding.toSideId, "Buenos días").getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(2, AppConfig.clickCount);
        assertEquals("en-US", hear(fragment.binding.fromSideId, "Hello").getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(3, AppConfig.clickCount);
        // The newest message sits at position 0, so the later Hello is on top and the earlier
        // phrase is at 1.
        View top = row(fragment, 0);
        assertEquals("Hello", text(top, R.id.chat_text));
        assertEquals("Hola", text(top, R.id.chat_translation));
        assertEquals(R.drawable.flag_spanish, shadowOf(((ImageView) top.findViewById(R.id.chat_translation_flag)).getDrawable()).getCreatedFromResId());
        assertEquals("Good morning", text(row(fragment, 1), R.id.chat_translation));
        // The stop icon on the top row shows that its translation is being spoken as soon as it
        // arrives.
        assertEquals(R.drawable.stop_speak_white, shadowOf(((ImageView) top.findViewById(R.id.chat_speak)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, fragment.emptyStateLayout.getVisibility());

        String url = AppConfig.buildTtsUrl("Hola", "es");
        // Registering media info for this exact URL lets the shadow player prepare it: 1000 ms
        // long, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        top.findViewById(R.id.chat_speak).performClick();
        Screens.idle();
        assertEquals(DataSource.toDataSource(url), shadowOf(fragment.chatAdapter.player).getDataSource());
        assertTrue(fragment.chatAdapter.player.isPlaying());
    }

    @Test
    public void blankSpeechOfflineTapAndEmptyChatShowMessages() throws Exception {
        // Saving with no messages only toasts no_chat.
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        assertEquals(activity.getString(R.string.no_chat), ShadowToast.getTextOfLatestToast());
        fragment.binding.fromSideId.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> results = new ArrayList<>();
        results.add("");
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
        // A blank heard phrase toasts tnfft and leaves currentTask null.
        assertEquals(activity.getString(R.string.tnfft), ShadowToast.getTextOfLatestToast());
        assertNull(fragment.currentTask);
        // With no active network, the tap toasts check_net and the recognizer is never started.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        fragment.binding.toSideId.performClick();
        assertEquals(activity.getString(R.string.check_net), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void shuffleSwapsTheSpinnersAndEachStoresItsPosition() {
        // Shuffle swaps positions 21 and 55 and writes each spinner's new position under its own
        // preference key.
        fragment.binding.shuffle.performClick();
        Screens.idle();
        assertEquals(55, fragment.fromSpinner.getSelectedItemPosition());
        assertEquals(21, fragment.toSpinner.getSelectedItemPosition());
        assertEquals(55, PhraseStore.sharedPreferences.getInt("SpinnerValueFromConversation", -1));
        assertEquals(21, PhraseStore.sharedPreferences.getInt("SpinnerValueToConversation", -1));
    }

    @Test
    public void deletesTheSelectedMessagesThenShowsTheEmptyState() throws Exception {
        hear(fragment.binding.fromSideId, "Hello");
        hear(fragment.binding.fromSideId, "Goodbye");
        // deleteLayout enters selection mode and cancelAllSelectedItems leaves it, hiding the row
        // checkboxes again.
        fragment.binding.deleteLayout.performClick();
        fragment.binding.cancelAllSelectedItems.performClick();
        assertFalse(AppConfig.selectionMode);
        assertEquals(View.GONE, row(fragment, 0).findViewById(R.id.chat_check).getVisibility());
        fragment.binding.deleteLayout.performClick();
        assertEquals(View.VISIBLE, row(fragment, 0).findViewById(R.id.chat_check).getVisibility());
        fragment.binding.deleteNow.performClick();
        assertEquals(activity.getString(R.string.plz_select), ShadowToast.getTextOfLatestToast());
        // Row 1 is the older Hello. Deleting it leaves Goodbye at 0, and the screen stays in
        // selection mode since deleteNow is still visible.
        row(fragment, 1).findViewById(R.id.chat_check).performClick();
        fragment.binding.deleteNow.performClick();
        assertEquals(1, fragment.chatAdapter.getItemCount());
        assertEquals("Goodbye", text(row(fragment, 0), R.id.chat_text));
        assertEquals(View.VISIBLE, fragment.binding.deleteNow.getVisibility());

        // Select all toggles: the second click empties selectedItems and the third checks every
        // row again.
        fragment.binding.selectCheckAllBoxes.performClick();
        fragment.binding.selectCheckAllBoxes.performClick();
        assertTrue(ConversationFragment.selectedItems.isEmpty());
        fragment.binding.selectCheckAllBoxes.performClick();
        fragment.binding.deleteNow.performClick();
        // Deleting the last row shows the empty state, hides the delete bar and ends selection
        // mode.
        assertEquals(0, fragment.chatAdapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.emptyStateLayout.getVisibility());
        assertEquals(View.GONE, fragment.binding.deleteHideLayout.getVisibility());
        assertFalse(AppConfig.selectionMode);
    }

    @Test
    public void savedChatReopensWithItsMessagesInOrder() throws Exception {
        hear(fragment.binding.fromSideId, "Hello");
        hear(fragment.binding.toSideId, "Buenos días");
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        // No closes the dialog without saving; the second save, titled Trip, closes it through
        // Yes.
        fragment.saveDialog.findViewById(R.id.no).performClick();
        assertFalse(fragment.saveDialog.isShowing());
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        ((EditText) fragment.saveDialog.findViewById(R.id.text1)).setText("Trip");
        fragment.saveDialog.findViewById(R.id.yes).performClick();
        assertFalse(fragment.saveDialog.isShowing());

        shadowOf(activity).clickMenuItem(R.id.menu_saved_chats);
        AlertDialog chats = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, chats.getListView().getAdapter().getCount());
        assertEquals("Trip", chats.getListView().getAdapter().getItem(0));
        // Picking the entry puts a new ConversationFragment into main_container, where the test
        // finds it once the looper idles.
        chats.getListView().performItemClick(null, 0, 0);
        Screens.idle();
        ConversationFragment reopened = (ConversationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertEquals("Trip", reopened.titleName);
        // The reopened chat keeps the saved order, newest first: Buenos días at 0, with Hello
        // translated as Hola at 1.
        assertEquals("Buenos días", text(row(reopened, 0), R.id.chat_text));
        assertEquals("Hola", text(row(reopened, 1), R.id.chat_translation));
        assertEquals(View.VISIBLE, reopened.recyclerView.getVisibility());
    }

    @Test
    public void selectionModeLeftOnByAnEarlierVisitIsOffWhenReopened() throws Exception {
        hear(fragment.binding.fromSideId, "Hello");
        // Selection mode is still on when the screen is opened again. The static flag would carry
        // it over unless the new fragment resets it.
        fragment.binding.deleteLayout.performClick();
        fragment = Screens.open(activity, R.id.menu_conversation);
        hear(fragment.binding.fromSideId, "Goodbye");
        // The new row shows no checkbox, so the reopened screen starts outside selection mode.
        assertEquals(View.GONE, row(fragment, 0).findViewById(R.id.chat_check).getVisibility());
    }
}
