package sdk.core.internal.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One SQLite file of the SDK, created with the given tables
 */
abstract class Store extends SQLiteOpenHelper {
    private final String[] createSql;

    Store(Context context, String name, String... createSql) {
        super(context.getApplicationContext(), name, null, 1);
        this.createSql = createSql;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : createSql) db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
