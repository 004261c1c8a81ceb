/*
 * Follows the app's launch path under Robolectric. The splash screen must start MainActivity.
 * MainActivity, built from that same intent with a "text" extra, must then show
 * TranslationFragment in main_container, put the text in its input field, and clear it again when
 * the reset menu item is clicked.
 */
package com.language.translate.all.voice.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.language.translate.all.voice.translator.activities.SplashActivity;
import com.toolspadapps.alllanguage.translator.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.camera.TranslationFragment;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void splashOpensMainShowingTheTranslationScreenWithTheIncomingText() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the pending main-looper work, so the activity the splash starts is recorded before
        // it is read.
        Screens.idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // putExtra adds the extra to next itself and returns it, so MainActivity receives the
        // splash's own intent plus the text.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next.putExtra("text", "Good night")).setup().get();
        Screens.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof TranslationFragment);
        EditText input = main.findViewById(R.id.edit_text_id);
        assertEquals("Good night", input.getText().toString());
        shadowOf(main).clickMenuItem(R.id.menu_reset);
        assertEquals("", input.getText().toString());
    }
}
