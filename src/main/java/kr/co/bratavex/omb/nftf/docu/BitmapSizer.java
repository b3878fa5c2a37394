package kr.co.bratavex.omb.nftf.docu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/** Sizes and saves document images. */
public final class BitmapSizer {
    private BitmapSizer() {
    }

    /**
     * The largest power of two by which the image that options describe can be scaled down and
     * still cover reqWidth x reqHeight; 1 when its size is not known.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sample = 1;
        int w = options.outWidth, h = options.outHeight;
        while (w / (sample * 2) >= reqWidth && h / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }

    /** Writes the bitmap to the path as a JPEG of quality 90; false when it cannot be written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
