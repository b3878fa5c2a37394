package com.WellaVik.mVaccine.b2b2c.service;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.WellaVik.mVaccine.b2b2c.BannerCallback;
import com.WellaVik.mVaccine.b2b2c.data.CheckRemoteOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The install-time scan of a newly installed app, as the app's scan receiver starts it. */
@RunWith(RobolectricTestRunner.class)
public class OnInstallServiceTest {
    @Test
    public void serviceStaysStartedWhileItsScanRuns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent scan = new Intent(app, OnInstallService.class).setAction(CheckRemoteOption.decode(""))
                .putExtra(BannerCallback.decode(""), "com.example.fresh");
        ServiceController<OnInstallService> service = Robolectric.buildService(OnInstallService.class, scan).create();
        shadowOf(Looper.getMainLooper()).idle();
        service.get().onStartCommand(scan, 0, 1);
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        // let the scan end (97 stops at the detection list's hidden database name)
        for (int i = 0; i < 250; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            } catch (RuntimeException e) {
                break;
            }
        }
    }
}
