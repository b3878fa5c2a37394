package com.solrelia.smartmedic.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void theFirstSavedPropertiesAreKept() {
        Context app = RuntimeEnvironment.getApplication();
        Map<String, String> values = new HashMap<>();
        values.put("lang", "ko");

        Util.saveProperties(app, "settings", values);

        assertEquals("ko", Util.loadPropertiesMap(app, "settings").get("lang"));
    }
}
