/*
 * Lets HistoryActivity reach its history fragment's clear dialog through an interface.
 */
package fb;

/** A screen whose history the menu can clear. */
public interface HistoryActions {
    void showClearDialog();
}
