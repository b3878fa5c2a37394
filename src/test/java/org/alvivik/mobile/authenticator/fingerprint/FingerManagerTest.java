package org.alvivik.mobile.authenticator.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.alvivik.mobile.util.StringUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import standin.AndroidKeyStoreProvider;

/**
 * Fingerprint registration, authentication and deregistration through FingerManager, as the FDID
 * finger screen calls it, with Robolectric's fingerprint sensor answering as each test says.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerManagerTest {
    private final List<Bundle> results = new ArrayList<>();
    private Activity activity;
    private ShadowFingerprintManager sensor;

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        sensor = Shadow.extract(activity.getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    private final String keyPrefix = "Did_" + System.nanoTime() + "_";

    private FingerManager manager() {
        return new FingerManager(keyPrefix, activity, new Handler(Looper.getMainLooper(), msg -> results.add(msg.getData())));
    }

    private Bundle result() {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        return results.remove(0);
    }

    @Test
    public void registeredSecretComesBackOnlyAfterAMatchingFinger() {
        byte[] secret = "pin-1234".getBytes();
        manager().fingerprintReg(secret);
        sensor.authenticationSucceeds();
        Bundle reg = result();
        assertEquals("000", reg.getString("resultCode"));
        assertEquals(StringUtil.byteArrayToHexString(secret), reg.getString("authToken"));

        manager().fingerprintAuth();
        sensor.authenticationFails();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());
        sensor.authenticationSucceeds();
        assertEquals(StringUtil.byteArrayToHexString(secret), result().getString("authToken"));

        manager().fingerprintDeReg();
        sensor.authenticationSucceeds();
        assertEquals("000", result().getString("resultCode"));

        manager().fingerprintAuth();
        assertEquals("399", result().getString("resultCode"));
    }

    @Test
    public void deviceWithoutEnrolledFingerOrLockIsRefused() {
        sensor.setDefaultFingerprints(0);
        manager();
        assertEquals("303", result().getString("resultCode"));
        shadowOf((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(false);
        manager();
        assertEquals("304", result().getString("resultCode"));
    }
}
