package com.ai.ui;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bank ID SDK's answer bundle reaches the page's callback as JSON, each VC key with its own bytes. */
@RunWith(RobolectricTestRunner.class)
public class BundleResultListenerTest {
    @Test
    public void eachVcKeyCarriesItsOwnBytes() throws Exception {
        String[] answer = new String[1];
        BundleResultListener listener = new BundleResultListener(BankIdService.getInstance(), "reqVCVerify", new StringCallback2() {
            public void onError(String msg) { }
            public void onSuccess(String value) { answer[0] = value; }
        });
        Bundle bundle = new Bundle();
        bundle.putByteArray("DATA_KEY_VC_REQUEST", new byte[] {1, 2, 3});
        bundle.putByteArray("DATA_KEY_VC_COPY", new byte[] {4, 5, 6});
        listener.onComplete("0000", bundle);

        JSONObject json = new JSONObject(answer[0]);
        assertEquals("0000", json.getString("DATA_KEY_ERROR_CODE"));
        assertEquals("AQID", json.getString("DATA_KEY_VC_REQUEST"));
        assertEquals("BAUG", json.getString("DATA_KEY_VC_COPY"));
    }
}
