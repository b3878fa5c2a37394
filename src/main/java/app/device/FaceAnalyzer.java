/*
 * Wraps the native face library so that each call on a bitmap yields a single face. Detection,
 * mask scoring, cropping and probability each take the library's list of faces and keep the face
 * with the largest width times height. They stamp that face with the total face count and return a
 * sentinel (null, 999999 or -3) when no face is found. compareFaces, init and destroy pass
 * straight through to the parent class.
 */
package app.device;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.List;

import kr.co.brivelor.kiiandroidlib.FaceInfo;
import kr.co.brivelor.kiiandroidlib.FacePrintMobile;

public class FaceAnalyzer extends FacePrintMobile {
    public float compareFaces(Bitmap bm1, Bitmap bm2) {
        return super.nativeMatching(bm1, bm2);
    }

    public FaceInfo detectLargestFace(Bitmap bitmap) {
        // Returns the largest face with faceCount and the source bitmap attached, or null when the
        // list is null or empty.
        List<FaceInfo> results = super.getCovFaceInfoList(bitmap);

        if( results != null && results.size() > 0 ) {

            int maxIdx = 0;
            double maxArea = 0;

            int i = 0;
            for( FaceInfo f : results ) {
                double area = f.width * f.height;
                // The strict comparison keeps the earlier face when two areas are equal, and index
                // 0 wins if every area is zero.
                if( area > maxArea ) {
                    maxArea = area;
                    maxIdx  = i;
                }
                i++;
            }
            FaceInfo f = results.get(maxIdx);
            // The chosen FaceInfo is changed in place, so the returned object is that same list
            // element.
            f.faceCount = results.size();
            f.bitmap = bitmap;
            return results.get(maxIdx);
        }
        return null;
    }

    public float getMaskScore(Bitmap bitmap) {
        List<FaceInfo> results = super.getCovMaskOcclusionFlipResizeNoCrop(bitmap);

        if( results != null && results.size() > 0 ) {
            int maxIdx = 0;
            double maxArea = 0;

            int i = 0;
            for( FaceInfo f : results ) {
                double area = f.width * f.height;
                if( area > maxArea ) {
                    maxArea = area;
                    maxIdx  = i;
                }
                i++;
            }
            FaceInfo f = results.get(maxIdx);
            f.faceCount = results.size();

            return results.get(maxIdx).maskScore;
        }

        // 999999 is returned when no face was reported, so callers must test for it before
        // treating the value as a score.
        return 999999;
    }

    public Bitmap cropFace(Bitmap bitmap) { // flip, resize, etc...
        List<FaceInfo> results = super.getFaceInfoList(bitmap);

        if( results != null && results.size() > 0 ) {

            int maxIdx = 0;
            double maxArea = 0;

            int i = 0;
            for( FaceInfo f : results ) {
                double area = f.width * f.height;
                if( area > maxArea ) {
                    maxArea = area;
                    maxIdx  = i;
                }
                i++;
            }
            FaceInfo f = results.get(maxIdx);
            f.faceCount = results.size();
            f.bitmap = bitmap;

            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            int x1 = (int) f.x;
            int y1 = (int) f.y;
            int x2 = (int) (x1 + f.width);
            int y2 = (int) (y1 + f.height);

            // The margins widen the box by 40% of face width and 45% of face height on each side.
            // For example, a 200x200 face at (100,100) in a 640x480 frame gets margins of 80 and
            // 90, so the box becomes x 20..380 and y 10..390, which is 361x381 pixels.
            int xMargin = (int)(f.width * 4 / 10);
            int yMargin = (int)((double)f.height * 4.5 / 10);

            // An edge that would reach or pass the border snaps to 2 pixels inside it rather than
            // to 0 or to the far edge.
            x1 = x1 - xMargin <= 0? 2 : x1 - xMargin;
            x2 = x2 + xMargin >= w? w - 2 :  x2 + xMargin;

            y1 = y1 - yMargin <= 0? 2 : y1 - yMargin;
            y2 = y2 + yMargin >= h? h - 2 :  y2 + yMargin;

            int nw = (x2 - x1) + 1;
            int nh = (y2 - y1) + 1;

            Matrix matrix = new Matrix();
            matrix.setScale(-1, 1);//좌우반전

            Bitmap cropped = null;

            cropped = Bitmap.createBitmap(bitmap, x1, y1, nw, nh);
            // Height is forced to width*4/3 with integer division, so the 361-wide crop becomes
            // 361x481 whatever its original height.
            cropped = cropped.createScaledBitmap(cropped, cropped.getWidth(), cropped.getWidth() * 4 / 3, true);

            // 4 : 3 리사이즈 처리됨

            Bitmap resize = null;
            // Portrait crops wider than 480 scale to width 480 and the rest to 360, keeping the
            // aspect ratio; the 361x481 example becomes 360x479.
            if (cropped.getHeight() > cropped.getWidth()) { //세로로 긴 얼굴
                if( cropped.getWidth() > 480 ){ // crop이 480보다 크면,

                    resize = Bitmap.createScaledBitmap(cropped, 480, cropped.getHeight() * 480 / cropped.getWidth(), true);
                }
                else{ // crop이 480 이하이면,
                    resize = Bitmap.createScaledBitmap(cropped, 360, cropped.getHeight() * 360 / cropped.getWidth(), true);

                }

            } else { //가로로 긴 얼굴
                if( cropped.getHeight() > 480 ){ // crop이 480보다 크면,
                    resize = Bitmap.createScaledBitmap(cropped,  cropped.getWidth() * 480 / cropped.getHeight(), 480, true);
                }
                else{ // crop이 480 이하이면,
                    resize = Bitmap.createScaledBitmap(cropped, cropped.getWidth() * 360 / cropped.getHeight(), 360, true);
                }
            }

            // Applying the (-1,1) scale matrix mirrors the resized face left to right before it is
            // returned.
            return Bitmap.createBitmap(resize, 0, 0, resize.getWidth(), resize.getHeight(), matrix, true);

        }

        return null;
    }

    public int getFaceProb(Bitmap bitmap) {
        List<FaceInfo> results = super.getFaceScore(bitmap);

        if( results != null && results.size() > 0 ) {

            int maxIdx = 0;
            double maxArea = 0;

            int i = 0;
            for( FaceInfo f : results ) {
                double area = f.width * f.height;
                if( area > maxArea ) {
                    maxArea = area;
                    maxIdx  = i;
                }
                i++;
            }
            FaceInfo f = results.get(maxIdx);
            f.faceCount = results.size();
            f.bitmap = bitmap;

            // The probability is scaled by 10000 and truncated, so 0.87654 becomes 8765; -3 below
            // marks that no face was found.
            return (int)(results.get(maxIdx).prob * 10000.0f);
        }

        return -3;
    }

    @Override
    public int destroy() {
        return super.destroy();
    }

    @Override
    public int init(AssetManager assets, int memoryCount) {

        return super.init(assets, memoryCount);
    }
}
