package com.cyralia.omnica.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.provider.Settings;

import com.cyralia.omnica.util.SQLiteControl;
import com.cyralia.omnica.util.SQLiteHelper;
import com.melmemex.wbsvc.SecureEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** OmniCA's internal certificate store: the white-box encrypts what it keeps and decrypts it back. */
@RunWith(RobolectricTestRunner.class)
public class SecurityMgrTest {
    private static final String CERT = "MIIBcertificate-of-hong";
    private Context app;

    @Before
    public void freshProcess() {
        ReflectionHelpers.setStaticField(SecurityMgr.class, "securityMgr", null);
        SecureEnvironment.bLoad = false;
        app = RuntimeEnvironment.getApplication();
        // the device's id, which the white-box binds its master key to
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @Test
    public void whiteBoxEncryptsTheStoredCertificateAndDecryptsIt() {
        SecurityMgr mgr = SecurityMgr.getInstance(app);
        mgr.setCert("2", CERT);

        String stored = new SQLiteControl(new SQLiteHelper(app, "OmniCA.db", null, 1)).selectCertByType("2");
        assertNotNull(stored);
        assertFalse(new String(android.util.Base64.decode(stored, 0)).contains("hong"));
        assertEquals(CERT, mgr.getCert("2"));

        // a restarted process finds its white-box key again and still reads the certificate
        ReflectionHelpers.setStaticField(SecurityMgr.class, "securityMgr", null);
        SecureEnvironment.bLoad = false;
        assertEquals(CERT, SecurityMgr.getInstance(app).getCert("2"));

        SecurityMgr.getInstance(app).deleteCert("2");
        assertNull(SecurityMgr.getInstance(app).getCert("2"));
    }
}
