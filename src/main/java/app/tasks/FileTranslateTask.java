/*
 * Runs in two steps. doInBackground reads the whole document through the ContentResolver, looks up
 * both spinner choices as language names, maps the names to codes and calls TranslateClient.
 * onPostExecute then reports a String as success and null as failure.
 */
package app.tasks;

import android.app.Activity;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import app.config.AppConfig;
import app.preferences.PhraseStore;
import app.translation.TranslateClient;
import tasks.AsyncTaskBase;

/**
 * Reads the text of the document at the given Uri and translates it, off the main thread, from
 * the language to the language last chosen on the translation screen. The callback hears the
 * translation, or the failure, on the main thread; a null callback hears nothing.
 */
public class FileTranslateTask extends AsyncTaskBase {

    public interface Callback {
        void onFileTranslated(String translatedText);

        void onFileTranslateFailed();
    }

    public Callback callback;
    private final Activity activity;

    public FileTranslateTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object[] params) {
        try {
            String text = read((Uri) params[0]);
            PhraseStore store = PhraseStore.getInstance(activity);
            // The source index comes straight from the preference key, 21 when unset, while the
            // target index comes from getSpinnerValueTo. Each index selects a name, and each name
            // selects a code.
            String from = AppConfig.languageNames[PhraseStore.sharedPreferences.getInt("SpinnerValueFrom", 21)];
            String to = AppConfig.languageNames[store.getSpinnerValueTo()];
            return new TranslateClient().translate(text, AppConfig.languageCodes.get(to), AppConfig.languageCodes.get(from));
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        if (callback == null) {
            return;
        }
        if (result != null) {
            callback.onFileTranslated((String) result);
        } else {
            callback.onFileTranslateFailed();
        }
    }

    private String read(Uri uri) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(uri);
        // openInputStream may return null, which becomes an IOException so the task reports
        // failure.
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return TranslateClient.read(in);
    }
}
