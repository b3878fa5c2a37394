package kr.co.bratavex.omb.api.googlegai;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The install referrer that the store broadcasts goes to analytics as the campaign hit (referrer under a hidden extra name). */
@RunWith(RobolectricTestRunner.class)
public class WBGaiReferrerReceiverTest {

    @Test
    public void theStoresReferrerIsSentAsACampaignHit() {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("", "utm_source=store&utm_campaign=spring"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("utm_source=store&utm_campaign=spring")));
    }
}
