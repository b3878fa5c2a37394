package com.quarira.transkey;

import android.content.Context;

import com.quarira.transkey.support.SecureRandomHelper;

/** Names of the keys' images, and the random text that the keypads hand back beside the data. */
public class ITranskeyCommon {
    /** The image of a key of a keypad type (the space key, -4, too), as a drawable resource name. */
    public static String getKeyName(int keypadType, int keyCode) {
        int[] table = TransKeyActivity.keyTable(keypadType);
        int ch = keyCode == -4 || table == null || keyCode < 0 || keyCode >= table.length ? ' '
                : TransKeyCipher.DEC_WORD(table[keyCode]);
        return "drawable/transkey_key_" + Integer.toHexString(ch);
    }

    /** 32 random lower-case letters and digits. */
    public static String getCommonText(Context context) {
        SecureRandomHelper rand = SecureRandomHelper.getInstance();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(rand.nextBoolean() ? (char) ('a' + rand.nextInt(26)) : (char) ('0' + rand.nextInt(10)));
        }
        return sb.toString();
    }
}
