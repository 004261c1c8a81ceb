/*
 * Covers the file translator screen: its button opens a document picker, and the picked text is
 * read, translated and shown on ZoomActivity. pick registers the file's bytes with the shadow
 * content resolver, taps the button and answers the picker request. Tests then check started
 * activities and toasts. Further tests cover unusable picks, a refused language pair, offline
 * taps, cancelling the task when the screen is left, and the ad placeholder for unpaid and paid
 * users.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import com.language.translate.all.voice.translator.MainActivity;
import com.language.translate.all.voice.translator.activities.ZoomActivity;
import com.toolspadapps.alllanguage.translator.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import app.adconfig.AdUnitIds;
import app.preferences.PhraseStore;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class FileTranslatorFragmentTest {
    private MainActivity activity;

    private FileTranslatorFragment open() throws Exception {
        activity = Screens.startMain();
        return Screens.open(activity, R.id.menu_file_translator);
    }

    /** Taps the screen's button and answers the document picker with uri; false if no picker opened. */
    private boolean pick(Uri uri, String text) {
        // When text is null, nothing is registered for the URI.
        if (text != null) {
            shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        }
        activity.findViewById(R.id.click_file_translator_id).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // No picker means the screen stopped before opening one, as happens when offline.
        if (picker == null) {
            return false;
        }
        // Reading the started intent here also removes the picker from the queue, so later
        // getNextStartedActivity checks see only what follows it.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).getNextStartedActivity().getAction());
        // A null uri sends RESULT_OK with no data Intent, which the screen must ignore without any
        // toast.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, uri == null ? null : new Intent().setData(uri));
        return true;
    }

    @Test
    public void pickedDocumentIsTranslatedOnTheZoomScreen() throws Exception {
        open();
        pick(Uri.parse("content://docs/morning.txt"), "Good morning");
        // Translation finishes asynchronously, so the test waits until the screen starts its next
        // activity.
        Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZoomActivity.class.getName(), zoom.getComponent().getClassName());
        // The default target is Spanish, so Good morning comes back as Buenos días.
        assertEquals("Buenos días", zoom.getStringExtra("text"));
    }

    @Test
    public void unusablePicksAndFailuresAreReported() throws Exception {
        open();
        pick(Uri.parse("x:y"), null);
        assertEquals(activity.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        pick(null, null);
        assertNull(ShadowToast.getLatestToast());
        // French is a pair the translation service refuses.
        PhraseStore.sharedPreferences.edit().putInt("SpinnerValueTo", 26).commit();
        pick(Uri.parse("content://docs/evening.txt"), "Good evening");
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.file_translate_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Without an active network the tap shows no_conn and opens no picker, so pick returns
        // false.
        shadowOf((ConnectivityManager) activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertTrue(!pick(Uri.parse("content://docs/morning.txt"), "Good morning"));
        assertEquals(activity.getString(R.string.no_conn), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTheScreenCancelsTheTaskAndDetachesItsCallback() throws Exception {
        FileTranslatorFragment fragment = open();
        pick(Uri.parse("content://docs/morning.txt"), "Good morning");
        // Leaving right after the pick, before translation ends, must cancel fileTask and null its
        // callback, so a late result has nowhere to go.
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(fragment.fileTask.isCancelled());
        assertNull(fragment.fileTask.callback);
    }

    @Test
    public void adPlaceholderStaysEmptyUnpaidAndIsHiddenOncePaid() throws Exception {
        // AdUnitIds flags are static and apply to the next screen opened. With native ads off, the
        // placeholder stays visible but empty and the offline row is hidden.
        AdUnitIds.fileTranslatorNativeEnable = false;
        FileTranslatorFragment fragment = open();
        assertEquals(0, fragment.binding.adPlaceholder.getChildCount());
        assertEquals(View.VISIBLE, fragment.binding.adPlaceholder.getVisibility());
        assertEquals(View.GONE, fragment.binding.offlineRow.getVisibility());
        AdUnitIds.fileTranslatorNativeEnable = true;
        fragment = Screens.open(activity, R.id.menu_file_translator);
        assertEquals(View.VISIBLE, fragment.binding.offlineRow.getVisibility());
        // A stored purchase token hides the placeholder entirely.
        PhraseStore.sharedPreferences.edit().putString("purchase_token", "bought").commit();
        fragment = Screens.open(activity, R.id.menu_file_translator);
        assertEquals(View.GONE, fragment.binding.adPlaceholder.getVisibility());
    }
}
