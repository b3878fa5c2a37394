package com.solrelia.smartmedic;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Finds remote-control apps, which let another person drive the phone during a banking session. */
public final class ManagerController {
    /** Packages of known remote-control (screen sharing and remote input) apps. */
    static final String[] REMOTE_CONTROL_APPS = {"com.teamviewer.quicksupport.market", "com.teamviewer.host.market",
            "com.anydesk.anydeskandroid", "com.rsupport.mvagent", "com.rsupport.rs.activity.rsupport.aas2",
            "com.sand.airdroid", "com.sand.airmirror"};

    private ManagerController() {
    }

    /** Hears that a remote-control app was found while an activity of the app was shown. */
    public interface CkRmActivityListener {
        void onDetected(String detected, Activity activity);
    }

    /** The remote-control apps installed on the phone. */
    public static Set<String> CheckRmControl(Context context) {
        Set<String> found = new LinkedHashSet<>();
        PackageManager pm = context.getPackageManager();
        for (String app : REMOTE_CONTROL_APPS) {
            try {
                pm.getPackageInfo(app, 0);
                found.add(app);
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return found;
    }

    /** The remote-control apps that are running now. */
    public static Set<String> checkRmInternal(Context context) {
        Set<String> running = new LinkedHashSet<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return running;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            for (String app : REMOTE_CONTROL_APPS) {
                if (app.equals(process.processName)) {
                    running.add(app);
                }
            }
        }
        return running;
    }
}
