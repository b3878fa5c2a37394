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

import androidx.appcompat.app.AppCompatActivity;

import com.sellelio.pongiftsdk.Activities.PongiftActivity;
import com.sellelio.pongiftsdk.Utils.PongiftWebBridge;

import kr.co.bratavex.omb.webkit.CustomWebView;
import kr.co.bratavex.omb.webkit.JsBridge;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import paymentserver.PongiftServer;

/**
 * The web page's mobile gift call (the bridge's doNMobileGift) starts Pongift with its server, signs the
 * customer in and opens the gift shop screen, whose web bridge answers the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PongiftAgentTest {
    private PongiftServer server;

    @Before
    public void startServer() throws Exception {
        server = PongiftServer.start();
        System.setProperty("omb.server", server.baseUrl());
        PongiftPersistenceManager.getInstance().setServiceId("");
        PongiftAgent.getInstance().setAccessKey("");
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
    public void thePagesMobileGiftOpensTheShopAndItsBridgeAnswersThePage() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CustomWebView page = new CustomWebView(screen);
        JsBridge bridge = new JsBridge();
        bridge.setWebView(page);

        // the app gives the SDK no access key: the start fails at once and an alert says so
        bridge.doNMobileGift("", "7", "user-1", "token-1", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // with the bank's access key (which the host app hands the SDK) the campaign's product opens
        PongiftAgent.getInstance().setAccessKey("bank-key");
        bridge.doNMobileGift("", "7", "user-1", "token-1", "");
        Intent started = awaitStarted(screen);
        assertNotNull("the gift shop screen is opened", started);
        assertEquals(PongiftActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("svc-bank-key", PongiftPersistenceManager.getInstance().getServiceId());

        PongiftActivity shop = Robolectric.buildActivity(PongiftActivity.class, started).setup().get();
        WebView webView = shop.getWebView();
        ShadowWebView shadowWebView = shadowOf(webView);
        assertEquals("https://giftshop.example?productId=7", shadowWebView.getLastLoadedUrl());
        assertTrue("the session cookie goes with the page",
                shadowWebView.getLastAdditionalHttpHeaders().get("Cookie").startsWith("PSESSION="));

        PongiftWebBridge shopBridge = (PongiftWebBridge) shadowWebView.getJavascriptInterface("pongiftNativeObject");
        assertEquals("svc-bank-key", new JSONObject(shopBridge.getServiceId("")).getString("serviceId"));
        assertNull("no welcome menu was set", shopBridge.getWelcomePurchaseUrl(""));
    }
}
