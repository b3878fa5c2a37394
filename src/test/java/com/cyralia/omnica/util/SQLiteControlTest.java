package com.cyralia.omnica.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** OmniCA's certificate table: stored by type, found, refused twice, deleted. */
@RunWith(RobolectricTestRunner.class)
public class SQLiteControlTest {

    @Test
    public void certificateIsStoredFoundAndDeletedByType() {
        SQLiteControl control = new SQLiteControl(
                new SQLiteHelper(RuntimeEnvironment.getApplication(), "omnica_test", null, 1));
        assertTrue(control.duplicate_cert("sign"));
        control.insert_cert("sign", "MIIBcert");
        assertFalse(control.duplicate_cert("sign"));
        assertEquals("MIIBcert", control.selectCertByType("sign"));
        control.delete_cert("sign");
        assertNull(control.selectCertByType("sign"));
    }
}
