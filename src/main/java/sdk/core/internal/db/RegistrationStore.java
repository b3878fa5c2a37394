package sdk.core.internal.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Keys made by a registration that the server has not confirmed yet
 */
public class RegistrationStore extends Store {
    private static final String TABLE = "registration";
    private static final String WHERE = "user_id=? AND aaid=? AND system_id=?";
    private static RegistrationStore instance;

    private RegistrationStore(Context context) {
        super(context, "swidchauth_reg.db", "CREATE TABLE " + TABLE
                + " (user_id TEXT, aaid TEXT, system_id TEXT, prefix TEXT, suffix TEXT, key_info TEXT)");
    }

    public static synchronized RegistrationStore getInstance(Context context) {
        if (instance == null) instance = new RegistrationStore(context);
        return instance;
    }

    public void addRegistration(SQLiteDatabase db, String userId, String aaid, String systemId, String prefix, String suffix, String keyInfo) {
        deleteRegistration(db, userId, aaid, systemId);
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("aaid", aaid);
        values.put("system_id", systemId);
        values.put("prefix", prefix);
        values.put("suffix", suffix);
        values.put("key_info", keyInfo);
        db.insert(TABLE, null, values);
    }

    /**
     * The confirmed key: the pending registration's alias parts and key info with the server's
     * certificate data. Without a pending row the user and system name the key.
     */
    public KeyAliasInfo createKeyAliasInfo(SQLiteDatabase db, String userId, String aaid, String systemId,
                                           String oidKey, String userCert, String userCertKey, String certSKey) {
        KeyAliasInfo info = new KeyAliasInfo();
        info.userId = userId;
        info.aaid = aaid;
        info.systemId = systemId;
        info.prefix = userId;
        info.suffix = systemId;
        try (Cursor c = db.query(TABLE, null, WHERE, new String[]{userId, aaid, systemId}, null, null, null)) {
            if (c.moveToFirst()) {
                info.prefix = c.getString(c.getColumnIndexOrThrow("prefix"));
                info.suffix = c.getString(c.getColumnIndexOrThrow("suffix"));
                info.keyInfo = c.getString(c.getColumnIndexOrThrow("key_info"));
            }
        }
        info.oidKey = oidKey;
        info.userCert = userCert;
        info.userCertKey = userCertKey;
        info.certSKey = certSKey;
        return info;
    }

    public void deleteRegistration(SQLiteDatabase db, String userId, String aaid, String systemId) {
        db.delete(TABLE, WHERE, new String[]{userId, aaid, systemId});
    }
}
