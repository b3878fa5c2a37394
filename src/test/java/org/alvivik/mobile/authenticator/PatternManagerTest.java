package org.alvivik.mobile.authenticator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.alvivik.mobile.authenticator.PatternDrawing.draw;
import static org.alvivik.mobile.authenticator.PatternDrawing.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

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
        app = PatternDrawing.prepareDevice();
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

    private void awaitMessage(String text) {
        TextView message = screen.findViewById(R.id.tv_kftc_pattern_result_msg);
        waitFor(() -> text.equals(message.getText().toString()));
    }

    private Bundle awaitResult() {
        waitFor(() -> !results.isEmpty());
        return results.remove(0);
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

    @Test
    public void registrationGoesOnAfterTheScreenIsRecreated() {
        manager.patternReg();
        ActivityController<KFTCPatternActivity> controller =
                Robolectric.buildActivity(KFTCPatternActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        screen = controller.recreate().get();
        View widget = screen.findViewById(R.id.pattern);
        waitFor(() -> widget.getVisibility() == View.VISIBLE);
        draw(widget, RIGHT);
        draw(widget, RIGHT);
        assertEquals("000", awaitResult().getString("resultCode"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void patternGridKeepsItsSizeOnADenseScreen() {
        manager.patternReg();
        View widget = openScreen();
        assertEquals((int) app.getResources().getDimension(R.dimen.kftc_pattern_width), widget.getLayoutParams().width);
    }
}
