package kr.co.bratavex.omb.base.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ai.ui.AppConfig2;

import kr.co.bratavex.omb.view.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The manifest's Application starts (its security module too) and follows which of its screens is shown. */
@RunWith(RobolectricTestRunner.class)
public class WBApplicationTest {

    @Test
    public void applicationStartsAndTracksItsShownScreen() {
        WBApplication app = BaseApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertNotNull(AppConfig2.AI); // BaseAppController's security module
        assertTrue(app.isInBackground());
        ActivityController<PermissionActivity> screen = Robolectric.buildActivity(PermissionActivity.class).setup();
        assertFalse(app.isInBackground());
        assertSame(screen.get(), app.getCurrentActivity());
        screen.pause().stop();
        assertTrue(app.isInBackground());
    }
}
