/*
 * Carries one history row's columns as public mutable fields, with language, text, flag drawable
 * id, name and code for each side.
 */
package gb;

/**
 * One row of the translation history (table dbstoring). The images are the flags' drawable ids,
 * position is the target language's index in the language table, and speaking marks the row whose
 * translation is being spoken.
 */
public class HistoryItem {
    public int id;
    public String fromLang;
    public String fromText;
    public int fromImage;
    public String fromName;
    public String fromCode;
    public String dateTime;
    public String toLang;
    public String toText;
    public int toImage;
    public String toName;
    public String toCode;
    public int position;
    /**
     * The constructor does not set this, so every new item starts false and changes only when a
     * caller assigns it.
     */
    public boolean speaking;

    public HistoryItem(int id, String fromLang, String fromText, int fromImage, String fromName, String fromCode,
                       String dateTime, String toLang, String toText, int toImage, String toName, String toCode,
                       int position) {
        this.id = id;
        this.fromLang = fromLang;
        this.fromText = fromText;
        this.fromImage = fromImage;
        this.fromName = fromName;
        this.fromCode = fromCode;
        this.dateTime = dateTime;
        this.toLang = toLang;
        this.toText = toText;
        this.toImage = toImage;
        this.toName = toName;
        this.toCode = toCode;
        this.position = position;
    }
}
