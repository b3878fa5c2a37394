package sdk.core.internal.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Registered FIDO keys, one row per user, authenticator (aaid) and system
 */
public class KeyStore2 extends Store {
    private static final String TABLE = "key_alias";
    private static final String WHERE = "user_id=? AND aaid=? AND system_id=?";
    private static KeyStore2 instance;

    private KeyStore2(Context context) {
        super(context, "swidchauth_keys.db", "CREATE TABLE " + TABLE + " (user_id TEXT, aaid TEXT, system_id TEXT,"
                + " prefix TEXT, suffix TEXT, key_info TEXT, cert_s_key TEXT, oid_key TEXT, user_cert TEXT, user_cert_key TEXT)");
    }

    public static synchronized KeyStore2 getInstance(Context context) {
        if (instance == null) instance = new KeyStore2(context);
        return instance;
    }

    public KeyAliasInfo getKeyAliasInfo(SQLiteDatabase db, String userId, String aaid, String systemId) {
        try (Cursor c = db.query(TABLE, null, WHERE, new String[]{userId, aaid, systemId}, null, null, null)) {
            if (!c.moveToFirst()) return null;
            KeyAliasInfo info = new KeyAliasInfo();
            info.userId = c.getString(c.getColumnIndexOrThrow("user_id"));
            info.aaid = c.getString(c.getColumnIndexOrThrow("aaid"));
            info.systemId = c.getString(c.getColumnIndexOrThrow("system_id"));
            info.prefix = c.getString(c.getColumnIndexOrThrow("prefix"));
            info.suffix = c.getString(c.getColumnIndexOrThrow("suffix"));
            info.keyInfo = c.getString(c.getColumnIndexOrThrow("key_info"));
            info.certSKey = c.getString(c.getColumnIndexOrThrow("cert_s_key"));
            info.oidKey = c.getString(c.getColumnIndexOrThrow("oid_key"));
            info.userCert = c.getString(c.getColumnIndexOrThrow("user_cert"));
            info.userCertKey = c.getString(c.getColumnIndexOrThrow("user_cert_key"));
            return info;
        }
    }

    /** The key alias text (prefix, aaid, suffix) of a stored key, or "" when there is none. */
    public String findKeyData(SQLiteDatabase db, String userId, String aaid, String systemId) {
        KeyAliasInfo info = getKeyAliasInfo(db, userId, aaid, systemId);
        return info == null ? "" : info.prefix + info.aaid + info.suffix;
    }

    public boolean insertKeyAlias(SQLiteDatabase db, KeyAliasInfo info) {
        ContentValues values = new ContentValues();
        values.put("user_id", info.userId);
        values.put("aaid", info.aaid);
        values.put("system_id", info.systemId);
        values.put("prefix", info.prefix);
        values.put("suffix", info.suffix);
        values.put("key_info", info.keyInfo);
        values.put("cert_s_key", info.certSKey);
        values.put("oid_key", info.oidKey);
        values.put("user_cert", info.userCert);
        values.put("user_cert_key", info.userCertKey);
        return db.insert(TABLE, null, values) != -1;
    }

    /** Records a key made at registration, before the server confirms it. */
    public boolean insertKey(SQLiteDatabase db, String userId, String aaid, String systemId) {
        deleteKeyAlias(db, userId, aaid, systemId);
        KeyAliasInfo info = new KeyAliasInfo();
        info.userId = userId;
        info.aaid = aaid;
        info.systemId = systemId;
        info.prefix = userId;
        info.suffix = systemId;
        return insertKeyAlias(db, info);
    }

    public void deleteKeyAlias(SQLiteDatabase db, String userId, String aaid, String systemId) {
        db.delete(TABLE, WHERE, new String[]{userId, aaid, systemId});
    }

    public void deleteRegistration(SQLiteDatabase db, String userId, String aaid, String systemId) {
        deleteKeyAlias(db, userId, aaid, systemId);
    }
}
