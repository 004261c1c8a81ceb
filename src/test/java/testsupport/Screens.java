package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.language.translate.all.voice.translator.MainActivity;
import com.toolspadapps.alllanguage.translator.pro.R;

import org.robolectric.Robolectric;

import app.translation.TranslateClient;
import standin.TranslateStandIn;

/** Starts the app's main screen with the translation stand-in, and opens screens from its menu. */
public final class Screens {
    private Screens() {
    }

    public static MainActivity startMain() throws Exception {
        TranslateClient.baseUrl = TranslateStandIn.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Clicks the menu item and returns the screen it shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T open(MainActivity activity, int menuItemId) {
        // Idling after the click lets the fragment change the menu item started take effect, so
        // findFragmentById sees the new screen.
        shadowOf(activity).clickMenuItem(menuItemId);
        idle();
        // The cast is unchecked: a T other than the shown fragment's type fails with
        // ClassCastException where the caller stores the result.
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Installs a speech recognizer, so that the screens' voice input can launch one. */
    public static void addRecognizer(android.app.Activity activity) {
        addHandler(activity, new android.content.Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
    }

    /** Installs an app that takes shared text, so that the screens' share actions open a chooser. */
    public static void addShareTarget(android.app.Activity activity) {
        addHandler(activity, new android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain"));
    }

    private static void addHandler(android.app.Activity activity, android.content.Intent intent) {
        // A bare ResolveInfo with placeholder package and class names is enough for the shadow
        // package manager to report a handler for the intent.
        android.content.pm.ResolveInfo handler = new android.content.pm.ResolveInfo();
        handler.activityInfo = new android.content.pm.ActivityInfo();
        handler.activityInfo.packageName = "handler";
        handler.activityInfo.name = "Handler";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, handler);
    }

    /** The text a share action handed to the chooser it started from activity. */
    public static String sharedText(android.app.Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next share.
        // The started intent is taken to be a chooser carrying the sent intent in EXTRA_INTENT.
        android.content.Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((android.content.Intent) chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT))
                .getStringExtra(android.content.Intent.EXTRA_TEXT);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work that ends on another thread. */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of a 50 ms sleep followed by idle, about 15 s in all. The sleep gives
        // the other thread time to post its result before the looper runs it. A condition that is
        // already true returns without idling.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Checked once more, so a condition met in the last round still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached in 15 s");
        }
    }
}
