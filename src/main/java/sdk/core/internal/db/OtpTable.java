package sdk.core.internal.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * A table of OTP user rows keyed by product name and unique id
 */
abstract class OtpTable extends Store {
    static final String WHERE = "product_name=? AND unique_id=?";
    final String table;

    OtpTable(Context context, String name, String table) {
        super(context, name, "CREATE TABLE " + table + " (product_name TEXT, unique_id TEXT, salt TEXT,"
                + " key_data TEXT, user_data TEXT, fail_count TEXT, otp_data TEXT)");
        this.table = table;
    }

    public UserRecord getUser(SQLiteDatabase db, String productName, String uniqueId) {
        try (Cursor c = db.query(table, null, WHERE, new String[]{productName, uniqueId}, null, null, null)) {
            if (!c.moveToFirst()) return null;
            UserRecord r = new UserRecord();
            r.productName = c.getString(c.getColumnIndexOrThrow("product_name"));
            r.uniqueId = c.getString(c.getColumnIndexOrThrow("unique_id"));
            r.salt = c.getString(c.getColumnIndexOrThrow("salt"));
            r.keyData = c.getString(c.getColumnIndexOrThrow("key_data"));
            r.userData = c.getString(c.getColumnIndexOrThrow("user_data"));
            r.failCount = c.getString(c.getColumnIndexOrThrow("fail_count"));
            r.otpData = c.getString(c.getColumnIndexOrThrow("otp_data"));
            return r;
        }
    }
}
