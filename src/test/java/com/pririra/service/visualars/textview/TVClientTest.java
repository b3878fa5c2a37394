package com.pririra.service.visualars.textview;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TVClientTest {
    // The client as its manager starts it: it keeps its context, then stops at the launcher data,
    // whose hidden keys ("" here) are one key that a flag is stored under. A packet is then shown
    // through the VARS handler.
    @Test
    public void packetWithoutItsDataShowsNothing() {
        assertThrows(ClassCastException.class,
                () -> new TVClient(RuntimeEnvironment.getApplication(), new TVPayloadData(), null));
        TVClient.enableView(new TVServiceData(null, new TVViewerConfig()));
        assertNull(TVClient.getContainer());
    }
}
