package com.solrelia.smartmedic.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for libsmartmedic, the native malware engine behind SmartMedicJni's native methods,
 * which can't be had. It scans for real: each installed package's APK and each given file is
 * searched for the byte patterns of its small signature list (SIGNATURES, below), and the rooting
 * check looks for su binaries and installed root-manager apps. The host binds the native methods
 * to these calls (under Robolectric, the shadow named in robolectric.properties).
 *
 * Events, as SmartMedicJni.callbackEvent gets them: CB_START, then for each target CB_FILE_START
 * with the target (package name or path) and CB_FILE_END with "" when clean or
 * "threat\ttarget\tpath" when a signature matched, then CB_END with the number found.
 */
public final class SmartMedicLibrary {
    /** Name and byte pattern of each known threat. */
    public static final String[][] SIGNATURES = {
            {"EICAR-Test-File", "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*"},
            {"Android.Trojan.SmsPay.Test", "android.provider.Telephony.SMS_RECEIVED#premium-sms-sender"},
            {"Android.Spy.Overlay.Test", "overlay-bank-phishing-kit"},
    };
    static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/app/Superuser.apk"};
    static final String[] ROOT_APPS = {"com.topjohnwu.magisk", "eu.chainfire.supersu", "com.koushikdutta.superuser",
            "com.noshufou.android.su", "com.kingroot.kinguser", "com.thirdparty.superuser"};

    /** Where the engine's events go. */
    public interface Events {
        void event(int code, String message);
    }

    private static volatile boolean canceled;
    private static volatile String dbLog = "";

    private SmartMedicLibrary() {
    }

    public static void loadDb(String dbPath) {
        dbLog = "signatures " + SIGNATURES.length;
    }

    public static String lastDbLog() {
        return dbLog;
    }

    public static void cancel() {
        canceled = true;
    }

    /** Scans every installed package's APK; answers how many matched. */
    public static int checkAll(Context context, Events events) {
        canceled = false;
        events.event(SmartMedicJni.CB_START, "");
        int found = 0;
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (canceled) {
                break;
            }
            ApplicationInfo app = info.applicationInfo;
            String path = app == null ? null : app.sourceDir;
            events.event(SmartMedicJni.CB_FILE_START, info.packageName);
            String threat = path == null ? "" : match(new File(path));
            if (!threat.isEmpty()) {
                found++;
            }
            events.event(SmartMedicJni.CB_FILE_END, threat.isEmpty() ? "" : threat + "\t" + info.packageName + "\t" + path);
        }
        events.event(SmartMedicJni.CB_END, String.valueOf(found));
        return found;
    }

    /** Scans every file under the path; answers a "threat\tpath" line for each match. */
    public static String checkPath(String path, Events events) {
        canceled = false;
        List<String> found = new ArrayList<>();
        walk(new File(path), events, found);
        return String.join("\n", found);
    }

    private static void walk(File file, Events events, List<String> found) {
        if (canceled) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                walk(child, events, found);
            }
            return;
        }
        events.event(SmartMedicJni.CB_FILE_START, file.getPath());
        String threat = match(file);
        events.event(SmartMedicJni.CB_FILE_END, threat.isEmpty() ? "" : threat + "\t" + file.getPath() + "\t" + file.getPath());
        if (!threat.isEmpty()) {
            found.add(threat + "\t" + file.getPath());
        }
    }

    /** "0" when no sign of rooting is found, "1" for an su binary, "2" for a root-manager app; rootPackage[0] names it. */
    public static String checkRoot(Context context, String[] rootPackage) {
        rootPackage[0] = "";
        for (String su : SU_PATHS) {
            if (new File(su).exists()) {
                rootPackage[0] = su;
                return "1";
            }
        }
        PackageManager pm = context.getPackageManager();
        for (String app : ROOT_APPS) {
            try {
                pm.getPackageInfo(app, 0);
                rootPackage[0] = app;
                return "2";
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return "0";
    }

    /** 1 for a device whose build looks like a real phone, 0 for an emulator or test host. */
    public static int isWhiteDevice() {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        boolean emulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || fingerprint.contains("robolectric") || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
        return emulator ? 0 : 1;
    }

    /** The first signature whose pattern the file holds, or "". */
    public static String match(File file) {
        if (!file.isFile()) {
            return "";
        }
        byte[] data;
        try {
            data = Files.readAllBytes(file.toPath());
        } catch (IOException | OutOfMemoryError e) {
            return "";
        }
        for (String[] signature : SIGNATURES) {
            if (indexOf(data, signature[1].getBytes(StandardCharsets.ISO_8859_1)) >= 0) {
                return signature[0];
            }
        }
        return "";
    }

    private static int indexOf(byte[] data, byte[] pattern) {
        outer:
        for (int i = 0; i + pattern.length <= data.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
