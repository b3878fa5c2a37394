package com.quarira.transkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quarira.transkey.keypad.KeypadActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The web keypad as a page's bridge opens it: init with the page's options, a listener, then
 * showKeypad. Its licence check refuses, and its refusal is a toast with the code: no keypad, and
 * no answer to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class TransKeyWebCtrlTest {
    @Test
    public void refusedLicenceShowsTheCodeAndNoKeypad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        FrameLayout frame = new FrameLayout(activity);
        RelativeLayout layer = new RelativeLayout(activity);
        root.addView(frame);
        root.addView(layer);
        activity.setContentView(root);
        List<Intent> answers = new ArrayList<>();
        TransKeyWebCtrl web = new TransKeyWebCtrl(activity);
        web.init(new Intent().putExtra(KeypadActivity.KEYPAD_TYPE, 4), frame, layer);
        web.setTransKeyListener(new ITransKeyActionListener() {
            public void done(Intent intent) {
                answers.add(intent);
            }

            public void cancel(Intent intent) {
                answers.add(intent);
            }
        });
        web.showKeypad(4);
        assertEquals("-8001", ShadowToast.getTextOfLatestToast());
        assertEquals(0, frame.getChildCount());
        assertFalse(web.isShown());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void showWithAnIndexBeforeAnyKeypadReachesTheLicenceCheck() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        RelativeLayout layer = new RelativeLayout(activity);
        TransKeyWebCtrl web = new TransKeyWebCtrl(activity);
        web.init(new Intent().putExtra(KeypadActivity.KEYPAD_TYPE, 4), frame, layer);
        web.showKeypad(4, 0);
        assertEquals("-8001", ShadowToast.getTextOfLatestToast());
        assertFalse(web.isShown());
    }

    @Test
    public void cancelAfterARefusedKeypadAnswersCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Intent> cancels = new ArrayList<>();
        TransKeyWebCtrl web = new TransKeyWebCtrl(activity);
        web.init(new Intent().putExtra(KeypadActivity.KEYPAD_TYPE, 4), new FrameLayout(activity), new RelativeLayout(activity));
        web.setTransKeyListener(new ITransKeyActionListener() {
            public void done(Intent intent) {
            }

            public void cancel(Intent intent) {
                cancels.add(intent);
            }
        });
        web.showKeypad(4);
        web.cancel();
        assertEquals(1, cancels.size());
        assertEquals(0, cancels.get(0).getIntExtra("mTK_dataLength", -1));
    }

    @Test
    public void preventCaptureSecuresTheWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TransKeyWebCtrl web = new TransKeyWebCtrl(activity);
        web.init(new Intent().putExtra(KeypadActivity.PREVENT_CAPTURE, true), new FrameLayout(activity), new RelativeLayout(activity));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }
}
