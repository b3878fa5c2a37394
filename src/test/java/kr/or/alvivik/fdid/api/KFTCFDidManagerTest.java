package kr.or.alvivik.fdid.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AndroidKeyStoreProvider;

/**
 * The FDID manager as a library: its OmniOne licence check refuses, so every request stops with
 * -3401 before a DID or wallet store is opened.
 */
@RunWith(RobolectricTestRunner.class)
public class KFTCFDidManagerTest {
    @Test
    public void licenceCheckStopsTheManager() {
        AndroidKeyStoreProvider.install();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        try {
            KFTCFDidManager.getInstance(RuntimeEnvironment.getApplication());
            fail("licence accepted");
        } catch (KFTCFDidException e) {
            assertEquals("-3401", e.getMessage());
        }
    }

    @Test
    public void upgradeFromVersionOneKeepsEachRowsIssuer() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(RuntimeEnvironment.getApplication().getDatabasePath("did.db"), null);
        old.execSQL("create table VC_INFO(_id integer primary key autoincrement, SITE_ID text not null, VC_LEVEL text not null)");
        old.execSQL("insert into VC_INFO(SITE_ID, VC_LEVEL) values('SITE1', '001'), ('SITE2', '001')");
        old.setVersion(1);
        old.close();
        Cursor c = new KFTCFDidDBManager(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery("select ISSUER_ID from VC_INFO order by _id", null);
        c.moveToFirst();
        assertEquals("SITE1", c.getString(0));
        c.moveToNext();
        assertEquals("SITE2", c.getString(0));
        c.close();
    }
}
