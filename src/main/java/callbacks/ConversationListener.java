/*
 * MainActivity shows the Save menu item only for screens implementing this.
 */
package callbacks;

/** A screen whose chat the menu can save. */
public interface ConversationListener {
    void showSaveDialog();
}
