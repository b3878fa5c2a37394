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

/** The outside web screen opens its page (URL under a hidden extra name); its bridge answers the page's device-info call; its close button ends it. */
@RunWith(RobolectricTestRunner.class)
public class WebExtActivityTest {

    @Test
    public void opensItsPageAnswersTheBridgeAndClosesOnItsButton() {
        String page = AppConfig.baseUrl + "/ib20/mnu/SWBEXTWEB000";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebExtActivity.class).putExtra("", page);
        WebExtActivity ext = Robolectric.buildActivity(WebExtActivity.class, open).setup().get();

        ShadowWebView shadow = shadowOf((android.webkit.WebView) ext.findViewById(R.id.web_view));
        assertEquals(page, shadow.getLastLoadedUrl());
        ((JsBridge) shadow.getJavascriptInterface(WebTextDecoder.decode(""))).doNDeviceInfo("onDeviceInfo");
        assertTrue(shadow.getLastEvaluatedJavascript().startsWith("onDeviceInfo"));

        ext.findViewById(R.id.btnClose).performClick();
        assertTrue(ext.isFinishing());
    }
}
