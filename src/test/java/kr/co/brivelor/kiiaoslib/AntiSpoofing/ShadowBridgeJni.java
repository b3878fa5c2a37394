package kr.co.brivelor.kiiaoslib.AntiSpoofing;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import java.util.List;

import kr.co.brivelor.kiiaoslib.FaceInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Binds Bridge_Jni's native methods, under Robolectric, to the libkiface3 stand-in in stubs/. */
@Implements(Bridge_Jni.class)
public class ShadowBridgeJni {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected float getDetectNative(Bitmap bmp, AssetManager mgr, byte[] featureOutput, int extractFeature) {
        return KiFaceNativeLibrary.liveness(bmp, featureOutput, extractFeature);
    }

    @Implementation
    protected List<FaceInfo> getFaceInfoList(Bitmap bmp, AssetManager mgr) {
        return KiFaceNativeLibrary.findFaces(bmp);
    }

    @Implementation
    protected List<FaceInfo> getCovFaceInfoList(Bitmap bmp, AssetManager mgr) {
        return KiFaceNativeLibrary.findFaces(bmp);
    }

    @Implementation
    protected List<FaceInfo> getCovFlipMaskResizeNoCrop(Bitmap bmp, AssetManager mgr) {
        return KiFaceNativeLibrary.findFaces(bmp);
    }

    @Implementation
    protected float getDetectTest(Bitmap bmp, AssetManager mgr, int x, int y, int width, int height, int score) {
        return KiFaceNativeLibrary.liveness(bmp, x, y, width, height);
    }
}
