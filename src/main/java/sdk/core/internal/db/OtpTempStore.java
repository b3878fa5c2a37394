package sdk.core.internal.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * OTP users whose registration is not finished (table otp_temp_user_reg)
 */
public class OtpTempStore extends OtpTable {
    private static OtpTempStore instance;

    private OtpTempStore(Context context) {
        super(context, "swidchauth_otp_temp.db", "otp_temp_user_reg");
    }

    public static synchronized OtpTempStore getInstance(Context context) {
        if (instance == null) instance = new OtpTempStore(context);
        return instance;
    }

    public boolean hasUser(SQLiteDatabase db, String productName, String uniqueId) {
        return getUser(db, productName, uniqueId) != null;
    }
}
