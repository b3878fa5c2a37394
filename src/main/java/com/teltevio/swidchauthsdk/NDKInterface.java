/*
 * Java entry point to a native library. Every method is declared native, so the class holds no
 * state and each call goes straight into the loaded library. Each method takes a Context first,
 * followed by string keys and request or result values.
 */
package com.teltevio.swidchauthsdk;

import android.content.Context;

/**
 * jni interface class
 */
public class NDKInterface {
    /**
     * Takes the path of a license file and reports the check result as a boolean.
     */
    public native boolean checkLicense(Context context, String lic_file_path);
    public native String generateOtac(Context context, String rpKW, String appIDKW, String userNameKW, String challengeKW, String nonceKW, String otacRequest);
    public native int confirmOtacRegistration(Context context, String resultCode);
    public native String generateMotp(Context context, String rpKW, String appIDKW, String userNameKW, String challengeKW, String nonceKW, String motpRequest);
    public native int confirmMotpRegistration(Context context, String resultCode);
    public native int confirmMotpDeregistration(Context context, String rpKW, String appIDKW);
    public native int confirmFIDORegistration(Context context, String rpKW);
    public native int confirmFIDODeregistration(Context context, String rpKW);
    public native String getOtacRequestChallengeMessage(Context context, String appIDKW, String userNameKW, String serverChallenge, String resultCode);
    public native String getDegistrationMessage(Context context, String appIDKW, String userNameKW, String rpKW);
    public native String getOtacRegistrationMessage(Context context, String appIDKW, String userNameKW, String challenge, String resultCode);
    public native String getPKCS7SignatureFromC(Context context, String plain_data, String paramStr, String userNameKW, boolean check_signed_failed);
    public native String getKeypadValue(Context context, String appIDKW, String rpKW, String userNameKW);
    public native boolean checkTrustFacetID(Context context, String appIDKW, String rpKW);
    public native String getMotpRegistrationMessage(Context context, String appIDKW, String userNameKW, String challenge);
    /**
     * operation and bioType are passed as plain ints, so the caller picks the numbering.
     */
    public native String getSwidchAuthFidoReqMessage(Context context, String appIDKW, String userNameKW, int operation, int bioType, String trustFacetID, String challenge, String rpKW, String metaData);

    static {
        // Runs once, when the class is first initialized, before any native method can be called.
        // If the library cannot be found, System.loadLibrary throws UnsatisfiedLinkError.
        System.loadLibrary("swidchauthsdk_android");
    }
}
