package kr.co.bratavex.omb.view.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * In the session's last minute the auto-logout screen warns with its timer; when the timer runs
 * out, or the extension is refused, the app logs out (the requests stop at the hidden header name).
 */
@RunWith(RobolectricTestRunner.class)
public class AutoLogoutActivityTest {

    @Test
    public void warningRunsOutAndTheAppLogsOut() throws Exception {
        AppConfig.setLoginState(true);
        AppConfig.setMaxSessionTime(30);
        AppConfig.resetSession();

        AutoLogoutActivity activity = Robolectric.buildActivity(AutoLogoutActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding.layoutLogoutTimer.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(AppConfig.isLoggedIn());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertFalse(AppConfig.isLoggedIn());
        assertTrue(activity.timerStopped);
        for (int i = 0; i < 50 && activity.binding.layoutLogoutTimedout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle(); // the logout's answer comes back on the main thread
        }
        assertEquals(View.VISIBLE, activity.binding.layoutLogoutTimedout.getVisibility());
    }

    @Test
    public void refusedExtensionLogsOut() throws Exception {
        AppConfig.setLoginState(true);
        AppConfig.setMaxSessionTime(30);
        AppConfig.resetSession();

        AutoLogoutActivity activity = Robolectric.buildActivity(AutoLogoutActivity.class).setup().get();
        activity.findViewById(R.id.extend_button).performClick();
        assertTrue(activity.timerStopped);
        for (int i = 0; i < 50 && AppConfig.isLoggedIn(); i++) {
            shadowOf(Looper.getMainLooper()).idle(); // the refusal comes back on the main thread
            Thread.sleep(100);
        }
        assertFalse(AppConfig.isLoggedIn());
    }

    /** The user's own logout: the app config is asked again (it stops at the hidden header name) and the main screen opens. */
    @Test
    public void ownLogoutOpensTheMainScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // as on a device: an undeclared screen doesn't start
        AppConfig.setLoginState(true);
        AppConfig.setMaxSessionTime(30);
        AppConfig.resetSession();

        AutoLogoutActivity activity = Robolectric.buildActivity(AutoLogoutActivity.class).setup().get();
        activity.findViewById(R.id.logout_button).performClick();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle(); // the answers come back on the main thread
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void sessionWithMoreThanAMinuteLeftClosesTheWarning() {
        AppConfig.setLoginState(true);
        AppConfig.setMaxSessionTime(600);
        AppConfig.resetSession();

        AutoLogoutActivity activity = Robolectric.buildActivity(AutoLogoutActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertFalse(AppConfig.isLoggedIn());
    }
}
