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
        shadowOf(activity).clickMenuItem(menuItemId);
        idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work that ends on another thread. */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached in 15 s");
        }
    }
}
