/*
 * Writes the spinner's new position to the conversation screen's preferences under a fixed key, so
 * the choice survives a restart.
 */
package app.camera;

import android.view.View;
import android.widget.AdapterView;

/** Remembers the conversation's from-language spinner position (ToLanguageSelectListener: the to side's). */
public class FromLanguageSelectListener implements AdapterView.OnItemSelectedListener {
    private final ConversationFragment fragment;
    private final String key;

    public FromLanguageSelectListener(ConversationFragment fragment) {
        this(fragment, "SpinnerValueFromConversation");
    }

    /**
     * Package-private so that ToLanguageSelectListener can reuse this listener with its own key.
     */
    FromLanguageSelectListener(ConversationFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // apply writes in the background; onNothingSelected leaves the last stored value in place.
        fragment.settings.edit().putInt(key, position).apply();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
