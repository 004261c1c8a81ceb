/*
 * A plain mutable holder for one conversation turn, built with all five fields at once.
 */
package model;

/**
 * One turn of a conversation: the recognized text, its translation, and the spinner positions of
 * their languages. type 1 was spoken on the from side, type 0 on the to side. Saved chats store
 * these fields as JSON.
 */
public class ChatMessage {
    public int type;
    public String text;
    public String translation;
    /**
     * Both languages are spinner positions, not codes, so they stay meaningful only while the
     * spinner's language list keeps its order.
     */
    public int translationLanguage;
    public int textLanguage;

    public ChatMessage(int type, String text, String translation, int translationLanguage, int textLanguage) {
        this.type = type;
        this.text = text;
        this.translation = translation;
        this.translationLanguage = translationLanguage;
        this.textLanguage = textLanguage;
    }
}
