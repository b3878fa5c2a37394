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
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        assertEquals(measuredHeight("one", unspecified), measuredHeight("one two three", unspecified));
    }

    @Test
    public void heightOfExactlyOneLineLaysOutItsText() {
        int height = new PririraTextView(RuntimeEnvironment.getApplication()).getLineHeight() + 20;
        assertEquals(height, measuredHeight("one two three", MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)));
    }

    private static int measuredHeight(String text, int heightSpec) {
        PririraTextView view = new PririraTextView(RuntimeEnvironment.getApplication());
        view.setPadding(20, 10, 20, 10);
        view.setText(text);
        view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), heightSpec);
        return view.getMeasuredHeight();
    }
}
