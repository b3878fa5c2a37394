package kr.co.brivelor.kiiLib

import android.content.res.AssetManager
import android.graphics.Bitmap
import kr.co.brivelor.kiiaoslib.AntiSpoofing.Bridge_Jni
import kr.co.brivelor.kiiaoslib.FaceInfo

/** Face finding on the native bridge: the largest face of a frame. */
class FacePrint {
    private val bridge = Bridge_Jni()

    /** The largest face, with faceCount and bitmap set; a face with faceCount 0 when there is none. */
    fun getFaceInfo(bitmap: Bitmap, assets: AssetManager): FaceInfo {
        val faces = bridge.getFaceInfoList(bitmap, assets)
        val face = faces?.maxByOrNull { it.width * it.height } ?: return FaceInfo().also { it.bitmap = bitmap }
        face.faceCount = faces.size
        face.bitmap = bitmap
        return face
    }

    /** The mask score of the largest face (0 bare to 1 covered); 999999 when no face is found. */
    fun getMaskScore(bitmap: Bitmap, assets: AssetManager): Float =
        bridge.getCovFlipMaskResizeNoCrop(bitmap, assets)?.maxByOrNull { it.width * it.height }?.maskScore ?: 999999f
}
