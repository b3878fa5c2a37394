package com.quarira.transkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

import com.quarira.transkey.keypad.KeypadActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The keypad dialog as a screen opens it; its licence check refuses before the dialog shows. */
@RunWith(RobolectricTestRunner.class)
public class TransKeyDialogTest {
    @Test
    public void refusedLicenceCancelsWithTheCodeBeforeTheDialogShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Intent> cancelled = new ArrayList<>();
        TransKeyDialog dialog = new TransKeyDialog(activity);
        dialog.init(new Intent().putExtra(KeypadActivity.KEYPAD_TYPE, 4).putExtra(KeypadActivity.MAX_LENGTH, 6));
        dialog.setTransKeyListener(new ITransKeyActionListener() {
            public void done(Intent intent) {
                throw new AssertionError("no input without a licence");
            }

            public void cancel(Intent intent) {
                cancelled.add(intent);
            }
        });
        dialog.showKeypad(4, 0);
        assertEquals("-8001", cancelled.get(0).getStringExtra(KeypadActivity.ERROR_MESSAGE));
        assertEquals("-8001", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void preventCaptureSecuresTheDialogWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TransKeyDialog dialog = new TransKeyDialog(activity);
        dialog.init(new Intent().putExtra(KeypadActivity.PREVENT_CAPTURE, true));
        assertTrue((dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }
}
