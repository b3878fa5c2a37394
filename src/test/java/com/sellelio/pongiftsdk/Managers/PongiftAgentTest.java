package com.sellelio.pongiftsdk.Managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.sellelio.pongiftsdk.Activities.PongiftActivity;
import com.sellelio.pongiftsdk.Utils.PongiftWebBridge;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import paymentserver.PongiftServer;

/** Pongift opens its gift shop screen after initializing with its server, and its web bridge answers the page. */
@RunWith(RobolectricTestRunner.class)
public class PongiftAgentTest {
    private PongiftServer server;

    @Before
    public void startServer() throws Exception {
        server = PongiftServer.start();
        System.setProperty("omb.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("omb.server");
        server.stop();
    }

    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void opensTheShopAfterInitializingAndTheBridgeAnswersThePage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PongiftAgent agent = PongiftAgent.getInstance();
        agent.setAccessKey("bank-key");
        agent.openPongiftActivity(host, 7);

        Intent started = awaitStarted(host);
        assertNotNull("the gift shop screen is opened", started);
        assertEquals(PongiftActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("svc-bank-key", PongiftPersistenceManager.getInstance().getServiceId());

        PongiftActivity shop = Robolectric.buildActivity(PongiftActivity.class, started).setup().get();
        WebView webView = shop.getWebView();
        ShadowWebView shadowWebView = shadowOf(webView);
        assertEquals("https://giftshop.example?productId=7", shadowWebView.getLastLoadedUrl());
        assertTrue("the session cookie goes with the page",
                shadowWebView.getLastAdditionalHttpHeaders().get("Cookie").startsWith("PSESSION="));

        PongiftWebBridge bridge = (PongiftWebBridge) shadowWebView.getJavascriptInterface("pongiftNativeObject");
        assertEquals("svc-bank-key", new JSONObject(bridge.getServiceId("")).getString("serviceId"));
        assertNull("no welcome menu was set", bridge.getWelcomePurchaseUrl(""));
    }

    @Test
    public void aRefusedInitializationOpensNothing() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PongiftPersistenceManager.getInstance().setServiceId("");
        PongiftAgent agent = PongiftAgent.getInstance();
        agent.setAccessKey("");
        boolean[] result = {true};
        agent.initializePongift(host, success -> result[0] = success);
        assertTrue("an empty access key fails at once", !result[0]);
        agent.openPongiftActivity(host);
        assertNull(awaitStarted(host));
    }
}
