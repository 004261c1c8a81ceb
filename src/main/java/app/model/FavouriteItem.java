/*
 * A plain mutable record of one favourite row; its constructor takes values in the favourites
 * table's column order, from id first to to_index last.
 */
package app.model;

/**
 * A saved favourite. languageIndex is the language of text; a fromLanguageIndex of 0 shows the
 * favourite as a text-only row.
 */
public class FavouriteItem {
    /**
     * The table's autoincrement id, passed to FavouriteStore.delete to remove the row.
     */
    public int id;
    public String text;
    /**
     * FavouriteStore.exists looks favourites up by this text alone.
     */
    public String translatedText;
    public String fromLanguageName;
    public String toLanguageName;
    public int fromLanguageIndex;
    public int toLanguageIndex;
    public int languageIndex;

    public FavouriteItem(int id, String text, int languageIndex, String fromLanguageName, int fromLanguageIndex,
                         String translatedText, String toLanguageName, int toLanguageIndex) {
        this.id = id;
        this.text = text;
        this.languageIndex = languageIndex;
        this.fromLanguageName = fromLanguageName;
        this.fromLanguageIndex = fromLanguageIndex;
        this.translatedText = translatedText;
        this.toLanguageName = toLanguageName;
        this.toLanguageIndex = toLanguageIndex;
    }
}
