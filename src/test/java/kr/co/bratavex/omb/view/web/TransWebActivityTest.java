package kr.co.bratavex.omb.view.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.receiver.SMSBroadcastReceiver;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.webkit.JsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWebView;

/**
 * A page's call opens the transparent web screen on its URL; its page's bridge closes it. (Its fragment
 * reads the URL under a hidden argument name, so the page itself is not loaded: see README.)
 */
@RunWith(RobolectricTestRunner.class)
public class TransWebActivityTest {

    @Test
    public void thePagesCallOpensItAndItsBridgeClosesIt() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("PARAM_URL", AppConfig.baseUrl);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        JsBridge bridge = (JsBridge) shadowOf(((WebViewFragment) web.getSupportFragmentManager().findFragmentById(R.id.contents_body)).binding.webview)
                .getJavascriptInterface(WebTextDecoder.decode(""));
        bridge.doNCallTranspWebView("Y", "/ib20/mnu/SWBTRNWEB000");
        Intent started = shadowOf(web).getNextStartedActivity();
        assertEquals(TransWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(AppConfig.baseUrl + "/ib20/mnu/SWBTRNWEB000", started.getStringExtra("PARAM_URL"));

        TransWebActivity trans = Robolectric.buildActivity(TransWebActivity.class, started).setup().get();
        TransWebFragment fragment = (TransWebFragment) trans.getSupportFragmentManager().findFragmentById(R.id.contents_body);
        assertEquals(started.getStringExtra("PARAM_URL"), fragment.getArguments().getString("PARAM_URL"));
        ShadowWebView shadow = shadowOf(fragment.binding.webview);
        ((JsBridge) shadow.getJavascriptInterface(WebTextDecoder.decode(""))).doNWebViewClose("closed", "1");
        assertTrue(trans.isFinishing());
    }

    @Test
    public void listensForTheSmsCodeAgainAfterTheUserComesBack() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TransWebActivity.class).putExtra("PARAM_URL", AppConfig.baseUrl + "/ib20/mnu/SWBTRNWEB000");
        ActivityController<TransWebActivity> screen = Robolectric.buildActivity(TransWebActivity.class, open).setup();
        // the SMS retriever answers each resume
        new SmsSuccessListener(screen.get()).onSuccess(null);
        screen.pause().stop().restart().start().resume();
        new SmsSuccessListener(screen.get()).onSuccess(null);

        boolean listening = false;
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            listening |= w.broadcastReceiver instanceof SMSBroadcastReceiver;
        }
        assertTrue(listening);
    }
}
