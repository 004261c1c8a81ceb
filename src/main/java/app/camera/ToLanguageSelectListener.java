/*
 * Reuses the from-side listener's behaviour, differing only in the preference key it writes.
 */
package app.camera;

/** Remembers the conversation's to-language spinner position. */
public class ToLanguageSelectListener extends FromLanguageSelectListener {
    public ToLanguageSelectListener(ConversationFragment fragment) {
        super(fragment, "SpinnerValueToConversation");
    }
}
