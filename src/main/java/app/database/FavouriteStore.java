/*
 * Stores favourites in their own SQLite file. Each construction opens the writable database and
 * replaces the static database field. Every method reads that static field rather than the
 * instance's helper. The only operations are insert, lookup by exact translated text, delete by id
 * and a full listing.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.FavouriteItem;

/** The saved favourites, in favourites.db. database is shared once a screen has opened it. */
public class FavouriteStore {
    public static SQLiteDatabase database;
    public final SQLiteOpenHelper helper;

    public FavouriteStore(Context context) {
        helper = new SQLiteOpenHelper(context, "favourites.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE favourites (id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT, language_index INTEGER,"
                        + " from_name TEXT, from_index INTEGER, translated_text TEXT, to_name TEXT, to_index INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Because the database opens here, a FavouriteStore is usable as soon as it is built,
        // unlike AppDatabase, which waits for open.
        database = helper.getWritableDatabase();
    }

    public boolean exists(String translatedText) {
        // This is an exact, case-sensitive match on translated_text alone, so the same translation
        // saved from a different source text still counts as present.
        try (Cursor cursor = database.query("favourites", new String[]{"id"}, "translated_text = ?",
                new String[]{translatedText}, null, null, null)) {
            return cursor.getCount() > 0;
        }
    }

    public long addFavourite(String text, int languageIndex, String fromName, int fromIndex, String translatedText,
                             String toName, int toIndex) {
        ContentValues values = new ContentValues();
        values.put("text", text);
        values.put("language_index", languageIndex);
        values.put("from_name", fromName);
        values.put("from_index", fromIndex);
        values.put("translated_text", translatedText);
        values.put("to_name", toName);
        values.put("to_index", toIndex);
        return database.insert("favourites", null, values);
    }

    public void delete(int id) {
        // An id with no matching row deletes nothing and raises no error.
        database.delete("favourites", "id = ?", new String[]{String.valueOf(id)});
    }

    /** Every favourite, newest first. */
    public ArrayList<FavouriteItem> getAll() {
        ArrayList<FavouriteItem> items = new ArrayList<>();
        // The projection's order is also FavouriteItem's constructor order, so the reads below map
        // index 0 to id through index 7 to to_index.
        try (Cursor cursor = database.query("favourites", new String[]{"id", "text", "language_index", "from_name",
                "from_index", "translated_text", "to_name", "to_index"}, null, null, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                items.add(new FavouriteItem(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3),
                        cursor.getInt(4), cursor.getString(5), cursor.getString(6), cursor.getInt(7)));
            }
        }
        return items;
    }
}
