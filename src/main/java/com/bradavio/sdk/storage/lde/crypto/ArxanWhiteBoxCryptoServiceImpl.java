/*
 * Adapts a native library, loaded once when the class initializes, to the byte-array encrypt and
 * decrypt contract of WhiteBoxCryptoService. The constructor passes the diversifier to two native
 * key-setup calls. Each Java-side call then crosses into native code through String methods:
 * plaintext goes in as a String and comes back as hex that is turned into bytes, while ciphertext
 * bytes go in as hex and come back as a String. Timing is logged only when the tracking flag is
 * set.
 */
package com.bradavio.sdk.storage.lde.crypto;

import com.bradavio.sdk.storage.lde.util.JniUtils;
import com.bradavio.sdk.storage.lde.util.Logger;
import com.bradavio.sdk.storage.lde.util.Util;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * White box crypto implementation backed by the native "smartdb" library.
 */

public class ArxanWhiteBoxCryptoServiceImpl implements WhiteBoxCryptoService {

    private boolean isTrackTimeEnabled = false;
    /**
     * This is in milliseconds, so it equals 300: a call lasting 300 ms or more has its data and
     * hex form added to the timing log.
     */
    int TIME_THRESHOLD_FOR_PRINT = 100 * 3;
    static {
        System.loadLibrary("smartdb");
    }


    /**
     * A null diversifier skips both native key-setup calls, so the object is built without any key
     * set from Java.
     */
    public ArxanWhiteBoxCryptoServiceImpl(String diversifier) {
        if(diversifier != null) {
            initDynamicAESEncryptionKey(diversifier);
            initDynamicAESDecryptionKey(diversifier);
        }
    }

    /**
     * This does nothing, because key setup already happens in the constructor.
     */
    @Override
    public void initialize() throws NoSuchPaddingException,NoSuchAlgorithmException, IOException, ClassNotFoundException{
    }

    @Override
    public byte[] decrypt(byte[] encryptedData) throws NoSuchPaddingException, NoSuchAlgorithmException,
            IOException, BadPaddingException, IllegalBlockSizeException {

        long startTime = System.currentTimeMillis();

        // Ciphertext bytes are hex-encoded before the native call, and the plaintext String it
        // returns becomes bytes in the platform default charset.
        String decryptedStr = decrypt(JniUtils.convertToHex(encryptedData));

        if(isTrackTimeEnabled)
            getFunctionTrackTime(decryptedStr.getBytes(), startTime, "DECRYPT ");

        return decryptedStr.getBytes();
    }

    @Override
    public byte[] encrypt(byte[] data) throws NoSuchPaddingException, NoSuchAlgorithmException, IOException,
            BadPaddingException, IllegalBlockSizeException {
        long startTime = System.currentTimeMillis();
        String encryptedStr = encrypt(new String(data));
        if(isTrackTimeEnabled)
            getFunctionTrackTime(data, startTime, "ENCRYPT ");
        return JniUtils.convertHexStringToBytes(encryptedStr);
    }

    public void getFunctionTrackTime(byte[]data, long startTime, String logType) {
        // Frame 6 of a fresh stack trace is taken as the caller, so the name logged depends on how
        // deep the call chain above this method is.
        String callerClazz = new Exception().getStackTrace()[6].getClassName() + "." + new Exception().getStackTrace()[6].getMethodName();
        long timeNeeded = System.currentTimeMillis() - startTime;
        Logger.println(logType + " TIME TRACK " + timeNeeded);

        String dataStr = "";
        String hexVal = "";

        if(timeNeeded >= TIME_THRESHOLD_FOR_PRINT) {
            dataStr = new String(data);

            if(data.length %2 ==0) {
                hexVal = Util.convertToHex(data);
            }
        }

        dataStr = dataStr + " ---->String-> Hex Value----> " + " " + hexVal;
        Logger.println(logType + " FUNCTION TIME TRACK Caller Class Name: " + callerClazz + "  DataStr:"+dataStr+ "  Time Needed " +timeNeeded);
    }

    native public void initDynamicAESEncryptionKey(String diversifier);

    native public void initDynamicAESDecryptionKey(String diversifier);

    native public String encrypt(String message);

    native public String decrypt(String encString);
}
