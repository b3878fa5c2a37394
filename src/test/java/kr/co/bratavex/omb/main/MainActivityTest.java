package kr.co.bratavex.omb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ai.obf.AuthStateHolder;
import com.ai.ui.LifeFragment;
import com.ai.ui.DialogHelper;
import com.ai.ui.ShadowHostFragment;
import com.ai.ui.ShoppingMallFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import bankserver.BankServer;
import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.WebRedirectCallback;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.view.web.WebActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BankServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start();
        AppConfig.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void start() {
        // as the intro opens it (serviceNext)
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_layout);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void startShowsTheLoggedOutHomeAndTheTabsSwitch() {
        start();
        // the home data request stops at the hidden header name: home shows its logged-out title row
        assertEquals(Collections.singletonList(0), ((ShadowHostFragment) shown()).itemList);
        assertTrue(activity.findViewById(R.id.tv_report).isSelected());

        tap(R.id.ll_shopping_mall);
        assertTrue(shown() instanceof ShoppingMallFragment);
        assertTrue(activity.findViewById(R.id.tv_shopping_mall).isSelected());
        tap(R.id.ll_benefit);
        assertTrue(shown() instanceof LifeFragment);
        tap(R.id.ll_report);
        assertTrue(shown() instanceof ShadowHostFragment);
        assertFalse(activity.findViewById(R.id.tv_shopping_mall).isSelected());
    }

    @Test
    public void theLayoutIsBoundToTheScreensViewModel() {
        start();
        assertSame(new ViewModelProvider(activity).get(MainViewModel.class), MainActivity.getBinding(activity).getVm());
    }

    @Test
    public void myBankingTabAsksALoggedOutUserToRegister() {
        start();
        tap(R.id.ll_my_banking);
        // no login method is registered: the need-to-register dialog, and home stays
        assertTrue(DialogHelper.isShowing());
        assertTrue(shown() instanceof ShadowHostFragment);
        assertTrue(hasText(DialogHelper.getCurrentDialog().getWindow().getDecorView(), activity.getString(R.string.need_to_regist)));
    }

    @Test
    public void aFailedDeviceCertReissueEndsTheApp() {
        // after an auto logout the certificate server's answers go to the main screen's device-cert handler
        start();
        activity.onNewIntent(new Intent(activity, MainActivity.class).putExtra("IS_FROM_AUTOLOGOUT", true));
        idle();
        AuthStateHolder.sendMessageStatic(AuthStateHolder.getInstance(), 24, AuthStateHolder.RESULT_ERROR, "");
        idle();
        assertTrue(hasText(DialogHelper.getCurrentDialog().getWindow().getDecorView(), activity.getString(R.string.fail_issue_device_cert)));
        DialogHelper.getCurrentDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLogoutRedirectOpensTheWaitingPage() {
        start();
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        AppConfig.pendingUrl = "/ib20/mnu/SWBAMNMAN000";
        new WebRedirectCallback(activity).onSuccess();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("/ib20/mnu/SWBAMNMAN000", web.getStringExtra(""));
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
