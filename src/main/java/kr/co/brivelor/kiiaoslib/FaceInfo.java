/*
 * Holds one detected face: its bounding box, confidence, mask score, landmark coordinate arrays,
 * head pose angles, and mouth and eye values, plus optional bitmaps and feature bytes. The three
 * constructors fill different subsets of these fields. Any field a constructor skips keeps its
 * Java default of 0, 0.0 or null.
 */
package kr.co.brivelor.kiiaoslib;

import android.graphics.Bitmap;

public class FaceInfo {
    public float x;
    public float y;
    public float width;
    public float height;
    public float prob;
    public float maskScore;
    public float [] landmark_x;
    public float [] landmark_y;
    /**
     * Leaves every field at its default, so all values must be assigned afterwards.
     */
    public FaceInfo() {};
    public FaceInfo(float x, float y, float width, float height, float prob, float maskScore, float[] landmark_x,  float [] landmark_y)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.prob = prob;
        this.maskScore = maskScore;
        this.landmark_x = landmark_x;
        this.landmark_y = landmark_y;
    }
    /**
     * maskScore, the pose angles, and the mouth and eye values stay at 0.
     */
    public FaceInfo(float x, float y, float width, float height, float prob, float[] landmark_x,  float [] landmark_y)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.prob = prob;
        this.landmark_x = landmark_x;
        this.landmark_y = landmark_y;
    }

    /**
     * l_EAR is stored in eye1Ear and r_Ear in eye2Ear. maskScore stays at 0.
     */
    public FaceInfo(float x, float y, float width, float height, float prob, float[]
            landmark_x, float [] landmark_y, float yaw, float pitch, float roll, int
                            isMouthClosed, double l_EAR, double r_Ear)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.prob = prob;

        this.landmark_x = landmark_x;
        this.landmark_y = landmark_y;

        this.yaw = yaw;
        this.pitch = pitch;
        this.roll = roll;

        this.isMouthClosed = isMouthClosed;

        this.eye1Ear = l_EAR;
        this.eye2Ear = r_Ear;
      }


    /**
     * Returns the stored array itself rather than a copy, so changes the caller makes show up in
     * this object.
     */
    public float getLandmark_x()[] {
        return landmark_x;
    }
    public float getLandmark_y()[] {
        return landmark_y;
    }
    public void setLandmark_x(float [] landmark_x) {
        this.landmark_x = landmark_x;
    }
    public void setLandmark_y(float [] landmark_y) {
        this.landmark_y = landmark_y;
    }

    /**
     * No constructor sets faceCount, feature or the bitmap fields, so they stay at their defaults
     * until assigned directly.
     */
    public int faceCount;

    public byte[] feature;

    public float yaw;
    public float pitch;
    public float roll;

    public int isMouthClosed;

    public Bitmap PatchCropBitmap;

    public double eye1Ear;
    public double eye2Ear;

    public Bitmap bitmap;

    public Bitmap CroppedBitmap;

}
