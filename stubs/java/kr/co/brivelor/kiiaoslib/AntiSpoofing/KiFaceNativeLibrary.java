package kr.co.brivelor.kiiaoslib.AntiSpoofing;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import kr.co.brivelor.kiiaoslib.FaceInfo;

/**
 * Stand-in for libkiface3, the native face detection and anti-spoofing library behind Bridge_Jni,
 * which can't be had. It works on the frame's pixels in plain Java, in simple documented ways:
 * <ul>
 * <li>A face is the largest connected region of skin-coloured pixels (YCbCr: Cb 77..127, Cr
 * 133..173) covering at least 1% of the frame. prob is how fully the region fills its box
 * (an ellipse, 0.785, counts as 1). The five landmarks (eyes, nose, mouth corners) lie at fixed
 * shares of the box; yaw and pitch come from how the region leans left/right and up/down of the
 * box centre (-90..90), roll is 0.</li>
 * <li>maskScore is the share of non-skin pixels in the lower third of the ellipse inside the box.</li>
 * <li>Liveness is colour: a live face has the chroma of skin, a printed or screen copy in grey
 * has none. The score is mean chroma / 14 - 1, clamped to -1..1 (below 0 fake).</li>
 * </ul>
 * The host binds Bridge_Jni's native methods to these calls (under Robolectric, the shadow named
 * in robolectric.properties).
 */
public final class KiFaceNativeLibrary {
    private static final float[] LANDMARK_X = {0.30f, 0.70f, 0.50f, 0.35f, 0.65f};
    private static final float[] LANDMARK_Y = {0.38f, 0.38f, 0.58f, 0.78f, 0.78f};

    private KiFaceNativeLibrary() {
    }

    /** The faces of the frame: none, or its one largest skin region. */
    public static List<FaceInfo> findFaces(Bitmap bmp) {
        List<FaceInfo> faces = new ArrayList<>();
        int w = bmp.getWidth(), h = bmp.getHeight();
        int step = Math.max(1, Math.min(w, h) / 150);
        int gw = w / step, gh = h / step;
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        boolean[] skin = new boolean[gw * gh];
        for (int gy = 0; gy < gh; gy++) {
            for (int gx = 0; gx < gw; gx++) skin[gy * gw + gx] = isSkin(px[gy * step * w + gx * step]);
        }
        int[] label = new int[gw * gh];
        int best = 0, bestCount = 0;
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int start = 0, next = 1; start < skin.length; start++) {
            if (!skin[start] || label[start] != 0) continue;
            int count = 0;
            label[start] = next;
            queue.add(start);
            while (!queue.isEmpty()) {
                int c = queue.poll(), cx = c % gw, cy = c / gw;
                count++;
                int[] nb = {cx > 0 ? c - 1 : -1, cx < gw - 1 ? c + 1 : -1, cy > 0 ? c - gw : -1, cy < gh - 1 ? c + gw : -1};
                for (int n : nb) {
                    if (n >= 0 && skin[n] && label[n] == 0) {
                        label[n] = next;
                        queue.add(n);
                    }
                }
            }
            if (count > bestCount) {
                bestCount = count;
                best = next;
            }
            next++;
        }
        if (bestCount * 100 < gw * gh) return faces;
        int minX = gw, minY = gh, maxX = 0, maxY = 0;
        for (int i = 0; i < label.length; i++) {
            if (label[i] != best) continue;
            minX = Math.min(minX, i % gw);
            maxX = Math.max(maxX, i % gw);
            minY = Math.min(minY, i / gw);
            maxY = Math.max(maxY, i / gw);
        }
        float bw = maxX - minX + 1, bh = maxY - minY + 1, mx = minX + bw / 2, my = minY + bh / 2;
        int left = 0, right = 0, top = 0, bottom = 0, lower = 0, lowerSkin = 0;
        for (int gy = minY; gy <= maxY; gy++) {
            for (int gx = minX; gx <= maxX; gx++) {
                int i = gy * gw + gx;
                if (label[i] == best) {
                    if (gx + 0.5f < mx) left++; else right++;
                    if (gy + 0.5f < my) top++; else bottom++;
                }
                float ex = (gx + 0.5f - mx) / (bw / 2), ey = (gy + 0.5f - my) / (bh / 2);
                if (ex * ex + ey * ey <= 1 && gy - minY >= bh * 2 / 3) {
                    lower++;
                    if (skin[i]) lowerSkin++;
                }
            }
        }
        float x = minX * step, y = minY * step, fw = bw * step, fh = bh * step;
        float[] lx = new float[5], ly = new float[5];
        for (int i = 0; i < 5; i++) {
            lx[i] = x + LANDMARK_X[i] * fw;
            ly[i] = y + LANDMARK_Y[i] * fh;
        }
        float prob = Math.min(1f, bestCount / (bw * bh) / 0.785f);
        float yaw = 90f * (right - left) / bestCount, pitch = 90f * (top - bottom) / bestCount;
        FaceInfo face = new FaceInfo(x, y, fw, fh, prob, lx, ly, yaw, pitch, 0f, 1, 0.3, 0.3);
        face.maskScore = lower == 0 ? 0f : 1f - (float) lowerSkin / lower;
        face.faceCount = 1;
        face.bitmap = bmp;
        faces.add(face);
        return faces;
    }

    /** Liveness of the image (a face crop), -1 fake .. 1 live; with extractFeature set, a 16x16 grey thumbnail goes to featureOutput. */
    public static float liveness(Bitmap bmp, byte[] featureOutput, int extractFeature) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        double chroma = 0;
        for (int p : px) {
            double cb = cb(p) - 128, cr = cr(p) - 128;
            chroma += Math.sqrt(cb * cb + cr * cr);
        }
        if (extractFeature != 0 && featureOutput != null) {
            for (int i = 0; i < Math.min(256, featureOutput.length); i++) {
                int p = px[(i / 16 * h / 16) * w + (i % 16) * w / 16];
                featureOutput[i] = (byte) ((Color.red(p) + Color.green(p) + Color.blue(p)) / 3);
            }
        }
        return (float) Math.max(-1, Math.min(1, chroma / px.length / 14 - 1));
    }

    /** Liveness of one box of the image. */
    public static float liveness(Bitmap bmp, int x, int y, int width, int height) {
        int l = Math.max(0, Math.min(x, bmp.getWidth() - 1)), t = Math.max(0, Math.min(y, bmp.getHeight() - 1));
        return liveness(Bitmap.createBitmap(bmp, l, t, Math.max(1, Math.min(width, bmp.getWidth() - l)),
                Math.max(1, Math.min(height, bmp.getHeight() - t))), null, 0);
    }

    private static boolean isSkin(int p) {
        double cb = cb(p), cr = cr(p);
        return cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
    }

    private static double cb(int p) {
        return 128 - 0.168736 * Color.red(p) - 0.331264 * Color.green(p) + 0.5 * Color.blue(p);
    }

    private static double cr(int p) {
        return 128 + 0.5 * Color.red(p) - 0.418688 * Color.green(p) - 0.081312 * Color.blue(p);
    }
}
