package kr.co.bratavex.omb.view.login.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ai.obf.FingerprintDialogFragment;

import java.time.Duration;

import kr.co.bratavex.omb.view.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Pay login opens the web sign-in; once it signs in, the pay login closes as signed in. When a
 * fingerprint becomes available it shows the fingerprint sheet with its request.
 */
@RunWith(RobolectricTestRunner.class)
public class PayLoginActivityTest {

    @Test
    public void webSignInEndsThePayLogin() {
        PayLoginActivity activity = Robolectric.buildActivity(PayLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        ShadowActivity.IntentForResult web = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WebActivity.class.getName(), web.intent.getComponent().getClassName());
        assertEquals(4210, web.requestCode);

        shadowOf(activity).receiveResult(web.intent, Activity.RESULT_OK, new Intent());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void fingerprintSheetGetsItsRequest() {
        PayLoginActivity activity = Robolectric.buildActivity(PayLoginActivity.class).setup().get();
        activity.scvm.isFingerprintAvailable.setValue(true);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment sheet = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(FingerprintDialogFragment.class, sheet.getClass());
        assertNotNull(sheet.getArguments());
    }
}
