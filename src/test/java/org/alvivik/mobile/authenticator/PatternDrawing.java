package org.alvivik.mobile.authenticator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.AndroidKeyStoreProvider;

/** What the pattern screens' tests share: the device they run on, the user's drawing, waiting. */
public final class PatternDrawing {
    private PatternDrawing() {}

    /** The key store, the phone permission and the device id that the pattern screen reads. */
    public static Application prepareDevice() {
        AndroidKeyStoreProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        return app;
    }

    /** Draws the nodes in turn on the PatternWidget and lifts the finger. */
    public static void draw(View widget, int[] nodes) {
        for (int i = 0; i < nodes.length; i++) {
            touch(widget, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, nodes[i]);
        }
        touch(widget, MotionEvent.ACTION_UP, nodes[nodes.length - 1]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View widget, int action, int node) {
        // 300px widget, 60px nodes: node centres at 50, 150 and 250 on each axis
        long now = SystemClock.uptimeMillis();
        widget.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50 + 100 * (node % 3), 50 + 100 * (node / 3), 0));
    }

    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
