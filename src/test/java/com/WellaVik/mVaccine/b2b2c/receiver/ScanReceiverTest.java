package com.WellaVik.mVaccine.b2b2c.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.WellaVik.mVaccine.b2b2c.activity.BackgroundScanActivity;
import com.WellaVik.mVaccine.b2b2c.activity.ResultLogActivity;
import com.WellaVik.mVaccine.b2b2c.service.OnInstallService;
import com.WellaVik.mVaccine.b2b2c.util.Global;
import com.WellaVik.mVaccine.b2b2c.util.ScanNotifier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

import bankserver.BankServer;
import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.view.bottomsheet.PermissionBottomSheet;
import kr.co.bratavex.omb.view.intro.IntroActivity;

/**
 * From the intro: it registers its scan receiver and, once the permissions are given, starts the
 * vaccine's background scan for request 777. The scan screen stops at its hidden database name, and
 * the result broadcast and the intro's filter use hidden actions, so the test hands what is sent to
 * the intro's receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanReceiverTest {
    private static BankServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private IntroActivity intro;
    private ScanReceiver receiver;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BankServer.start();
        System.setProperty(AppConfig.SERVER_SETTING, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(AppConfig.SERVER_SETTING);
    }

    @Before
    public void openIntro() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        intro = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(intro).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        intro.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : intro.getSupportFragmentManager().getFragments()) {
            if (f instanceof PermissionBottomSheet) f.requireView().findViewById(R.id.btn_agree).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            BroadcastReceiver r = w.getBroadcastReceiver();
            if (r instanceof ScanReceiver) receiver = (ScanReceiver) r;
        }
        assertNotNull(receiver);
    }

    @Test
    public void backgroundScanResultIsShownByTheIntrosReceiver() {
        ShadowActivity.IntentForResult scan = shadowOf(intro).getNextStartedActivityForResult();
        while (scan != null && scan.requestCode != 777) scan = shadowOf(intro).getNextStartedActivityForResult();
        assertNotNull(scan);
        assertEquals(BackgroundScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        ScanNotifier.broadcastResult(app, 1001); // malware found
        receiver.onReceive(app, lastBroadcast());
        Notification shown = shadowOf(notifications).getNotification(Global.MESSAGE_ID1);
        // its tap opens the result log, which stops at its hidden layout name
        assertEquals(ResultLogActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        ScanNotifier.broadcastResult(app, 1000); // clean: the notification goes
        receiver.onReceive(app, lastBroadcast());
        assertNull(shadowOf(notifications).getNotification(Global.MESSAGE_ID1));
    }

    @Test
    public void installedAppGoesToTheInstallTimeScan() throws Exception {
        shadowOf(app).clearStartedServices();
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.fresh")));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(OnInstallService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.example.fresh", started.getStringExtra(""));

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ServiceController<OnInstallService> service = Robolectric.buildService(OnInstallService.class, started).create();
        shadowOf(Looper.getMainLooper()).idle();
        service.get().onStartCommand(started, 0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        // the scan's end (97) reaches the service, whose detection list stops at the hidden database name
        StringIndexOutOfBoundsException stop = null;
        for (int i = 0; i < 250 && stop == null; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            } catch (StringIndexOutOfBoundsException e) {
                stop = e;
            }
        }
        assertNotNull(stop);
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }
}
