// Stand-in for the AppIron app-integrity SDK (not served by any registry). The real SDK proves the
// app's integrity to its server; here the local part is done: the installed APK must be readable
// and is hashed (SHA-256). The server part (/appiron-inspect/authCheck.call) belongs to the bank
// server stand-in, which refuses it.
package com.barun.appiron.android;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AppIron {
    private static Context context;
    private static String apkHash = "";

    private AppIron() {
    }

    /** The AppIron service hands the app's context over when it starts. */
    public static synchronized void attach(Context appContext) {
        context = appContext.getApplicationContext() == null ? appContext : appContext.getApplicationContext();
    }

    /** The SHA-256 of the app's APK, as the last check read it ("" before or when it could not). */
    public static synchronized String getApkHash() {
        return apkHash;
    }

    /** The local integrity check: true when the installed APK could be read and hashed. */
    public static synchronized boolean IIIIIiIiii() {
        apkHash = "";
        if (context == null) {
            return false;
        }
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) {
            return false;
        }
        try (InputStream in = Files.newInputStream(Paths.get(apk))) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            apkHash = hex.toString();
            return true;
        } catch (IOException | NoSuchAlgorithmException | RuntimeException e) {
            return false;
        }
    }
}
