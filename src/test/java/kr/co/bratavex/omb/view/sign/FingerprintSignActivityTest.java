package kr.co.bratavex.omb.view.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Looper;

import com.ai.obf.SignCallbackHolder;
import com.cyralia.omnica.keystore.KeystoreMgr;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowFingerprintManager;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.view.set.fingerprint.FingerprintSetActivityTest;
import standin.AndroidKeyStoreProvider;

/**
 * Fingerprint signing with a registered biometric key: the screen asks the sensor at once
 * (Robolectric's stands in); a matching finger signs, the caller gets RESULT_OK and it closes.
 * A start that fails tells the caller once, and the confirmed message closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintSignActivityTest {

    @Test
    public void matchingFingerSignsAndClosesTheScreen() {
        AndroidKeyStoreProvider.install();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        FingerprintSetActivityTest.sensor(app);
        KeystoreMgr.getInstance().createBiometricKey(app, 1);
        List<Integer> results = new ArrayList<>();
        SignCallbackHolder.getInstance().listener = (tx, session, result, type, data) -> results.add(result);

        ActivityController<FingerprintSignActivity> controller = Robolectric.buildActivity(FingerprintSignActivity.class);
        ShadowFingerprintManager sensor = FingerprintSetActivityTest.sensor(controller.get());
        FingerprintSignActivity activity = controller.setup().get();
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(Activity.RESULT_OK), results);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedStartGivesTheCallerOneResult() {
        AlertDialogHelper.dismissDialog();
        List<Integer> results = new ArrayList<>();
        SignCallbackHolder.getInstance().listener = (tx, session, result, type, data) -> results.add(result);

        FingerprintSignActivity activity = Robolectric.buildActivity(FingerprintSignActivity.class).setup().get();
        AlertDialogHelper.getShownDialog().findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(-2), results);
        assertTrue(activity.isFinishing());
    }
}
