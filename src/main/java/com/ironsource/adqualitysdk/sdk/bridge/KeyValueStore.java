package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's persistent key-value store (iu): an SQLite table of key, value and write time. Its users call it on
 * its own thread (getHandler()).
 */
public final class KeyValueStore extends SQLiteOpenHelper {
    private static Handler handler;

    public KeyValueStore(Context context, String name) {
        super(context, name, null, 1);
    }

    public KeyValueStore(Context context, String name, String suffix) {
        this(context, name + suffix);
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("KeyValueStore");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE store (key TEXT PRIMARY KEY, value TEXT, time INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // The number of keys that match the SQL LIKE pattern.
    public final int count(String pattern) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "store", "key LIKE ?", new String[]{pattern});
    }

    public final void write(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        values.put("time", System.currentTimeMillis());
        getWritableDatabase().insertWithOnConflict("store", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // Deletes the key.
    public final void delete(String key) {
        getWritableDatabase().delete("store", "key = ?", new String[]{key});
    }

    // Whether the key was written less than maxAgeMs ago.
    public final boolean exists(String key, long maxAgeMs) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "store", "key = ? AND time > ?",
                new String[]{key, String.valueOf(System.currentTimeMillis() - maxAgeMs)}) > 0;
    }

    public final String read(String key) {
        try (Cursor cursor = getReadableDatabase().query("store", new String[]{"value"}, "key = ?", new String[]{key},
                null, null, null)) {
            return cursor.moveToNext() ? cursor.getString(0) : null;
        }
    }

    // The values of at most limit keys that match the SQL LIKE pattern, oldest first.
    public final List<String> readAll(String pattern, int limit) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("store", new String[]{"value"}, "key LIKE ?",
                new String[]{pattern}, null, null, "time, rowid", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    public interface Job {
    }

    public interface ExistsCallback {
        void onExists(boolean exists);
    }

    public interface ReadCallback {
        void onRead(String value);
    }

    // Told when the server refuses the SDK (HTTP 403).
    public interface ForbiddenCallback {
        void onForbidden();
    }
}
