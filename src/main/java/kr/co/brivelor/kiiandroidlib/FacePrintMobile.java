/*
 * Declares native methods that run in the kiface3 library, which the static block loads when the
 * class is first initialized. If that load fails, class initialization fails and none of the
 * methods can be called.
 */
package kr.co.brivelor.kiiandroidlib;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import java.util.List;

public class FacePrintMobile {

    public native int init(AssetManager assetManager, int mDetectFaceCount);

    public native List<FaceInfo> getFaceInfoList(Bitmap image);
    public native List<FaceInfo> getCovFaceInfoList(Bitmap timage);
    public native List<FaceInfo> getCovMaskOcclusionFlipResizeNoCrop(Bitmap image);
    public native List<FaceInfo> getFaceScore(Bitmap image);
    public native float nativeMatching(Bitmap image1, Bitmap image2);
    public native int destroy();

    static
    {
        System.loadLibrary("kiface3");
    }
}
