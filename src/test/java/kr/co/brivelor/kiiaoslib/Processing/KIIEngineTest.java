package kr.co.brivelor.kiiaoslib.Processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KIIEngineTest {
    /** A camera frame: a face-coloured oval in the middle of a grey background. */
    public static Bitmap face(int color) {
        Bitmap b = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(0xFF808080);
        Paint p = new Paint();
        p.setColor(color);
        c.drawOval(120, 160, 360, 480, p);
        return b;
    }

    private KIIEngine.Detector detector() {
        return new KIIEngine.Builder(RuntimeEnvironment.getApplication()).setMultiImageMode(true).build();
    }

    @Test
    public void aLiveFaceGivesItsImageAfterThreeFrames() {
        KIIEngine.Detector detector = detector();
        Bitmap live = face(0xFFE0AC8C);
        assertEquals(KIIEngine.PROCESSING_CODE, detector.putBitmap(live));
        assertEquals(KIIEngine.PROCESSING_CODE, detector.putBitmap(live));
        assertEquals(KIIEngine.LIVE_FACE_CODE, detector.putBitmap(live));
        byte[] image = detector.getResultFaceBitmap();
        assertNotNull(BitmapFactory.decodeByteArray(image, 0, image.length));
        assertNotNull(detector.getEncodedImage64());
    }

    @Test
    public void aWashedOutCopyIsFakeAndAnEmptyFrameHasNoFace() {
        KIIEngine.Detector detector = detector();
        Bitmap copy = face(0xFFC8B4AA);
        assertEquals(KIIEngine.WAIT_FOR_FAS_CODE, detector.putBitmap(copy));
        assertEquals(KIIEngine.WAIT_FOR_FAS_CODE, detector.putBitmap(copy));
        assertEquals(KIIEngine.FAKE_FACE_CODE, detector.putBitmap(copy));
        assertNull(detector.getResultFaceBitmap());
        assertEquals(KIIEngine.NON_FACE_CODE, detector.putBitmap(face(0xFF808080)));
    }
}
