/*
 * Provides static wrappers over SharedPreferences files opened by name in MODE_PRIVATE, plus a
 * character unscrambler. Each reader returns the given default when context is null, and each
 * writer then returns without writing. Writers use commit, which writes to disk synchronously and
 * blocks the calling thread, so heavy use on the main thread can stall the UI.
 */
package com.ai.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

public class PrefsHelper {
    // Decodes from the end, alternating XOR keys 0x5d and 0x50
    public static String unscramble(Object encoded) {
        // A non-String argument throws ClassCastException, and null throws NullPointerException on
        // length().
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        // Walks down from the last index in pairs, XORing the last character with 0x5d, the one
        // before with 0x50, and so on. For length 5, indexes 4, 2 and 0 get 0x5d and 3 and 1 get
        // 0x50; for length 4, indexes 3 and 1 get 0x5d and 2 and 0 get 0x50. The key for a
        // position therefore depends on whether the length is odd or even.
        int i = length - 1;
        while (i >= 0) {
            chars[i] = (char) (text.charAt(i) ^ 93);
            int next = i - 1;
            // Ends the loop when the 0x5d step has just handled index 0, which happens for odd
            // lengths; even lengths end when i drops below 0.
            if (next < 0) {
                break;
            }
            i = next - 1;
            chars[next] = (char) (text.charAt(next) ^ 80);
        }
        return new String(chars);
    }

    public static void putInt(Context context, String name, String key, int value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static int getInt(Context context, String name, String key, int defValue) {
        if (context == null) {
            return defValue;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sharedPreferences == null ? defValue : sharedPreferences.getInt(key, defValue);
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defValue) {
        if (context == null) {
            return defValue;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sharedPreferences == null ? false : sharedPreferences.getBoolean(key, defValue);
    }

    public static String getString(Context context, String name, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sharedPreferences == null ? "" : sharedPreferences.getString(key, defValue);
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static void putString(Context context, String name, String key, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static HashSet<String> getStringSet(Context context, String name, String key, HashSet<String> defValue) {
        if (context == null) {
            return defValue;
        }
        // The new empty set is returned only when getSharedPreferences gives null; otherwise the
        // stored set or the passed default is returned.
        HashSet<String> emptySet = new HashSet<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sharedPreferences == null ? emptySet : (HashSet) sharedPreferences.getStringSet(key, defValue);
    }

    public static void putStringSet(Context context, String name, String key, HashSet<String> value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        edit.putStringSet(key, value);
        edit.commit();
    }
}
