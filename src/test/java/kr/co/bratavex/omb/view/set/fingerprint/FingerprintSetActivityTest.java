package kr.co.bratavex.omb.view.set.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Looper;

import com.ai.obf.AuthCallbackHolder;

import kr.co.bratavex.omb.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import standin.AndroidKeyStoreProvider;

/**
 * Fingerprint registration: a tap on the screen's prompt makes the biometric key through OmniCA
 * and reads the finger (Robolectric's sensor stands in); a finger that does not match leaves the
 * screen waiting, a matching one hands the result to the caller and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintSetActivityTest {

    @Test
    public void matchingFingerRegistersAndClosesTheScreen() {
        AndroidKeyStoreProvider.install();
        List<Integer> results = new ArrayList<>();
        AuthCallbackHolder.getInstance().listener = (session, request, result, code, data) -> results.add(result);
        FingerprintSetActivity activity = Robolectric.buildActivity(FingerprintSetActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf((KeyguardManager) activity.getApplication().getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        sensor(activity.getApplication());
        ShadowFingerprintManager sensor = sensor(activity);

        activity.findViewById(R.id.tvMsg).performClick();
        sensor.authenticationFails();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());

        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-1), results);
        assertTrue(activity.isFinishing());
    }

    public static ShadowFingerprintManager sensor(Context context) {
        ShadowFingerprintManager sensor = Shadow.extract(context.getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        return sensor;
    }
}
