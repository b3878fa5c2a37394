package kr.co.bratavex.omb.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.view.logout.AutoLogoutActivity;
import kr.co.bratavex.omb.view.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** BaseActivity's shared message dialog, back-press toast and auto-logout timer, on a screen that extends it. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void messageDialogToastAndAutoLogoutTimer() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.showMessageDialog("", "checked", 0);
        assertEquals("checked", ((TextView) AlertDialogHelper.getShownDialog().findViewById(R.id.message_text)).getText().toString());

        activity.finishBackPressed(); // the first back press only warns
        assertEquals(activity.getString(R.string.notice_back_pressed), ShadowToast.getTextOfLatestToast());

        // a logged-in session with under a minute left sends the shown screen to the auto-logout screen
        LoginResponse.getInstance().setMsg(new Gson().fromJson("{\"_msg_\":{\"_body_\":{\"RES_DATA_PART\":{\"result\":\"\"}}}}", LoginResponse.class).msg);
        AppConfig.setMaxSessionTime(30);
        try {
            activity.startAutoLogoutTimer(1);
            Intent next = null;
            for (int i = 0; i < 50 && next == null; i++) {
                Thread.sleep(40);
                next = shadowOf(activity).getNextStartedActivity();
            }
            assertEquals(AutoLogoutActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            activity.cancelAutoLogoutTimer();
            AlertDialogHelper.dismissDialog();
            AppConfig.setMaxSessionTime(600);
            AppConfig.autoLoggedOut = false;
            LoginResponse.getInstance().clearLoginResponse();
        }
    }
}
