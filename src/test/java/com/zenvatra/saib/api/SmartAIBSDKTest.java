package com.zenvatra.saib.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bankserver.BankServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** SmartAIB: initialised, a scraping task runs through the core to the bank server stand-in and comes back as events. */
@RunWith(RobolectricTestRunner.class)
public class SmartAIBSDKTest {
    private BankServer server;

    @Before
    public void startServer() throws Exception {
        server = BankServer.start();
        System.setProperty("omb.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("omb.server");
        server.stop();
    }

    @Test
    public void scrapingTaskReturnsServersResultAsEvents() throws Exception {
        SmartAIBSDK.initialize(new SmartAIBSDKSettings("access", "shared"), RuntimeEnvironment.getApplication());
        List<Integer> types = new ArrayList<>();
        List<AIBResult> results = new ArrayList<>();
        AIBScrapping task = new AIBScrapping(RuntimeEnvironment.getApplication(), (type, result) -> {
            types.add(type);
            if (type == SmartAIBSDK.AIB_EV_COMPLETE) {
                results.add(result);
            }
        });
        task.put("ORG", "NHIS");
        task.put("FCODE", "HEALTH");
        task.putEnc("CERTPWD", "cipher", SmartAIBSDK.KW_MTRANSKEY_CIPHER_DATA_EX, new byte[]{1, 2});
        SmartAIBSDK.run(task);

        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, results.size());
        JSONObject answer = new JSONObject(results.get(0).getResult());
        assertEquals("SUCCESS", answer.getString("RESULT"));
        assertEquals("NHIS", answer.getString("ORG"));
        assertEquals(task.getTaskId(), answer.getString("TASKID"));
        assertEquals("access", answer.getString("ACCESS"));
        assertTrue(types.contains(SmartAIBSDK.AIB_EV_PROGRESS));
    }
}
