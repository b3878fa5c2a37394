package kr.co.bratavex.omb.api.dalvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ai.ui.AppConfig2;
import com.ai.ui.MessageDialog;
import com.dalvebex.idcr.ScannerController;
import com.dalvebex.idcr.ScannerControllerTest;
import com.dalvebex.idcr.types.ScannerType;
import com.dalvebex.reader.RectViewLayer;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.view.web.WebActivity;
import kr.co.bratavex.omb.view.web.WebTextDecoder;
import kr.co.bratavex.omb.view.web.WebViewFragment;
import kr.co.bratavex.omb.webkit.JsBridge;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import bankserver.BankServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.ShadowTextureView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainReaderActivityTest {
    private final ByteArrayOutputStream requests = new ByteArrayOutputStream();
    private BankServer server;
    private final String setting = AppConfig.baseUrl, setting2 = AppConfig2.baseUrl;

    @Before
    public void serve() throws Exception {
        server = BankServer.start();
        server.log = new PrintStream(requests, true);
        AppConfig.baseUrl = AppConfig2.baseUrl = server.baseUrl();
    }

    @After
    public void release() {
        ShadowTextureView.frame = null;
        ScannerController.unregisterAll();
        server.stop();
        AppConfig.baseUrl = setting;
        AppConfig2.baseUrl = setting2;
    }

    private static RectViewLayer overlay(View v) {
        if (v instanceof RectViewLayer) return (RectViewLayer) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RectViewLayer o = overlay(((ViewGroup) v).getChildAt(i));
                if (o != null) return o;
            }
        }
        return null;
    }

    @Test
    public void aCardHeldInTheGuideIsReadOntoTheResultScreenWhoseUploadFails() throws Exception {
        // the web page's ID scan: once its permissions are checked, the bridge opens the reader
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("PARAM_URL", AppConfig.baseUrl + "/ib20/mnu/SWBAMNMAN000");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        WebViewFragment fragment = (WebViewFragment) web.getSupportFragmentManager().findFragmentById(R.id.contents_body);
        ((JsBridge) shadowOf(fragment.binding.webview).getJavascriptInterface(WebTextDecoder.decode(""))).startIdScan(false);
        Intent intent = shadowOf(web).getNextStartedActivity();
        assertEquals(ScannerType.ID, intent.getSerializableExtra(""));
        MainReaderActivity reader = Robolectric.buildActivity(MainReaderActivity.class, intent).setup().get();
        RectViewLayer overlay = overlay(reader.getWindow().getDecorView());
        View preview = reader.recognizer;
        Rect g = overlay.getGuideRect();
        int[] px = ScannerControllerTest.card("type=1\nname=Hong Gildong\nrrn=9001011234567\nissue=20200315",
                preview.getWidth(), preview.getHeight(), g.left, g.top, g.right, g.bottom);
        ShadowTextureView.frame = Bitmap.createBitmap(px, preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        Intent next = shadowOf(reader).getNextStartedActivity();
        assertEquals(DalveBexResultActivity.class.getName(), next.getComponent().getClassName());
        DalveBexResultActivity result = Robolectric.buildActivity(DalveBexResultActivity.class, next).setup().get();
        assertEquals("Hong Gildong", DalveBexResultActivity.bindingOf(result).resultRecogNameText.getText().toString());
        assertEquals("900101", DalveBexResultActivity.bindingOf(result).resultRecogJuminnoText1.getText().toString());
        // its upload goes to the server setting plus a hidden path (""), which the server doesn't serve:
        // the retake dialog shows
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof MessageDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(requests.toString().contains("POST / -> 404"));
    }
}
