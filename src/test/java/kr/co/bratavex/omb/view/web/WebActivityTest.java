package kr.co.bratavex.omb.view.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.receiver.SMSBroadcastReceiver;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.view.pdf.PdfViewerActivity;
import kr.co.bratavex.omb.webkit.CustomWebView;
import kr.co.bratavex.omb.webkit.JsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWebView;

/** The web screen opens the page it is given; the page's PDF call opens the viewer, whose answer goes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void opensItsPageAndAnswersThePagesPdfCall() {
        String page = AppConfig.baseUrl + "/ib20/mnu/SWBAMNMAN000";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("PARAM_URL", page);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();

        CustomWebView view = ((WebViewFragment) web.getSupportFragmentManager().findFragmentById(R.id.contents_body)).binding.webview;
        ShadowWebView shadow = shadowOf(view);
        assertEquals(page, shadow.getLastLoadedUrl());

        String pdf = AppConfig.baseUrl + "/file/terms.pdf";
        ((JsBridge) shadow.getJavascriptInterface(WebTextDecoder.decode(""))).doNPdfView("pdfClosed", pdf, null, null);
        Intent viewer = shadowOf(web).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(pdf, viewer.getStringExtra(PdfViewerActivity.pdfUrlExtra));

        shadowOf(web).receiveResult(viewer, Activity.RESULT_OK, new Intent());
        assertTrue(shadow.getLastEvaluatedJavascript().startsWith("pdfClosed"));
    }

    @Test
    public void listensForTheSmsCodeAgainAfterTheUserComesBack() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("PARAM_URL", AppConfig.baseUrl + "/ib20/mnu/SWBAMNMAN000");
        ActivityController<WebActivity> screen = Robolectric.buildActivity(WebActivity.class, open).setup();
        // the SMS retriever answers each resume
        new SmsRetrieverSuccessListener(screen.get()).onSuccess(null);
        screen.pause().stop().restart().start().resume();
        new SmsRetrieverSuccessListener(screen.get()).onSuccess(null);

        boolean listening = false;
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            listening |= w.broadcastReceiver instanceof SMSBroadcastReceiver;
        }
        assertTrue(listening);
    }
}
