/*
 * main passes the screenshot path to the Robolectric run through a system property and runs Start
 * with JUnitCore. It prints every failure's trace and turns the result into the exit code. Start
 * needs its base URLs set before any activity exists; then the splash's started intent becomes
 * MainActivity, whose window is drawn into a bitmap.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.language.translate.all.voice.translator.MainActivity;
import com.language.translate.all.voice.translator.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import app.tasks.DictionaryTask;
import app.translation.TranslateClient;
import standin.DictionaryStandIn;
import standin.TranslateStandIn;

/**
 * Starts the app as a user would, under Robolectric (its host here), with the stand-in servers
 * running: the launcher activity, then the screen it opens, whose window is saved as a PNG.
 * Usage: AppLauncher [screenshot.png]
 */
public final class AppLauncher {
    public static void main(String[] args) {
        // Robolectric loads the app in its own class loader, so the name goes by a system property.
        System.setProperty("launcher.shot", args.length > 0 ? args[0] : "screenshot.png");
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code is 0 only when Start passed, so a calling script can tell a failed launch
        // from a good one.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Start {
        @Test
        public void start() throws Exception {
            TranslateClient.baseUrl = TranslateStandIn.start();
            DictionaryTask.baseUrl = DictionaryStandIn.start();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            // visible() attaches the window, so its decor view can be measured, laid out and drawn
            // below.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            View window = main.getWindow().getDecorView();
            int width = 1080, height = 1920;
            // Measured and laid out at exactly the bitmap's size, so the whole window fills the
            // 1080 by 1920 picture.
            window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // Falls back to the same default as main, for when Start is run without main.
            String shot = System.getProperty("launcher.shot", "screenshot.png");
            try (FileOutputStream out = new FileOutputStream(shot)) {
                // PNG is lossless, so the quality value 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + main.getClass().getSimpleName() + "; screenshot saved to " + shot);
        }
    }
}
