/*
 * A single callback for asking a screen to redraw its phrase rows.
 */
package fb;

/** A screen that redraws its phrase rows on request. */
public interface PhraseCallbacks {
    void refreshPhrases();
}
