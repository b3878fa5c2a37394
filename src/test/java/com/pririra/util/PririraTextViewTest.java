package com.pririra.util;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The paged text view measured without a height of its own, as a wrapping list measures it. */
@RunWith(RobolectricTestRunner.class)
public class PririraTextViewTest {
    @Test
    public void heightOfOneLineDoesNotGrowWithItsWords() {
        assertEquals(measuredHeight("one"), measuredHeight("one two three"));
    }

    @Test
    public void heightOfExactlyOneLineLaysOutItsText() {
        PririraTextView view = new PririraTextView(RuntimeEnvironment.getApplication());
        view.setPadding(20, 10, 20, 10);
        view.setText("one two three");
        int height = view.getLineHeight() + 20;
        view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        assertEquals(height, view.getMeasuredHeight());
    }

    private static int measuredHeight(String text) {
        PririraTextView view = new PririraTextView(RuntimeEnvironment.getApplication());
        view.setPadding(20, 10, 20, 10);
        view.setText(text);
        view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
