/*
 * Declares the Java entry points of the kiface3 native library. Each method takes a bitmap and an
 * AssetManager and returns either a float result or a list of FaceInfo objects filled in by native
 * code.
 */
package kr.co.brivelor.kiiaoslib.AntiSpoofing;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import java.util.List;

import kr.co.brivelor.kiiaoslib.FaceInfo;

public class Bridge_Jni {

    // Loads the native face detection library when the class is first used.

    static {
        System.loadLibrary ("kiface3");
    }

    public native float getDetectNative(Bitmap bmp, AssetManager mgr, byte[] featureOutput, int extractFeature);
    public native List<FaceInfo> getFaceInfoList(Bitmap bmp, AssetManager mgr);
    public native List<FaceInfo> getCovFaceInfoList(Bitmap bmp, AssetManager mgr);
    public native List<FaceInfo> getCovFlipMaskResizeNoCrop(Bitmap bmp, AssetManager mgr);
    public native float getDetectTest(Bitmap bmp, AssetManager mgr, int landmark_x, int land_y, int width, int height, int score );

}
