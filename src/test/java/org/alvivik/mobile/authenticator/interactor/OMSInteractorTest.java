package org.alvivik.mobile.authenticator.interactor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.alvivik.mobile.authenticator.R;
import org.alvivik.mobile.authenticator.ui.activity.OMSPatternActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AndroidKeyStoreProvider;

/**
 * The pattern authenticator as an ASM host drives it: OMSInteractor opens OMSPatternActivity, the
 * user draws on PatternWidget, and the answer comes back to the host's Handler.
 */
@RunWith(RobolectricTestRunner.class)
public class OMSInteractorTest {
    private static final int[] PATTERN = {0, 1, 2, 5, 4, 3};

    private final List<Bundle> answers = new ArrayList<>();
    private Application app;
    private Activity host;
    private OMSInteractor interactor;
    private Bundle request;

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // the ASM host hands its own screen's context: one outside an activity can't start the dialog
        host = Robolectric.buildActivity(Activity.class).setup().get();
        interactor = new OMSInteractor(host, new Handler(Looper.getMainLooper(), msg -> answers.add(msg.getData())));
        request = new Bundle();
        request.putString("deviceId", "device-1");
        // the key store outlives each test: a new site keeps its keys apart
        request.putString("siteId", "SITE" + System.nanoTime());
        request.putString("svcId", "SVC");
    }

    /** Opens the screen that the interactor started, draws the pattern once and takes the answer. */
    private byte[] drawOnScreen() {
        OMSPatternActivity screen = Robolectric.buildActivity(OMSPatternActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View widget = screen.findViewById(R.id.pattern);
        waitFor(() -> widget.getVisibility() == View.VISIBLE);
        long now = SystemClock.uptimeMillis();
        // 300px widget, 60px nodes: node centres at 50, 150 and 250 on each axis
        for (int i = 0; i <= PATTERN.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < PATTERN.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            int node = PATTERN[Math.min(i, PATTERN.length - 1)];
            widget.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50 + 100 * (node % 3), 50 + 100 * (node / 3), 0));
        }
        waitFor(() -> !answers.isEmpty());
        Bundle answer = answers.remove(0);
        assertEquals(0, answer.getShort("res"));
        waitFor(screen::isFinishing);
        return answer.getByteArray("data");
    }

    private void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void setUpThenSignInWithThePattern() {
        assertFalse(interactor.innerIsEnrollment(request));
        interactor.innerAsyncSetupDlg(request);
        byte[] setUp = drawOnScreen();
        assertEquals(32, setUp.length);
        assertTrue(interactor.innerIsEnrollment(request));

        request.putInt("jobFlag", 0);
        interactor.innerAsnycAuthDlg(request, 5);
        assertArrayEquals(setUp, drawOnScreen());
    }

    @Test
    public void requestWithoutDeviceIdAnswersTwoAndOpensNothing() {
        request.remove("deviceId");
        interactor.innerAsnycAuthDlg(request, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertEquals(2, answers.get(0).getShort("res"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
