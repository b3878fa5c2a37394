package com.zenvatra.saib.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** SmartAIB: initialised, a scraping task runs through the core to a server and comes back as events. */
@RunWith(RobolectricTestRunner.class)
public class SmartAIBSDKTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/smartaib/run", exchange -> {
            JSONObject task;
            try {
                task = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JSONObject answer = new JSONObject().put("RESULT", "SUCCESS").put("ORG", task.getString("ORG"))
                        .put("TASKID", task.getString("KWJS_TASKID")).put("ACCESS", task.getString("ACCESS_KEY"));
                byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(task.has("ENC_FIELDS") ? 200 : 400, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } catch (org.json.JSONException e) {
                exchange.sendResponseHeaders(500, -1);
            }
        });
        server.start();
        System.setProperty("omb.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty("omb.server");
        server.stop(0);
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
