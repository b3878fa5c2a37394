package com.quarira.transkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.quarira.transkey.keypad.KeypadActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The popover keypad as a screen opens it under its input field; its licence check refuses first. */
@RunWith(RobolectricTestRunner.class)
public class TransKeyPopOverTest {
    @Test
    public void refusedLicenceCancelsWithTheCodeBeforeThePopoverShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        EditText field = new EditText(activity);
        HorizontalScrollView scroll = new HorizontalScrollView(activity);
        LinearLayout line = new LinearLayout(activity);
        scroll.addView(line);
        ImageButton clear = new ImageButton(activity);
        root.addView(field);
        root.addView(scroll);
        root.addView(clear);
        activity.setContentView(root);
        List<Intent> cancelled = new ArrayList<>();
        TransKeyPopOver popOver = new TransKeyPopOver(activity);
        popOver.init(new Intent().putExtra(KeypadActivity.KEYPAD_TYPE, 5), field, scroll, line, clear);
        popOver.setTransKeyListener(new ITransKeyActionListener() {
            public void done(Intent intent) {
                throw new AssertionError("no input without a licence");
            }

            public void cancel(Intent intent) {
                cancelled.add(intent);
            }
        });
        popOver.showKeypad(5, 0, field, 0, 1, true);
        assertEquals("-8001", cancelled.get(0).getStringExtra(KeypadActivity.ERROR_MESSAGE));
        assertEquals("-8001", ShadowToast.getTextOfLatestToast());
        assertFalse(popOver.isShowKeypad());
    }
}
