// Stand-in for the ReActiveAndroid ORM (not served by any registry): a row of the model's table,
// written by save and removed by delete.
package com.reactiveandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.reactiveandroid.internal.TableInfo;

public abstract class Model {

    /** Inserts the row, or updates it when it has an id; returns the id. */
    public Long save() {
        TableInfo info = TableInfo.of(getClass());
        SQLiteDatabase db = ReActiveAndroid.getDatabaseForModel(getClass()).getWritableDatabase();
        ContentValues values = info.toValues(this);
        Long id = info.getId(this);
        if (id != null && db.update(info.name, values, info.primaryKey + "=?", new String[]{String.valueOf(id)}) > 0) {
            return id;
        }
        if (id != null) {
            values.put(info.primaryKey, id);
        }
        long rowId = db.insertOrThrow(info.name, null, values);
        info.setId(this, rowId);
        return rowId;
    }

    public void delete() {
        TableInfo info = TableInfo.of(getClass());
        Long id = info.getId(this);
        if (id == null) {
            return;
        }
        ReActiveAndroid.getDatabaseForModel(getClass()).getWritableDatabase()
                .delete(info.name, info.primaryKey + "=?", new String[]{String.valueOf(id)});
        info.setId(this, null);
    }
}
