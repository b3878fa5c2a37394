package com.teltevio.swidchauthsdk;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SDK as a library: its licence check hands out no instance, with or without a licence file. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNDKInterface.class)
public class SwidchAuthSDKTest {
    @Test
    public void licenceCheckRefusesEveryCaller() {
        assertNull(SwidchAuthSDK.getInstance(RuntimeEnvironment.getApplication()));
        assertNull(SwidchAuthSDK.ndkInterface);
    }
}
