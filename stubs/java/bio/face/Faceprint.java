package bio.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

/**
 * Stand-in for the face print native library (libfaceprint), which can't be had. It works until
 * jniFALibInit has been given its seven model buffers, each non-empty; before that (or after
 * jniFALibUnInit) every call answers -1. Its work, in plain Java: an image (JPEG or BMP bytes)
 * is decoded; its quality is its mean brightness mapped to 0..100 (128 best), refused (-2) under
 * 64x64 pixels; its feature is a 16x16 grey thumbnail (256 bytes), or that feature in Base64.
 * The extract calls write into model and answer the bytes written.
 */
public class Faceprint {
    private static volatile boolean ready;

    public int jniFALibInit(String path, int size1, byte[] model1, int size2, byte[] model2, int size3, byte[] model3,
                            int size4, byte[] model4, int size5, byte[] model5, int size6, byte[] model6, int size7, byte[] model7) {
        int[] sizes = {size1, size2, size3, size4, size5, size6, size7};
        for (int size : sizes) {
            if (size < 1) return -2;
        }
        ready = true;
        return 0;
    }

    public int jniFALibUnInit() {
        ready = false;
        return 0;
    }

    public String jniGetVersion() {
        return "faceprint-standin-1";
    }

    public int QualityCheckJPG(byte[] image, int length, int[] quality) {
        return quality(image, length, quality);
    }

    public int QualityCheckBMP(byte[] image, int length, int[] quality) {
        return quality(image, length, quality);
    }

    public byte[] getDeFeatureBase64(byte[] image, int[] errcode) {
        byte[] feature = feature(image, image == null ? 0 : image.length);
        errcode[0] = feature == null ? -1 : 0;
        return feature == null ? null : Base64.encode(feature, Base64.NO_WRAP);
    }

    public int jniFAExtractDbJpg(byte[] image, int length, byte[] model) {
        return write(feature(image, length), model, false);
    }

    public int jniFAExtractDbJpgBase64(byte[] image, int length, byte[] model) {
        return write(feature(image, length), model, true);
    }

    public int jniFAExtractDbBmp(byte[] image, int length, byte[] model) {
        return write(feature(image, length), model, false);
    }

    public int jniFAExtractDbBmpBase64(byte[] image, int length, byte[] model) {
        return write(feature(image, length), model, true);
    }

    public int jniFAExtractDb(byte[] image, int method, int imageType, int length, byte[] model) {
        return write(feature(image, length), model, false);
    }

    public int jniFAExtractDbBase64(byte[] image, int method, int imageType, int length, byte[] model) {
        return write(feature(image, length), model, true);
    }

    private static Bitmap decode(byte[] image, int length) {
        if (!ready || image == null) return null;
        Bitmap b = BitmapFactory.decodeByteArray(image, 0, Math.min(length, image.length));
        return b == null || b.getWidth() < 64 || b.getHeight() < 64 ? null : b;
    }

    private static int quality(byte[] image, int length, int[] quality) {
        if (!ready) return -1;
        Bitmap b = decode(image, length);
        if (b == null) return -2;
        byte[] grey = feature(b);
        long sum = 0;
        for (byte g : grey) sum += g & 0xFF;
        quality[0] = (int) (100 - Math.abs(sum / grey.length - 128) * 100 / 128);
        return 0;
    }

    private static byte[] feature(byte[] image, int length) {
        Bitmap b = decode(image, length);
        return b == null ? null : feature(b);
    }

    private static byte[] feature(Bitmap b) {
        byte[] grey = new byte[256];
        for (int i = 0; i < 256; i++) {
            int p = b.getPixel((i % 16) * b.getWidth() / 16, (i / 16) * b.getHeight() / 16);
            grey[i] = (byte) ((Color.red(p) + Color.green(p) + Color.blue(p)) / 3);
        }
        return grey;
    }

    private static int write(byte[] feature, byte[] model, boolean base64) {
        if (!ready) return -1;
        if (feature == null) return -2;
        byte[] out = base64 ? Base64.encode(feature, Base64.NO_WRAP) : feature;
        int n = Math.min(out.length, model.length);
        System.arraycopy(out, 0, model, 0, n);
        return n;
    }
}
