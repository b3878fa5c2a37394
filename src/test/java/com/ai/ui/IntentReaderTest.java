package com.ai.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** IntentReader's byte helpers. */
@RunWith(RobolectricTestRunner.class)
public class IntentReaderTest {
    @Test
    public void bytesBelowSixteenGetTwoHexDigits() {
        assertEquals("0a1fff", IntentReader.bytesToHex(new byte[]{0x0a, 0x1f, (byte) 0xff}));
    }
}
