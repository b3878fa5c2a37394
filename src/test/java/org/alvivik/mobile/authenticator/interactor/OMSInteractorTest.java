package org.alvivik.mobile.authenticator.interactor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.alvivik.mobile.authenticator.PatternDrawing.draw;
import static org.alvivik.mobile.authenticator.PatternDrawing.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.alvivik.mobile.authenticator.PatternDrawing;
import org.alvivik.mobile.authenticator.R;
import org.alvivik.mobile.authenticator.ui.activity.OMSPatternActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pattern authenticator as an ASM host drives it: OMSInteractor opens OMSPatternActivity, the
 * user draws on PatternWidget, and the answer comes back to the host's Handler.
 */
@RunWith(RobolectricTestRunner.class)
public class OMSInteractorTest {
    private static final int[] PATTERN = {0, 1, 2, 5, 4, 3};

    private final List<Bundle> answers = new ArrayList<>();
    private Activity host;
    private OMSInteractor interactor;
    private Bundle request;

    @Before
    public void setUp() {
        PatternDrawing.prepareDevice();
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
        draw(widget, PATTERN);
        waitFor(() -> !answers.isEmpty());
        Bundle answer = answers.remove(0);
        assertEquals(0, answer.getShort("res"));
        waitFor(screen::isFinishing);
        return answer.getByteArray("data");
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
