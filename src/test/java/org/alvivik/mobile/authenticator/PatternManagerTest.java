package org.alvivik.mobile.authenticator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.alvivik.mobile.authenticator.ui.activity.KFTCPatternActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AndroidKeyStoreProvider;

/**
 * Pattern registration, authentication and deregistration as the FDID authenticator drives them:
 * PatternManager starts KFTCPatternActivity, the user draws on PatternWidget, and the result code
 * comes back to the caller's Handler.
 */
@RunWith(RobolectricTestRunner.class)
public class PatternManagerTest {
    private static final int[] RIGHT = {0, 1, 2, 5, 4, 3};
    private static final int[] WRONG = {6, 7, 8, 5, 4, 3};

    private final List<Bundle> results = new ArrayList<>();
    private Application app;
    private PatternManager manager;
    private KFTCPatternActivity screen;

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Handler handler = new Handler(Looper.getMainLooper(), msg -> results.add(msg.getData()));
        // the key store outlives each test: a new organ code keeps its keys apart
        manager = new PatternManager(app, handler, "fido", "ORG" + System.nanoTime(), "SVC", 5, true, new AuthenticatorBuilder());
    }

    /** Opens the activity that the manager started and waits for the pattern grid. */
    private View openScreen() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        screen = Robolectric.buildActivity(KFTCPatternActivity.class, intent).setup().get();
        View widget = screen.findViewById(R.id.pattern);
        waitFor(() -> widget.getVisibility() == View.VISIBLE);
        return widget;
    }

    private void draw(View widget, int[] nodes) {
        // 300px widget, 60px nodes: node centres at 50, 150 and 250 on each axis
        for (int i = 0; i < nodes.length; i++) {
            touch(widget, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, nodes[i]);
        }
        touch(widget, MotionEvent.ACTION_UP, nodes[nodes.length - 1]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(View widget, int action, int node) {
        long now = SystemClock.uptimeMillis();
        widget.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50 + 100 * (node % 3), 50 + 100 * (node / 3), 0));
    }

    private void awaitMessage(String text) {
        TextView message = screen.findViewById(R.id.tv_kftc_pattern_result_msg);
        waitFor(() -> text.equals(message.getText().toString()));
    }

    private Bundle awaitResult() {
        waitFor(() -> !results.isEmpty());
        return results.remove(0);
    }

    private void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private byte[] register() {
        manager.patternReg();
        View widget = openScreen();
        draw(widget, RIGHT);
        draw(widget, RIGHT);
        Bundle result = awaitResult();
        assertEquals("000", result.getString("resultCode"));
        return result.getByteArray("resultData");
    }

    @Test
    public void registeredPatternAuthenticatesAndDeregisters() {
        assertFalse(manager.innerIsEnrollment());
        byte[] token = register();
        assertEquals(32, token.length);
        assertTrue(manager.innerIsEnrollment());

        manager.patternAuth();
        draw(openScreen(), RIGHT);
        Bundle auth = awaitResult();
        assertEquals("000", auth.getString("resultCode"));
        assertArrayEquals(token, auth.getByteArray("resultData"));

        manager.patternDeReg();
        draw(openScreen(), RIGHT);
        assertEquals("000", awaitResult().getString("resultCode"));
        assertFalse(manager.innerIsEnrollment());

        manager.patternAuth();
        assertEquals("306", awaitResult().getString("resultCode"));
    }

    @Test
    public void fiveWrongPatternsLockAndDropTheRegistration() {
        register();
        manager.patternAuth();
        View widget = openScreen();
        for (int i = 1; i <= 4; i++) {
            draw(widget, WRONG);
            awaitMessage(app.getString(R.string.pattern_ex_not_match_cnt, i, 5));
            assertTrue(results.isEmpty());
        }
        draw(widget, WRONG);
        // the lock ("011") and the forced deregistration's finish both reach the caller, in either order
        waitFor(() -> results.stream().anyMatch(b -> "011".equals(b.getString("resultCode"))));
        waitFor(() -> !manager.innerIsEnrollment());
    }

    @Test
    public void shortOrMismatchedPatternsStartRegistrationAgain() {
        manager.patternReg();
        View widget = openScreen();
        draw(widget, new int[]{0, 1, 2});
        awaitMessage(app.getString(R.string.pattern_ex_lack_node, 6));
        draw(widget, RIGHT);
        draw(widget, WRONG);
        awaitMessage(app.getString(R.string.pattern_ex_not_match_reg_again));
        assertTrue(results.isEmpty());
        draw(widget, WRONG);
        draw(widget, WRONG);
        assertEquals("000", awaitResult().getString("resultCode"));
    }
}
