package com.pririra.service.visualars.textview;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A server packet as the socket session reads it, before it is shown. */
@RunWith(RobolectricTestRunner.class)
public class TVDataTest {
    @Test
    public void packetThatIsNotJsonHasNoPacketId() {
        TVData data = new TVData(RuntimeEnvironment.getApplication(), "not json", null);
        assertNull(data.getPacketID());
    }
}
