package com.dalvebex.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.FrameLayout;

import com.dalvebex.idcr.AndroidConfig;
import com.dalvebex.idcr.ScannerController;
import com.dalvebex.idcr.ScannerControllerTest;
import com.dalvebex.reader.callback.RecognizerCallback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.api.dalvebex.CustomOverlayViewForCrop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.ShadowTextureView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class vRecognizerTest {
    private final List<RecognizerCode.MessageCode> messages = new ArrayList<>();
    private final List<vRecognizerResult> results = new ArrayList<>();

    @After
    public void release() {
        ShadowTextureView.frame = null;
        ScannerController.unregisterAll();
    }

    private vRecognizer start(Bitmap frame) throws Exception {
        ShadowTextureView.frame = frame;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AndroidConfig config = new AndroidConfig();
        config.idVerificationCnt = 2;
        config.applyMask = true;
        config.guide_rect_distance_limit = 0.1f;
        vRecognizer recognizer = new vRecognizer(activity, RecognizerCode.CameraFacingEnum.CAMERA_FACING_BACK);
        recognizer.setRecognizerCallback(new RecognizerCallback() {
            public void onMessage(RecognizerCode.MessageCode code) {
                messages.add(code);
            }

            public void onResult(vRecognizerResult result) {
                results.add(result);
            }
        });
        recognizer.initView(activity, config, new CustomOverlayViewForCrop(activity, null, config));
        activity.setContentView(recognizer, new FrameLayout.LayoutParams(800, 504));
        assertTrue(recognizer.resume());
        recognizer.startRecognizer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return recognizer;
    }

    @Test
    public void aCardReadTwiceAlikeGivesItsFieldsAndImages() throws Exception {
        // the card held in the guide frame, which the overlay draws at (40, 26, 760, 478)
        int[] px = ScannerControllerTest.card("type=1\nname=Hong Gildong\nrrn=9001011234567\nissue=20200315", 800, 504, 40, 26, 760, 478);
        start(Bitmap.createBitmap(px, 800, 504, Bitmap.Config.ARGB_8888));
        assertEquals(1, results.size());
        vRecognizerResult r = results.get(0);
        assertEquals(1, r.idType);
        assertEquals("Hong Gildong", r.name);
        assertEquals("9001011234567", r.rrn);
        assertEquals("20200315", r.issueDate);
        assertEquals(960, r.cropImageData.getWidth());
        assertEquals(720 * 28 / 100, r.photoData.getWidth(), 1);
        // the code, which holds the numbers, is blacked out in the masked images only
        int x = 400 + 226 / 2, y = 26 + 113 + 226 / 2;
        assertEquals(0xFF000000, r.maskedFullFrameImageData.getPixel(x, y));
        assertEquals(0xFFFFFFFF, r.maskedFullFrameImageData.getPixel(100, 400));
        assertEquals(1, r.fullFrameMasks.size());
        assertEquals(RecognizerCode.MessageCode.IDMSG008, messages.get(messages.size() - 1));
    }

    @Test
    public void aCardOutsideTheGuideIsNotRead() throws Exception {
        int[] px = ScannerControllerTest.card("type=1\nname=Hong Gildong\nrrn=9001011234567\nissue=20200315", 800, 504, 200, 150, 600, 400);
        start(Bitmap.createBitmap(px, 800, 504, Bitmap.Config.ARGB_8888));
        assertTrue(results.isEmpty());
        assertEquals(RecognizerCode.MessageCode.IDMSG003, messages.get(0));
    }

    @Test
    public void withoutACardItKeepsAskingForOne() throws Exception {
        start(Bitmap.createBitmap(400, 252, Bitmap.Config.ARGB_8888));
        assertTrue(results.isEmpty());
        assertTrue(messages.size() >= 3);
        assertEquals(RecognizerCode.MessageCode.IDMSG001, messages.get(0));
    }
}
