package com.cyralia.omnica.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class FHPatternLockUtils
{

    public static final String SHA1 = "SHA-1";
    public static final String SHA256 = "SHA-256";
    public static final String MD5 = "MD5";

    private FHPatternLockUtils() {
        throw new AssertionError("You can not instantiate this class. use its' static utils methods instead");
    }

    /**
     * Resolve a color resource
     *
     * @param context The current context
     * @param color   The color resource id
     * @return the resolved color
     */
    public static int getColor(final Context context, final int color) {
        return ContextCompat.getColor(context, color);
    }

    /**
     * Convert result to a {@link String}
     *
     * @param context The current context
     * @param string  The string resource id
     * @return the translated string
     */
    public static String getString(final Context context, final int string) {
        return context.getString(string);
    }

    /**
     * Resolve a dimension resource in pixels
     *
     * @param context   The current context
     * @param dimension The dimension resource id
     * @return the dimension in pixels
     */
    public static float getDimentionInPx(final Context context, final int dimension) {
        return context.getResources().getDimension(dimension);
    }

    /**
     * Convert a pattern to it's Hashed value string
     *
     * @param pattern        The pattern to be converted
     * @param algorithmHName The algorithm of hashing of the pattern
     *                       {@link FHPatternLockUtils#MD5} {@link FHPatternLockUtils#SHA1} or
     *                       {@link FHPatternLockUtils#SHA256}
     * @return the hashed value of the pattern
     */
    public static String patternToHash(final List<FHPatternLockView.Dot> pattern, final String algorithmHName) {

        if (pattern == null) {
            return null;
        }

        final int length = pattern.size();
        byte[] res = null;
        final byte[] hash;

        try {
            MessageDigest md = MessageDigest.getInstance(algorithmHName);
            res = new byte[length];

            for (int i = 0; i < pattern.size(); i++) {
                FHPatternLockView.Dot cell = pattern.get(i);
                res[i] = (byte) ((cell.getId()) & 0xff);
            }

            md.update(res);
            hash = md.digest();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        String result = null;

        if (hash != null) {
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                String hex = Integer.toHexString(0xff & hash[i]);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            result = hexString.toString();
        }

        for (int i = 0; i < length; i++) {
            res[i] = 0;
        }

        return result;
    }

}
