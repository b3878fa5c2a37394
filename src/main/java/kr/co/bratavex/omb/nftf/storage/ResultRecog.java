/*
 * Keeps recognized document values in static fields: text such as names, numbers, dates and
 * regions, along with byte buffers, a captured bitmap, a gallery list and field rectangles. Some
 * accessors are static and some are instance methods, but the instance ones also read and write
 * the static fields. As a result, every ResultRecog object sees the same values, and a later write
 * replaces the earlier value for all callers. The clear methods drop this class's references to
 * the byte buffers.
 */
package kr.co.bratavex.omb.nftf.storage;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;

public class ResultRecog {
    private static String status;
    private static String serialNumber;
    private static String idNumber;
    private static String name;
    private static String secondName;
    private static String birthDate;
    private static String region;
    private static String code;
    private static String licenseNumber;
    private static String expiryDate;
    private static String licenseIssuer;
    private static String issueRegion;
    /**
     * These buffers have no setters here; the clear methods below are the only code shown that
     * touches them, and they set them to null.
     */
    private static byte[] frameBytes;
    private static byte[] rawImage;
    private static byte[] pictureBytes;
    private static Bitmap capturedBitmap;
    /**
     * Created once with the class and publicly mutable, so bitmaps added here stay referenced
     * until a caller removes them.
     */
    public static ArrayList<Bitmap> imageGalleryBitmap = new ArrayList<>();

    /**
     * Public static rectangles with no accessors; they start as null.
     */
    public static Rect rectName, rectIssueDate, rectLicenseNumber
            , rectLicenseCheckDigit, rectLicenseUpdateDate;




    /**
     * Writing through this still sets the static field, so the value is seen by every instance and
     * by static callers alike.
     */
    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setName(String name) {
        this.name = name;
    }


    public static void setIssueRegion(String issueRegion) {
        ResultRecog.issueRegion = issueRegion;
    }

    public static Bitmap getCapturedBitmap() {
        return capturedBitmap;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static String getIssueRegion() {
        return issueRegion;
    }


    public static void setSerialNumber(String serialNumber) {
        ResultRecog.serialNumber = serialNumber;
    }


    public static void setCapturedBitmap(Bitmap capturedBitmap) {
        ResultRecog.capturedBitmap = capturedBitmap;
    }



    public String getName() {
        return name;
    }

    /**
     * Only the field reference becomes null; any caller still holding the array keeps its
     * contents.
     */
    public static void clearFrameBytes() {
        frameBytes = null;
    }

    public String getSecondName() {
        return secondName;
    }



    public static void setLicenseNumber(String licenseNumber) {
        ResultRecog.licenseNumber = licenseNumber;
    }


    public static void clearPictureBytes() {
        pictureBytes = null;
    }


    public String getRegion() {
        return region;
    }

    public String getStatus() {
        return status;
    }

    public static String getExpiryDate() {
        return expiryDate;
    }

    public static void setExpiryDate(String expiryDate) {
        ResultRecog.expiryDate = expiryDate;
    }

    public static void setLicenseIssuer(String licenseIssuer) {
        ResultRecog.licenseIssuer = licenseIssuer;
    }

    public static String getLicenseNumber() {
        return licenseNumber;
    }


    public void setStatus(String status) {
        this.status = status;
    }


    public static void setIdNumber(String idNumber) {
        ResultRecog.idNumber = idNumber;
    }

    public static void clearRawImage() {
        rawImage = null;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public static String getLicenseIssuer() {
        return licenseIssuer;
    }


    public String getBirthDate() {
        return birthDate;
    }

    public static String getIdNumber() {
        return idNumber;
    }

    public String getCode() {
        return code;
    }


    public static String getSerialNumber() {
        return serialNumber;
    }


    public void setRegion(String region) {
        this.region = region;
    }
}
