package com.solrelia.smartmedic.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Opens and closes the engine's app database (AppDao). */
public final class DatabaseManager2 {
    public static final String NAME = "smartmedic_app.db";

    private DatabaseManager2() {
    }

    public static SQLiteDatabase getDatabase(Context context) {
        return context.openOrCreateDatabase(NAME, Context.MODE_PRIVATE, null);
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public static void closeDatabase(SQLiteDatabase db) {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }
}
