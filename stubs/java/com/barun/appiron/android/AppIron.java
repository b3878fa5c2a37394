// Stand-in for the AppIron app-integrity SDK (not served by any registry). The real SDK proves the
// app's integrity to its server; here the local part is done: the installed APK must be there and
// read through. The server part (/appiron-inspect/authCheck.call) belongs to the bank server
// stand-in, which refuses it.
package com.barun.appiron.android;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class AppIron {
    private static Context context;

    private AppIron() {
    }

    /** The AppIron service hands the app's context over when it starts. */
    public static synchronized void attach(Context appContext) {
        context = appContext.getApplicationContext() == null ? appContext : appContext.getApplicationContext();
    }

    /** The local integrity check: true when the installed APK could be read through. */
    public static synchronized boolean IIIIIiIiii() {
        if (context == null) {
            return false;
        }
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) {
            return false;
        }
        try (InputStream in = Files.newInputStream(Paths.get(apk))) {
            byte[] buffer = new byte[8192];
            while (in.read(buffer) > 0) {
                // read to the end: a damaged or cut APK fails here
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
