/*
 * Static bitmap helpers: write a bitmap to disk as JPEG or PNG, turn it into JPEG bytes, choose a
 * power-of-two decode sample size, resize or centre-zoom it, and reverse a two-key character XOR
 * on strings. Each method stands alone and shares no state. The file writers log I/O failures
 * through AppLogger instead of throwing them.
 */
package com.ai.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import kr.co.bratavex.omb.data.bridge.CheckCustomerCode;
import kr.co.bratavex.omb.data.main.home.ext.MinusList;

public class BitmapUtils {

    /**
     * Writes at JPEG quality 100 to the given path. A missing directory or a null bitmap is
     * logged, not thrown. The finally block flushes and closes only when the stream was opened.
     */
    public static void saveJpeg(Bitmap bm, String name) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(new File(name));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } catch (NullPointerException e) {
            AppLogger.logWarning(CheckCustomerCode.decodeString(""), e.getMessage());
        } catch (FileNotFoundException e2) {
            AppLogger.logWarning(CheckCustomerCode.decodeString(""), e2.getMessage());
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            } catch (IOException e3) {
                AppLogger.logWarning(MinusList.decodeString(""), e3.getMessage());
            }
        }
    }

    /**
     * Reads outWidth and outHeight, so the options must already be filled by a decode. Example:
     * 4000x3000 with a request of 1000x1000 gives halves of 2000x1500. The loop passes at 1
     * (2000>1000 and 1500>1000), making 2, then stops because 1000>1000 is false, so it returns 2.
     * The result is always a power of two, and it is 1 when the image already fits.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static void savePng(Bitmap bitmap, String path, String fileName) {
        // Runs only when the external storage state equals the decoded constant; otherwise nothing
        // is written.
        if (Environment.getExternalStorageState().equals(MinusList.decodeString(""))) {
            File fileCacheItem = new File(path);
            if (!fileCacheItem.exists()) {
                // Creates any missing parent directories before the file is opened.
                fileCacheItem.mkdirs();
            }

            File file = new File(path, fileName);

            FileOutputStream out = null;

            try {
                out = new FileOutputStream(file);
                // Flushes only when the bitmap is non-null and compress succeeds. With a null
                // bitmap the opened file is left empty.
                if (bitmap != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    out.flush();
                }
            } catch (FileNotFoundException e) {
                // Deletes the partly written file so no truncated PNG stays behind.
                file.delete();
                AppLogger.logWarning(CheckCustomerCode.decodeString(""), MinusList.decodeString(""));
            } catch (IOException e1) {
                file.delete();
                AppLogger.logWarning(CheckCustomerCode.decodeString(""), MinusList.decodeString(""));
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e2) {
                    AppLogger.logWarning(CheckCustomerCode.decodeString(""), MinusList.decodeString(""));
                }
            }
        }
    }

    // 비트맵을 JPEG 바이트 배열로 변환합니다.
    public static byte[] toJpegBytes(Bitmap origin) {
        ByteArrayOutputStream photoStream = new ByteArrayOutputStream();
        origin.compress(Bitmap.CompressFormat.JPEG, 100, photoStream);
        return photoStream.toByteArray();
    }

    // 이미지를 지정한 크기로 조정합니다.
    public static Bitmap scaleBitmap(Bitmap bm, int width, int height) {
        int bmWidth = bm.getWidth();
        int bmHeight = bm.getHeight();
        // Each axis is scaled on its own, so the aspect ratio is not kept. Example: 200x100 to
        // 100x100 gives scales of 0.5 and 1.0.
        float scaleWidth = ((float) width) / bmWidth;
        float scaleHeight = ((float) height) / bmHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, bmWidth, bmHeight, matrix, true);
        return resizedBitmap;
    }

    // 이미지를 중심 기준으로 1.1배 확대합니다.
    public static Bitmap zoomBitmap(Bitmap bitmap) {
        // The output keeps the source size. The canvas scales by 1.1 around the centre, so the
        // edges are cropped. Example: at width 100 the pivot is 50, x=0 maps to 50+(0-50)*1.1=-5,
        // and about 5 px per side is lost. The pivot uses integer division.
        float zoomSize = 1.1f;
        Bitmap zoomedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                bitmap.getConfig());
        Canvas canvas = new Canvas(zoomedBitmap);
        canvas.scale(zoomSize, zoomSize, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return zoomedBitmap;
    }

    /**
     * Clamps the longer side to maxPixel and keeps the ratio. It never enlarges, and square images
     * take the height branch. Example: 4000x3000 at 1000 gives 1000 and 3000*0.25=750.
     */
    public static Bitmap scaleToFit(Bitmap bm, int maxPixel) {
        int w = bm.getWidth();
        int h = bm.getHeight();
        int newWidth = w;
        int newHeight = h;
        if (w > h) {
            if (maxPixel < w) {
                newWidth = maxPixel;
                newHeight = (int) (h * ((float) maxPixel / w));
            }
        } else {
            if (maxPixel < h) {
                newHeight = maxPixel;
                newWidth = (int) (w * ((float) maxPixel / h));
            }
        }
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }

    // Characters are XOR-ed from the end, alternating between two keys.
    public static String decodeString(Object encoded) {
        // The cast means a non-String argument throws ClassCastException.
        char[] chars = ((String) encoded).toCharArray();
        int index = ((String) encoded).length() - 1;
        while (index >= 0) {
            // Walks pairs backward: the last char takes the first key and the one before it the
            // second. With an odd length the first char gets the first key, then the loop breaks.
            // Example: length 3 keys indices 2,1,0 as first, second, first.
            chars[index] = (char) (((String) encoded).charAt(index) ^ 90);
            if (index - 1 < 0) {
                break;
            }
            char c = ((String) encoded).charAt(index - 1);
            chars[index - 1] = (char) (c ^ 76);
            index -= 2;
        }
        return new String(chars);
    }
}
