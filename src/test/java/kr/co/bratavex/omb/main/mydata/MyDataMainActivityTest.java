package kr.co.bratavex.omb.main.mydata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import com.ai.ui.CertLoginFragment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bankserver.BankServer;
import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment;
import kr.co.bratavex.omb.util.LoginManager;
import kr.co.bratavex.omb.view.web.WebActivity;

@RunWith(RobolectricTestRunner.class)
public class MyDataMainActivityTest {
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start();
        AppConfig.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
        LoginResponse.getInstance().clearLoginResponse();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginFirstThenTheHomeBoardsAndTheBottomTabsOpenTheOtherFragments() {
        // as the intro opens it (serviceNext)
        MyDataMainActivity activity = Robolectric.buildActivity(MyDataMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDataMainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        idle();
        ViewFlipper flipper = activity.findViewById(R.id.flipperMyDataMain);
        assertEquals(0, flipper.getDisplayedChild());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("LOGIN") instanceof CertLoginFragment);
        assertFalse(activity.findViewById(R.id.ll_recommend).isEnabled());

        // the login's own request stops at the hidden header name: its answer stands in, its result the app's
        // (hidden) success value; the login steps' flags read "" (hidden charset name), so the user-cert web step opens
        LoginResponse.getInstance().setMsg(new Gson().fromJson("{\"_msg_\":{\"_common_\":{\"resCode\":\"0000\"},"
                + "\"_body_\":{\"RES_DATA_PART\":{\"result\":\"\"}}}}", LoginResponse.class).getMsg());
        LoginManager.getInstance().refreshLoginState(activity);
        Intent step = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), step.getComponent().getClassName());
        // the user leaves the step: on to the MyData home
        shadowOf(activity).receiveResult(step, Activity.RESULT_CANCELED, new Intent().putExtra("PURPOSE", 16386));
        idle();
        assertEquals(1, flipper.getDisplayedChild());
        ViewPager pager = activity.findViewById(R.id.viewPagerMyDataMain);
        assertEquals(0, pager.getCurrentItem());
        MyDataHomeFragment home = (MyDataHomeFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyDataHomeFragment).findFirst().get();
        // the boards wait under their skeleton: the home data's request kinds are hidden names
        assertEquals(View.GONE, home.getView().findViewById(R.id.cl_layoutMyDataHome).getVisibility());
        assertTrue(activity.findViewById(R.id.ll_recommend).isEnabled());

        activity.findViewById(R.id.ll_recommend).performClick();
        idle();
        assertEquals(3, pager.getCurrentItem());
        activity.findViewById(R.id.ll_service).performClick();
        idle();
        assertEquals(4, pager.getCurrentItem());
    }
}
