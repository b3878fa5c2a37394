package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bankserver.BankServer;

import com.WellaVik.mVaccine.b2b2c.activity.BackgroundScanActivity;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.view.bottomsheet.PermissionBottomSheet;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.view.intro.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The way in by touch from the launcher on a 360 x 740 dp phone, as far as the start goes (README,
 * "Where the start stops"): each shown screen's controls and texts have a size and lie on the screen,
 * and each step is a touch at its control's centre, which must reach it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkTest {

    @Test
    public void fromTheLauncherByTouch() throws Exception {
        BankServer server = BankServer.start();
        System.setProperty(AppConfig.SERVER_SETTING, server.baseUrl());
        AppConfig.baseUrl = server.baseUrl();
        try {
            ComponentName appInfo = new ComponentName("com.android.settings", "AppInfo"); // the device's settings, for the last step
            IntentFilter appDetails = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            appDetails.addCategory(Intent.CATEGORY_DEFAULT);
            appDetails.addDataScheme("package");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(appInfo);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(appInfo, appDetails);
            IntroActivity intro = (IntroActivity) Start.launch("", "", 1500);
            checkScreen(intro.getWindow().getDecorView());
            PermissionBottomSheet sheet = (PermissionBottomSheet) intro.getSupportFragmentManager().getFragments().get(0);
            checkScreen(sheet.getDialog().getWindow().getDecorView());
            Dialog failure = AlertDialogHelper.getShownDialog(); // the server failure message over the sheet
            checkScreen(failure.getWindow().getDecorView());
            touch(failure.findViewById(R.id.confirm_button));
            assertFalse(failure.isShowing());
            touch(sheet.getView().findViewById(R.id.btn_agree)); // the device checks begin
            assertEquals(BackgroundScanActivity.class.getName(), shadowOf(intro).getNextStartedActivityForResult().intent.getComponent().getClassName());
            Dialog notice = AlertDialogHelper.getShownDialog(); // not installed by a store
            checkScreen(notice.getWindow().getDecorView());
            touch(notice.findViewById(R.id.confirm_button));
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(intro).getNextStartedActivity().getAction());
        } finally {
            AlertDialogHelper.dismissDialog();
            System.clearProperty(AppConfig.SERVER_SETTING);
            server.stop();
        }
    }

    /** Each shown control and text of the window has a size and lies on the screen. */
    private static void checkScreen(View view) {
        int width = view.getResources().getDisplayMetrics().widthPixels, height = view.getResources().getDisplayMetrics().heightPixels;
        if (!view.isShown()) return;
        if (view.isClickable() && view.getParent() != null || view instanceof TextView && ((TextView) view).getText().length() > 0) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
            assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
            assertTrue(name + " lies off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= width && at[1] + view.getHeight() <= height);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) checkScreen(((ViewGroup) view).getChildAt(i));
        }
    }

    /** A tap at the control's centre, sent to its window as the screen sends it; only the view there gets it. */
    private static void touch(View control) {
        checkScreen(control);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        control.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        control.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
