/*
 * Wraps one SQLite file holding the history and saved-chat tables. open stores the writable
 * database in the static db, and every insert and query goes through that static field. So open
 * must have run on some instance before any of them. An instance created later uses whatever db
 * already holds.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The translation history (table dbstoring) and the saved conversations (table saved_chats), both
 * in dbstoring.db. db is shared by every screen once one of them has called open().
 */
public class AppDatabase {
    /**
     * Static, and replaced on each open; it is null until the first one.
     */
    public static SQLiteDatabase db;
    private final DatabaseHelper helper;

    public AppDatabase(Context context) {
        // Schema version 1: onCreate runs only when the file does not yet exist, and onUpgrade
        // does nothing, so edits to the CREATE statements reach only fresh installs.
        helper = new DatabaseHelper(context, "dbstoring.db", null, 1);
    }

    public AppDatabase open() {
        db = helper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Closes the database this helper opened; after this, calls through db need another open.
        helper.close();
    }

    public long insertHistory(String fromLang, String fromText, int fromImage, String fromName, String fromCode,
                              String dateTime, String toLang, String toText, int toImage, String toName, String toCode,
                              int position) {
        ContentValues values = new ContentValues();
        values.put("from_lang", fromLang);
        values.put("from_text", fromText);
        values.put("from_image_country", fromImage);
        values.put("from_name_country", fromName);
        values.put("from_code", fromCode);
        values.put("datetime_text", dateTime);
        values.put("to_lang", toLang);
        values.put("to_text", toText);
        values.put("to_image_country", toImage);
        values.put("to_name_country", toName);
        values.put("to_code", toCode);
        values.put("position", position);
        // insert returns the new row id, or -1 when the row could not be written.
        return db.insert("dbstoring", null, values);
    }

    public long saveChat(String title, String chatJson) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("chat", chatJson);
        return db.insert("saved_chats", null, values);
    }

    /** Each saved chat as {id, title, chat JSON}, oldest first. */
    public List<String[]> getSavedChats() {
        List<String[]> chats = new ArrayList<>();
        // Ordering by the autoincrement id gives insertion order; try-with-resources closes the
        // cursor even if reading fails.
        try (Cursor cursor = db.query("saved_chats", new String[]{"id", "title", "chat"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection above: 0 is id, 1 is title and 2 is chat.
                chats.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
            }
        }
        return chats;
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            database.execSQL("CREATE TABLE dbstoring (id INTEGER PRIMARY KEY AUTOINCREMENT, from_lang TEXT, from_text TEXT,"
                    + " from_image_country INTEGER, from_name_country TEXT, from_code TEXT, datetime_text TEXT, to_lang TEXT,"
                    + " to_text TEXT, to_image_country INTEGER, to_name_country TEXT, to_code TEXT, position INTEGER)");
            database.execSQL("CREATE TABLE saved_chats (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, chat TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        }
    }
}
