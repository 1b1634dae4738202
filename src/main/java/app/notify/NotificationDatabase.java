package app.notify;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The store of captured notifications: one row per chat in Chats, keyed by the notification key,
 * and one row per message in WhatsApp_Notifcation.
 */
public final class NotificationDatabase extends SQLiteOpenHelper {

    public NotificationDatabase(Context context) {
        super(context, "notifications.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Chats columns are in the order that the chat lists read them by position.
        db.execSQL("CREATE TABLE Chats (name TEXT, message TEXT, icon BLOB, notify_key TEXT PRIMARY KEY, time TEXT, status TEXT, app TEXT)");
        // Messages_activity reads columns 0 id, 2 sender, 4 text and 6 time by position.
        db.execSQL("CREATE TABLE WhatsApp_Notifcation (notify_id INTEGER PRIMARY KEY AUTOINCREMENT, notify_key TEXT, sender TEXT, name TEXT, message TEXT, icon BLOB, time TEXT, app TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores the chat of a notification key with its last message; a later notification of the
     * same key replaces it and marks it "new" again.
     */
    public void saveChat(String key, byte[] icon, String name, String time, String text, String app) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("message", text);
        values.put("icon", icon);
        values.put("notify_key", key);
        values.put("time", time);
        values.put("status", "new");
        values.put("app", app);
        getWritableDatabase().insertWithOnConflict("Chats", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void insertMessage(String key, String name, String text, byte[] icon, String date, String sender, String app) {
        ContentValues values = new ContentValues();
        values.put("notify_key", key);
        values.put("sender", sender);
        values.put("name", name);
        values.put("message", text);
        values.put("icon", icon);
        values.put("time", date);
        values.put("app", app);
        getWritableDatabase().insert("WhatsApp_Notifcation", null, values);
    }

    /**
     * The chats of one app, newest first: 0 name, 1 last message, 2 icon, 3 key, 4 time, 5 status.
     */
    public Cursor queryByApp(String app) {
        return getReadableDatabase().rawQuery("SELECT name, message, icon, notify_key, time, status FROM Chats WHERE app=? ORDER BY time DESC", new String[]{app});
    }

    public void markAsOld(String key) {
        ContentValues values = new ContentValues();
        values.put("status", "old");
        getWritableDatabase().update("Chats", values, "notify_key=?", new String[]{key});
    }

    public void deleteChat(String key) {
        getWritableDatabase().delete("Chats", "notify_key=?", new String[]{key});
    }

    public void deleteChatMessages(String key) {
        getWritableDatabase().delete("WhatsApp_Notifcation", "notify_key=?", new String[]{key});
    }
}
