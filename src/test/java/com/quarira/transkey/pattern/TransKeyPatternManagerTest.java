package com.quarira.transkey.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.quarira.transkey.ITransKeyActionListener;
import com.quarira.transkey.TransKeyCipher;
import com.quarira.transkey.Utils;
import com.quarira.transkey.keypad.KeypadActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The pattern keypad as a screen embeds it: a manager on the screen's layout, a listener, then
 * addPatternCtrlView. The licence check refuses, so drawing begins behind it, with the pattern
 * view put on the layout as addPatternCtrlView does once the check has passed. A cell passed
 * over between two joined ones joins too.
 */
@RunWith(RobolectricTestRunner.class)
public class TransKeyPatternManagerTest {
    final List<Intent> done = new ArrayList<>();
    final List<Intent> cancelled = new ArrayList<>();

    /** Cells 0-8 row by row, on a 300 x 300 view. */
    private void draw(TransKeyPatternView view, int... cells) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = 50 + 100 * (cells[i] % 3);
            float y = 50 + 100 * (cells[i] / 3);
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 250, 250, 0));
    }

    @Test
    public void drawnPatternIsHandedBackEncryptedAndAShortOneRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout layout = new RelativeLayout(activity);
        activity.setContentView(layout);
        TransKeyPatternManager manager = new TransKeyPatternManager(activity,
                new Intent().putExtra(KeypadActivity.MAX_LENGTH, 9), layout);
        manager.setiTransKeyActionListener(new ITransKeyActionListener() {
            public void done(Intent intent) {
                done.add(intent);
            }

            public void cancel(Intent intent) {
                cancelled.add(intent);
            }
        });
        assertEquals(-8001, manager.addPatternCtrlView(new RelativeLayout.LayoutParams(300, 300)));
        assertEquals("-8001", ShadowToast.getTextOfLatestToast());
        assertEquals(0, layout.getChildCount());

        layout.addView(manager.patternView, new RelativeLayout.LayoutParams(300, 300));
        manager.patternView.layout(0, 0, 300, 300);
        draw(manager.patternView, 3, 4, 7);
        assertEquals(1, cancelled.size());
        assertTrue(done.isEmpty());
        draw(manager.patternView, 0, 2, 5);
        assertEquals(1, done.size());

        Intent result = done.get(0);
        assertEquals(4, result.getIntExtra(KeypadActivity.DATA_LENGTH, 0));
        TransKeyCipher cipher = new TransKeyCipher("SEED");
        cipher.setSecureKey(result.getByteArrayExtra(KeypadActivity.SECURE_KEY));
        byte[] data = Utils.hexToByteArray(result.getStringExtra(KeypadActivity.CIPHER_DATA));
        assertEquals(data.length * 2 + 40 + 5 * 32, result.getStringExtra(KeypadActivity.CIPHER_DATA_EX_PADDING).length());
        List<Integer> cells = new ArrayList<>();
        for (int i = 0; i < data.length; i += 16) {
            byte[] block = cipher.decryptData(Arrays.copyOfRange(data, i, i + 16), 16);
            if (block[0] == 11) {
                cells.add(block[1] - 1);
            } else {
                assertEquals(-1, block[0]);
            }
        }
        assertEquals(Arrays.asList(0, 1, 2, 5), cells);
    }
}
