package com.WellaVik.mVaccine.b2b2c.banner;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The banner settings' address is hidden, so it is no URL and the task has nothing to load. */
@RunWith(RobolectricTestRunner.class)
public class MainBannerAsyncTaskTest {
    @Test
    public void noAddressLoadsNoBannerSettings() {
        MainBannerAsyncTask task = new MainBannerAsyncTask(null, RuntimeEnvironment.getApplication());
        task.onPreExecute();
        assertNull(task.doInBackground());
    }
}
