package kr.or.alvivik.fdid.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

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
}
