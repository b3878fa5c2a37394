package kr.co.bratavex.omb.view.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.util.PrefUtil;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The permission screen asks for the permissions not yet held and hands back OK once all are granted. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    private static ShadowActivity.PermissionsRequest confirm(PermissionActivity activity) {
        activity.findViewById(R.id.confirm_button).performClick();
        return shadowOf(activity).getLastRequestedPermission();
    }

    @Test
    public void confirmAsksForTheMissingPermissionsAndGrantingThemAllFinishesOk() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = confirm(activity);
        assertEquals(4104, asked.requestCode);
        assertEquals(3, asked.requestedPermissions.length); // two essential, and the first run's notification one
        assertTrue(PrefUtil.getBoolean(activity, "PREF_FIRST_PUSH_AGREE_SHOW", "PREF_FIRST_PUSH_AGREE_SHOW", false));
        activity.onRequestPermissionsResult(4104, asked.requestedPermissions, new int[3]);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDeniedEssentialPermissionKeepsTheScreenAndExplains() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = confirm(activity);
        activity.onRequestPermissionsResult(4104, asked.requestedPermissions, new int[]{-1, 0, 0});
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.permission_essential_msg),
                ((android.widget.TextView) AlertDialogHelper.getShownDialog().findViewById(R.id.message_text)).getText().toString());
        AlertDialogHelper.dismissDialog(); // the helper keeps it statically, for the next screen
    }
}
