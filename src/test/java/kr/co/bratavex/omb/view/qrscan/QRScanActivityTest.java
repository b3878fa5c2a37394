package kr.co.bratavex.omb.view.qrscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.view.web.WebActivity;
import kr.co.bratavex.omb.view.web.WebTextDecoder;
import kr.co.bratavex.omb.view.web.WebViewFragment;
import kr.co.bratavex.omb.webkit.JsBridge;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;

import standin.ShadowCamera1;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRScanActivityTest {
    @After
    public void release() {
        ShadowCamera1.frame = null;
    }

    private static TextureView preview(View v) {
        if (v instanceof TextureView) return (TextureView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextureView t = preview(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void aCodeBeforeTheCameraIsHandedBack() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0)); // the beep
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        new Canvas(frame).drawColor(0xFFFFFFFF);
        new Canvas(frame).drawBitmap(new BarcodeEncoder().encodeBitmap("https://example.test/pay?id=42", BarcodeFormat.QR_CODE, 200, 200), 220, 140, null);
        ShadowCamera1.frame = frame;

        // the web page's scan call opens the scanner
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("PARAM_URL", AppConfig.baseUrl + "/ib20/mnu/SWBAMNMAN000");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        WebViewFragment fragment = (WebViewFragment) web.getSupportFragmentManager().findFragmentById(R.id.contents_body);
        ShadowWebView webView = shadowOf(fragment.binding.webview);
        ((JsBridge) webView.getJavascriptInterface(WebTextDecoder.decode(""))).doNQrScan("onQrScan");
        Intent open = shadowOf(web).getNextStartedActivity();
        QRScanActivity scan = Robolectric.buildActivity(QRScanActivity.class, open).setup().get();
        // the preview's surface comes up
        TextureView view = preview(scan.getWindow().getDecorView());
        SurfaceTexture surface = new SurfaceTexture(0);
        view.setSurfaceTexture(surface);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, view.getWidth(), view.getHeight());
        for (int i = 0; i < 100 && !scan.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals("https://example.test/pay?id=42", IntentIntegrator.parseActivityResult(Activity.RESULT_OK, result).getContents());
        // the page's callback is called (its argument's format string is hidden: "", so the code is not passed on)
        shadowOf(web).receiveResult(open, Activity.RESULT_OK, result);
        assertTrue(webView.getLastEvaluatedJavascript().startsWith("onQrScan"));
    }
}
