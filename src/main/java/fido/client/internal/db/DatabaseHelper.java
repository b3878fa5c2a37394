package fido.client.internal.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The FIDO client's settings, one row per protocol (table config)
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context.getApplicationContext(), "swidchauth_config.db", null, 1);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) instance = new DatabaseHelper(context);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE config (protocol TEXT PRIMARY KEY, tc_mode INTEGER, http_allowed INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The settings of the protocol, or null when none are stored. */
    public ConfigRecord getRecord(SQLiteDatabase db, String protocol) {
        try (Cursor c = db.query("config", null, "protocol=?", new String[]{protocol}, null, null, null)) {
            if (!c.moveToFirst()) return null;
            ConfigRecord record = new ConfigRecord();
            record.tcMode = c.getInt(c.getColumnIndexOrThrow("tc_mode"));
            record.httpAllowed = c.getInt(c.getColumnIndexOrThrow("http_allowed"));
            return record;
        }
    }
}
