/*
 * Tests what the splash screen does with AdUnitIds' static ad switches. Starting it must set them
 * to the asserted values, open MainActivity and finish. A failed task passed to a CallbackAdapter
 * built on it must leave them untouched.
 */
package com.language.translate.all.voice.translator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.language.translate.all.voice.translator.MainActivity;

import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adconfig.AdUnitIds;
import app.callbacks.CallbackAdapter;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void shippedRemoteConfigSetsTheAdSwitchesThenMainOpens() {
        // Each switch starts at the opposite of the value asserted below, so the assertions pass
        // only if the splash wrote them.
        AdUnitIds.progressNativeEnable = true;
        AdUnitIds.mainBannerEnable = false;
        AdUnitIds.fileTranslatorNativePriority = false;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.idle();
        assertFalse(AdUnitIds.progressNativeEnable);
        assertTrue(AdUnitIds.mainBannerEnable);
        assertTrue(AdUnitIds.fileTranslatorNativePriority);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedFetchLeavesTheAdSwitches() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The switches are set after setup, so whatever setup itself wrote does not matter; only
        // the failed completion below may change them.
        AdUnitIds.progressNativeEnable = true;
        AdUnitIds.mainBannerEnable = false;
        // Tasks.forException yields a task that has already completed without success.
        new CallbackAdapter(splash).onComplete(Tasks.forException(new Exception("offline")));
        assertTrue(AdUnitIds.progressNativeEnable);
        assertFalse(AdUnitIds.mainBannerEnable);
    }
}
