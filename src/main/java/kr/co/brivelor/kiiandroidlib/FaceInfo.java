package kr.co.brivelor.kiiandroidlib;

/**
 * A face found by the kiiandroidlib bridge (FacePrintMobile); it carries the same fields as the
 * kiiaoslib face of the same library.
 */
public class FaceInfo extends kr.co.brivelor.kiiaoslib.FaceInfo {
    public FaceInfo(float x, float y, float width, float height, float prob, float maskScore, float[] landmark_x, float[] landmark_y) {
        super(x, y, width, height, prob, maskScore, landmark_x, landmark_y);
    }
}
