/*
 * Builds a PhraseItem from the marker and category and appends it. With 5 items already in the
 * list, the new row gets id 5 and lands at index 5.
 */
package app.camera;

import java.util.List;

import gb.PhraseItem;

/** Adds the separator row that follows the first phrases of each category. */
public final class SeparatorInserter {
    private SeparatorInserter() {
    }

    /** Appends exactly one row titled with marker, taking the id equal to its index. */
    public static void insert(List<PhraseItem> items, String marker, int category) {
        items.add(new PhraseItem(marker, items.size(), category));
    }
}
