package com.pririra.launcher.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherServiceConfigDataTest {
    // First start: no config has been downloaded yet
    @Test
    public void settingIsSavedWhenNoConfigWasSavedBefore() {
        LauncherServiceConfigData config = LauncherServiceConfigData.getInstance();
        config.init(RuntimeEnvironment.getApplication());
        config.setValue("interval", "30");
        config.saveData();
        assertEquals("{\"interval\":\"30\"}", config.readData());
    }
}
