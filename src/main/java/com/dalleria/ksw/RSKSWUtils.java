package com.dalleria.ksw;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.security.SecureRandom;

/** RSKSW helpers: DER check, random bytes, byte encodings and the error message translator. */
public class RSKSWUtils {
    /** encode and decode types */
    public static final int ENCODE_BASE64 = 1;
    public static final int ENCODE_HEX = 2;
    public static final int ENCODE_BASE64_NO_WRAP = 3;

    private static final Translator TRANSLATOR = new Translator();

    private RSKSWUtils() {
    }

    /** Error codes to messages: a network, protocol or library code and its number. */
    public static class Translator {
        public String TranslateICRPErrorMessage(String code) {
            return "ICRP error " + code;
        }

        public String TranslateKSExceptionErrorMessage(int code) {
            return "RSKSW error " + code;
        }
    }

    public static Translator getTranslator() {
        return TRANSLATOR;
    }

    /** A DER SEQUENCE whose stated length fits the data. */
    public static boolean isAsnPrefix(byte[] der) {
        if (der == null || der.length < 2 || der[0] != 0x30) {
            return false;
        }
        int first = der[1] & 0xFF;
        if (first < 0x80) {
            return 2 + first <= der.length;
        }
        int n = first & 0x7F;
        if (n == 0 || n > 4 || 2 + n > der.length) {
            return false;
        }
        long len = 0;
        for (int i = 0; i < n; i++) {
            len = (len << 8) | (der[2 + i] & 0xFF);
        }
        return 2 + n + len <= der.length;
    }

    public static byte[] genSecRandom(int length) throws RSKSWException {
        if (length <= 0) {
            throw new RSKSWException("Invalid Length");
        }
        byte[] random = new byte[length];
        new SecureRandom().nextBytes(random);
        return random;
    }

    public static String encode(byte[] data, int type) {
        if (data == null) {
            return null;
        }
        switch (type) {
            case ENCODE_HEX:
                StringBuilder sb = new StringBuilder();
                for (byte b : data) sb.append(String.format("%02X", b));
                return sb.toString();
            case ENCODE_BASE64_NO_WRAP:
                return Base64.encodeToString(data, Base64.NO_WRAP);
            default:
                return Base64.encodeToString(data, Base64.DEFAULT);
        }
    }

    public static byte[] decode(String data, int type) throws RSKSWException {
        if (data == null) {
            throw new RSKSWException("no data");
        }
        try {
            if (type == ENCODE_HEX) {
                byte[] out = new byte[data.length() / 2];
                for (int i = 0; i < out.length; i++) {
                    out[i] = (byte) Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
                }
                return out;
            }
            return Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new RSKSWException("bad encoding");
        }
    }

    public static String getUniqueId(Context context) throws RSKSWException {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            throw new RSKSWException("no device id");
        }
        return id;
    }
}
