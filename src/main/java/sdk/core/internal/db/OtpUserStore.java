package sdk.core.internal.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import sdk.core.internal.crypto.HashUtils;

/**
 * Registered OTP users (table otp_user_reg). The fail count is kept RSA-encrypted.
 */
public class OtpUserStore extends OtpTable {
    private static OtpUserStore instance;

    private OtpUserStore(Context context) {
        super(context, "swidchauth_otp.db", "otp_user_reg");
    }

    public static synchronized OtpUserStore getInstance(Context context) {
        if (instance == null) instance = new OtpUserStore(context);
        return instance;
    }

    public UserRecord findUser(SQLiteDatabase db, String productName, String uniqueId) {
        return getUser(db, productName, uniqueId);
    }

    /**
     * Adds one failure (increase) or resets the count to 0, with key decrypting and encrypting the
     * stored count. Returns the new count, or -1 when the user or the count cannot be read.
     */
    public int updateFailCount(SQLiteDatabase db, String productName, String uniqueId, String key, boolean increase) {
        UserRecord record = getUser(db, productName, uniqueId);
        if (record == null) return -1;
        try {
            int count = increase ? Integer.parseInt(HashUtils.decryptRSA(record.failCount, key, 1)) + 1 : 0;
            ContentValues values = new ContentValues();
            values.put("fail_count", HashUtils.encryptRSA(String.valueOf(count), key, 0));
            db.update(table, values, WHERE, new String[]{productName, uniqueId});
            return count;
        } catch (Exception e) {
            return -1;
        }
    }

    public void deleteUser(SQLiteDatabase db, String productName, String uniqueId) {
        db.delete(table, WHERE, new String[]{productName, uniqueId});
    }
}
