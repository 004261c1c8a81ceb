/*
 * Opens the preferences file from the application context, so the static handle outlives any
 * activity. Every construction reassigns the static field, and getInstance and prepare build a new
 * instance on each call.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file: spinner positions and the purchase values. The purchase
 * and subscription values are written only by the billing flow, which this build does not have,
 * so they stay empty and every screen treats the user as unpaid.
 */
public class PhraseStore {
    public static SharedPreferences sharedPreferences;
    public PhraseStore(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences("translator_prefs", Context.MODE_PRIVATE);
    }

    public static PhraseStore getInstance(Context context) {
        return new PhraseStore(context);
    }

    /** Makes sure the shared preferences are open before a screen reads them statically. */
    public static void prepare(Context context) {
        getInstance(context);
    }

    /**
     * Edits go to the static file shared by all instances; call apply or commit to persist them.
     */
    public SharedPreferences.Editor edit() {
        return sharedPreferences.edit();
    }

    public int getSpinnerValueTo() {
        // Defaults to 55, which is Spanish's position in AppConfig.languageNames, until something
        // is stored under SpinnerValueTo.
        return sharedPreferences.getInt("SpinnerValueTo", 55);
    }

    public String getPurchaseToken() {
        return sharedPreferences.getString("purchase_token", "");
    }

    public String getSubscriptionToken() {
        return sharedPreferences.getString("subscription_token", "");
    }
}
