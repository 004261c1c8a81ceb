/*
 * Tests the camera screen's crop flow. A PNG with drawn text, or a blank one, is handed back as
 * the cropper's result. Recognized text must open a MainActivity carrying it as the text extra,
 * while a blank image only shows a toast.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import com.canhub.cropper.CropImageActivity;
import com.language.translate.all.voice.translator.MainActivity;
import com.toolspadapps.alllanguage.translator.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import testsupport.Screens;

/**
 * Native graphics mode makes drawText really put pixels into the bitmap, so there is text for the
 * screen to read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraFragmentTest {

    /** Taps the screen's button and answers the cropper with a photo showing word (none if null). */
    private static void crop(MainActivity activity, String word) throws Exception {
        // The photo is 640 by 240 on white, with the word drawn 110 px high from x 40 on baseline
        // y 160.
        Bitmap photo = Bitmap.createBitmap(640, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.WHITE);
        if (word != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(110);
            canvas.drawText(word, 40, 160, paint);
        }
        File file = File.createTempFile("crop", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.crop_image_id).performClick();
        // The cropper is started for a result. Its request intent is kept so receiveResult can
        // answer that exact request with RESULT_OK and the file's Uri as data.
        Intent cropper = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).receiveResult(cropper, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void textInTheCropOpensTranslationAndNoTextToasts() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.open(activity, R.id.menu_camera);
        crop(activity, "HELLO");
        // Reading the text finishes asynchronously, so the test polls until an activity start
        // appears.
        Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent translation = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), translation.getComponent().getClassName());
        assertEquals("HELLO", translation.getStringExtra("text"));

        crop(activity, null);
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.camera_no_text), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
