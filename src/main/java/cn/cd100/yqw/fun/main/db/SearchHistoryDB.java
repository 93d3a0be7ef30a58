/*
 * Stores search strings in one SQLite table and returns them newest first. The caller picks the
 * file name and version, and each method opens the database through SQLiteOpenHelper.
 */
package cn.cd100.yqw.fun.main.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * 搜索历史，最近的在前
 */
public class SearchHistoryDB extends SQLiteOpenHelper {
    private static final String TABLE = "search_history";

    public SearchHistoryDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only grow, which is what the descending sort in queryAllHistory relies
        // on for its order.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every saved search before the table is rebuilt.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void insertHistory(String content) {
        // No duplicate check is made: the same text searched twice gives two rows, and both are
        // returned.
        getWritableDatabase().execSQL("INSERT INTO " + TABLE + " (content) VALUES (?)", new Object[]{content});
    }

    public void deleteHistory(String content) {
        // Removes every row with exactly this text, not just one.
        getWritableDatabase().execSQL("DELETE FROM " + TABLE + " WHERE content = ?", new Object[]{content});
    }

    public void deleteAllHistory() {
        getWritableDatabase().execSQL("DELETE FROM " + TABLE);
    }

    public ArrayList<String> queryAllHistory() {
        ArrayList<String> list = new ArrayList<>();
        // An empty table gives an empty list, not null.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT content FROM " + TABLE + " ORDER BY id DESC", null);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }
}
