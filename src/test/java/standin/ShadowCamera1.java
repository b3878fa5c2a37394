package standin;

import android.graphics.Bitmap;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * The camera (android.hardware.Camera), under Robolectric: a one-shot preview callback gets the
 * frame a test puts here, scaled to the preview size and given as NV21 (none: no picture yet).
 */
@Implements(Camera.class)
public class ShadowCamera1 extends ShadowCamera {
    public static volatile Bitmap frame;

    @Implementation
    @Override
    protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
        super.setOneShotPreviewCallback(callback);
        Bitmap f = frame;
        if (f == null || callback == null) return;
        Camera.Size size = getParameters().getPreviewSize();
        Bitmap scaled = Bitmap.createScaledBitmap(f, size.width, size.height, false);
        int n = size.width * size.height;
        byte[] nv21 = new byte[n * 3 / 2];
        int[] px = new int[n];
        scaled.getPixels(px, 0, size.width, 0, 0, size.width, size.height);
        for (int i = 0; i < n; i++) {
            int c = px[i];
            nv21[i] = (byte) ((((c >> 16) & 0xFF) * 77 + ((c >> 8) & 0xFF) * 150 + (c & 0xFF) * 29) >> 8);
        }
        java.util.Arrays.fill(nv21, n, nv21.length, (byte) 128);
        invokePreviewCallback(nv21);
    }
}
