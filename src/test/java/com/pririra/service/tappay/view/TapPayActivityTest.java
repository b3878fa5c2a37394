package com.pririra.service.tappay.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;

import com.pririra.launcher.PririraSupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TapPayActivityTest {
    // The support screen opens the TapPay screen; the TapPay screen then stops at its layout,
    // which it looks up by a hidden name (0 here), before it can take a tap or send feedback.
    @Test
    public void supportScreenOpensTapPayWhichStopsAtItsHiddenLayout() {
        PririraSupportActivity support = Robolectric.buildActivity(PririraSupportActivity.class, new Intent()).setup().get();
        Intent next = shadowOf(support).getNextStartedActivity();
        assertEquals(TapPayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(support.isFinishing());

        ActivityController<TapPayActivity> tapPay = Robolectric.buildActivity(TapPayActivity.class, next);
        assertThrows(Resources.NotFoundException.class, tapPay::create);
    }

    // The scheme separator is hidden ("" here, which splits between characters): a one-character
    // scheme is one that comes without the part after the separator.
    @Test
    public void schemeWithoutItsSecondPartStillOpensTheLink() {
        TapPayActivity tapPay = Robolectric.buildActivity(TapPayActivity.class, new Intent()).get();
        tapPay.openExternalUrl("x");
        String link = shadowOf(tapPay).getNextStartedActivity().getData().toString();
        assertTrue(link.startsWith("x") && link.endsWith(tapPay.getPackageName()));
    }
}
