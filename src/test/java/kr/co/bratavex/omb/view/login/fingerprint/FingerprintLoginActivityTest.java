package kr.co.bratavex.omb.view.login.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screen stops at start at its character animation, a Lottie asset named by hidden "" strings. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLoginActivityTest {

    @Test
    public void startStopsAtTheHiddenAnimationAsset() {
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> Robolectric.buildActivity(FingerprintLoginActivity.class).setup());
        assertEquals("Unable to parse composition", e.getMessage());
    }
}
