/*
 * Stand-in for interezen's I3G device-information SDK (not served by any registry). The SDK reports
 * the device to the vendor's fraud-detection service; that service is not rebuilt: this gathers the
 * device's own information (model, OS, Android id) and its network address, off the main thread, and
 * hands them to the response on the main thread.
 */
package com.interezen.mobile.android;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.interezen.mobile.android.info.DeviceResult;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class I3GServiceProc {

    public void start(Context context, I3GAsyncResponse response) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
            String info = Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE + "|" + androidId;
            DeviceResult result = new DeviceResult(info, localAddress());
            new Handler(Looper.getMainLooper()).post(() -> response.i3GProcessFinish(result));
        }, "i3g").start();
    }

    private static String localAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(nif.getInetAddresses())) {
                    if (!a.isLoopbackAddress() && a instanceof Inet4Address) return a.getHostAddress();
                }
            }
        } catch (SocketException | RuntimeException e) {
            return "";
        }
        return "";
    }
}
