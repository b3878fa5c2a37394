package com.ai.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the push message database of PushMessageDb and makes its push_msg table. */
public class PushDbHelper extends SQLiteOpenHelper {

    public final PushMessageDb owner;

    public PushDbHelper(PushMessageDb owner, Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.owner = owner;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS push_msg (timestamp TEXT, message TEXT, extdata TEXT, encryptdata TEXT, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS push_msg");
        onCreate(db);
    }
}
