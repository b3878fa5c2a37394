// Stand-in for the ReActiveAndroid ORM (not served by any registry): one SQLite database, named
// and versioned by its @Database class, with a table for each model class.
package com.reactiveandroid.internal.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.reactiveandroid.annotation.Database;
import com.reactiveandroid.internal.TableInfo;

import java.util.List;

public class DatabaseHolder extends SQLiteOpenHelper {
    private final List<Class<?>> modelClasses;

    public DatabaseHolder(Context context, DatabaseConfig config) {
        super(context, config.databaseClass.getAnnotation(Database.class).name() + ".db", null,
                config.databaseClass.getAnnotation(Database.class).version());
        this.modelClasses = config.modelClasses;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> type : modelClasses) {
            db.execSQL(TableInfo.of(type).createSql());
        }
    }

    // A new schema version starts from empty tables.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Class<?> type : modelClasses) {
            db.execSQL("DROP TABLE IF EXISTS " + TableInfo.of(type).name);
        }
        onCreate(db);
    }

    public void beginTransaction() {
        getWritableDatabase().beginTransaction();
    }

    public void endTransaction() {
        getWritableDatabase().endTransaction();
    }
}
