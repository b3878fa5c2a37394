package kr.co.bratavex.omb.api.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.view.intro.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tapped push message opens PushMessageActivity, which starts the app from its intro when it is not running. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageActivityTest {

    @Test
    public void tappedMessageStartsTheIntroWhenTheAppIsNotRunning() {
        AppConfig.appStarted = false;
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), PushMessageActivity.class)
                .putExtra("JSON", "{\"BODY\":{\"MESSAGE\":\"Paid 5,000\"}}");
        PushMessageActivity push = Robolectric.buildActivity(PushMessageActivity.class, tap).create().get();

        Intent next = shadowOf(push).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(push.isFinishing());
    }
}
