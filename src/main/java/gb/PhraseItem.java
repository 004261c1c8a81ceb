/*
 * An immutable value for one row of the phrase list. The three-argument constructor builds header
 * rows; the four-argument one builds phrase and separator rows.
 */
package gb;

/**
 * One row of the daily uses list. A header row has only its category title (phrase is null), a
 * phrase row has the title and the phrase, a separator row has "@@@" as its title. id is the
 * row's index in the list; category numbers the ten categories from 1.
 */
public class PhraseItem {
    public final String title;
    public final String phrase;
    public final int id;
    public final int category;

    /**
     * Passes a null phrase on, and that null is what marks the row as a header.
     */
    public PhraseItem(String title, int id, int category) {
        this(title, null, id, category);
    }

    public PhraseItem(String title, String phrase, int id, int category) {
        this.title = title;
        this.phrase = phrase;
        this.id = id;
        this.category = category;
    }
}
