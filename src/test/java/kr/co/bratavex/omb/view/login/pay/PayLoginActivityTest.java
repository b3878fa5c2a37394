package kr.co.bratavex.omb.view.login.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import kr.co.bratavex.omb.view.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Pay login opens the web sign-in; once it signs in, the pay login closes as signed in. */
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
}
