package com.ai.ui;

import static org.junit.Assert.assertNotNull;

import com.ai.obf.FakeFinderListener;
import com.secuchart.android.sdk.base.listener.FakeAppDetectListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

import kr.co.bratavex.omb.data.FakeFinderData;

/**
 * The finder's answers as its SDK hands them to the listener that DeviceInfo registers; the
 * stand-in SDK, refused its licence, never answers with a result itself.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    @Test
    public void notFoundOutsideLoopModeReachesTheCaller() throws Exception {
        final ArrayList<FakeFinderData>[] result = new ArrayList[1];
        AppConfig2.remoteLoopMode = false;
        DeviceInfo info = DeviceInfo.getInstance();
        info.attach(RuntimeEnvironment.getApplication());
        info.setContextAndCallback(RuntimeEnvironment.getApplication(), new FakeFinderListener() {
            @Override
            public void onResult(String r, ArrayList<FakeFinderData> packageInfos, Boolean isLatest) {
                result[0] = packageInfos;
            }

            @Override
            public void onFail() {
            }
        });
        Field listener = DeviceInfo.class.getDeclaredField("appDetectListener");
        listener.setAccessible(true);
        ((FakeAppDetectListener) listener.get(info)).onNotFound(false);
        assertNotNull(result[0]);
    }
}
