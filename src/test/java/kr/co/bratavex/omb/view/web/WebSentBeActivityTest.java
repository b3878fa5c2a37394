package kr.co.bratavex.omb.view.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.webkit.JsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The remittance web screen opens its page (URL under a hidden extra name); the page's close call hands its result back. */
@RunWith(RobolectricTestRunner.class)
public class WebSentBeActivityTest {

    @Test
    public void opensItsPageAndThePagesCloseCallReturnsItsResult() {
        String page = AppConfig.baseUrl + "/ib20/mnu/SWBSNTBE000";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebSentBeActivity.class).putExtra("", page);
        WebSentBeActivity sentbe = Robolectric.buildActivity(WebSentBeActivity.class, open).setup().get();

        ShadowWebView shadow = shadowOf((android.webkit.WebView) sentbe.findViewById(R.id.web_view));
        assertEquals(page, shadow.getLastLoadedUrl());

        ((JsBridge) shadow.getJavascriptInterface(WebTextDecoder.decode(""))).doNWebSentBeViewClose("done", "sent");
        assertEquals(4195, shadowOf(sentbe).getResultCode());
        assertTrue(sentbe.isFinishing());
    }
}
