package kr.co.bratavex.omb.api.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A push message that FCM delivers, and that is no call-service message, goes through the push library to the
 * app's MessageArrivedReceiver (which then stops at its hidden extra names and charset: see README).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomFCMIntentServiceTest {

    @Test
    public void anArrivingMessageReachesTheAppsReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupService(CustomFCMIntentService.class)
                .onMessageReceived(new RemoteMessage.Builder("bank@fcm").addData("psid", "7").addData("MESSAGE", "Paid 5,000").build());

        Intent arrived = shadowOf(app).getBroadcastIntents().get(0);
        assertTrue(arrived.getStringExtra("JSON").contains("Paid 5,000"));
        assertEquals(1, shadowOf(app).getReceiversForIntent(arrived).stream().filter(r -> r instanceof MessageArrivedReceiver).count());
    }
}
