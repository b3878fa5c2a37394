package com.WellaVik.mVaccine.b2b2c.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device checks: rooting (none, then a root-manager app), remote-control apps, the emulator check. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rootingCheckReportsTheRootManagerApp() {
        String[] found = new String[1];
        assertEquals("0", CommonUtil.checkRooting(context, false, found));
        assertEquals("", found[0]);

        install("com.topjohnwu.magisk");
        assertEquals("2", CommonUtil.checkRooting(context, false, found));
        assertEquals("com.topjohnwu.magisk", found[0]);
    }

    @Test
    public void remoteControlAndEmulatorChecks() {
        assertTrue(CommonUtil.checkRm(context, false).isEmpty());
        install("com.teamviewer.quicksupport.market");
        assertEquals("[com.teamviewer.quicksupport.market]", CommonUtil.checkRm(context, false).toString());
        assertTrue(CommonUtil.ckRmControl(context, false));
        assertTrue(CommonUtil.isEmulator(context));
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }
}
