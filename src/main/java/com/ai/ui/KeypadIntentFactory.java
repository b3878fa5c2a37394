/*
 * Builds Intents that launch a secure keypad screen, either MTransKeyActivity or a class the
 * caller chooses, carrying the given input settings plus many fixed flags as extras. Each builder
 * first reads an X.509 certificate from the raw server2048 resource and Base64-encodes its public
 * key into the publicKey field. That string is then added to the extras, so the field acts as a
 * cache shared through the single getInstance object. createDefaultIntent targets
 * MTransKeyActivity through createIntentForClass, which is the only builder that adds a
 * screen-ratio scale and derives the custom-keypad flag from SecureKeypad.
 */
package com.ai.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.AppGlobalData;
import kr.co.bratavex.omb.data.bridge.SecureKeypad;
import kr.co.bratavex.omb.data.main.home.HomeResponse;
import kr.co.bratavex.omb.view.mtranskey.MTransKeyActivity;

/**
 * Factory class for creating Intent objects with keypad configuration
 */
public class KeypadIntentFactory {

    /**
     * Holds the last key string that was encoded successfully. Inside the builders it is shadowed
     * by their byte[] publicKey parameter, which is sent as a separate extra.
     */
    private String publicKey;

    public Intent createIntent(Context context, int finishCode, int inputType, String alg, String inputHint,
                               int rule, String format, int len, String text, int rand, int spec,
                               byte[] publicKey, boolean mCustomKeypad) {
        try {
            InputStream in = context.getResources().openRawResource(R.raw.server2048);
            CertificateFactory cf = CertificateFactory.getInstance(AppGlobalData.xorDecode(""));
            X509Certificate cert = (X509Certificate) cf.generateCertificate(in);
            PublicKey key = cert.getPublicKey();
            // Flag 0 is Base64.DEFAULT, whose output contains line breaks; this string, not the
            // raw key bytes, is what goes into the extras.
            this.publicKey = new String(Base64.encode(key.getEncoded(), 0));
        } catch (CertificateException e) {
            // A parse failure is only logged and building continues, so the field keeps its
            // previous value, which is null if no earlier call succeeded.
            AppLog.logInfo(HomeResponse.decodeXorString(""));
        }
        Intent intent = new Intent(context, MTransKeyActivity.class);
        intent.putExtra(AppGlobalData.xorDecode(""), finishCode);
        intent.putExtra(HomeResponse.decodeXorString(""), inputType);
        byte[] keyBytes = AppGlobalData.xorDecode("").getBytes();
        intent.putExtra(HomeResponse.decodeXorString(""), 1);
        intent.putExtra(AppGlobalData.xorDecode(""), keyBytes);
        intent.putExtra(HomeResponse.decodeXorString(""), alg);
        intent.putExtra(AppGlobalData.xorDecode(""), false);
        intent.putExtra(HomeResponse.decodeXorString(""), rule);
        intent.putExtra(AppGlobalData.xorDecode(""), format);
        intent.putExtra(HomeResponse.decodeXorString(""), AppGlobalData.xorDecode(""));
        intent.putExtra(HomeResponse.decodeXorString(""), len);
        intent.putExtra(AppGlobalData.xorDecode(""), text);
        intent.putExtra(HomeResponse.decodeXorString(""), inputHint);
        intent.putExtra(AppGlobalData.xorDecode(""), 0);
        intent.putExtra(HomeResponse.decodeXorString(""), true);
        intent.putExtra(AppGlobalData.xorDecode(""), spec);
        intent.putExtra(HomeResponse.decodeXorString(""), false);
        intent.putExtra(AppGlobalData.xorDecode(""),
                false);
        intent.putExtra(HomeResponse.decodeXorString(""), rand);
        intent.putExtra(AppGlobalData.xorDecode(""), true);
        intent.putExtra(HomeResponse.decodeXorString(""), true);
        intent.putExtra(AppGlobalData.xorDecode(""), 0);
        intent.putExtra(HomeResponse.decodeXorString(""), false);
        intent.putExtra(AppGlobalData.xorDecode(""), "");
        intent.putExtra(HomeResponse.decodeXorString(""), "");
        intent.putExtra(AppGlobalData.xorDecode(""), true);
        intent.putExtra(HomeResponse.decodeXorString(""), true);
        // Sends the cached Base64 key string. The caller's byte array is added in its own extra
        // below, and only when it is non-null.
        intent.putExtra(AppGlobalData.xorDecode(""), this.publicKey);
        intent.putExtra(HomeResponse.decodeXorString(""), "");
        if (publicKey != null) {
            intent.putExtra(AppGlobalData.xorDecode(""), publicKey);
        }
        // The custom-keypad extra is added only when true; otherwise the receiver finds it absent
        // rather than false.
        if (mCustomKeypad) {
            intent.putExtra("", mCustomKeypad);
        }
        return intent;
    }

    /**
     * Same certificate step as createIntent, but the Intent targets targetClass, adds a scale
     * value and computes the custom-keypad flag itself, so callers pass no such flag.
     */
    public Intent createIntentForClass(Context context, int finishCode, int inputType, String alg, String inputHint, int rule,
                                       String format, int len, String text, int rand, int spec, byte[] publicKey,
                                       Class<?> targetClass) {
        try {
            InputStream in = context.getResources().openRawResource(R.raw.server2048);
            CertificateFactory cf = CertificateFactory.getInstance(AppGlobalData.xorDecode(""));
            X509Certificate cert = (X509Certificate) cf.generateCertificate(in);
            PublicKey key = cert.getPublicKey();
            this.publicKey = new String(Base64.encode(key.getEncoded(), 0));
        } catch (CertificateException e) {
            AppLog.logInfo(HomeResponse.decodeXorString(""));
        }
        Intent intent = new Intent(context, targetClass);
        intent.putExtra(AppGlobalData.xorDecode(""), finishCode);
        intent.putExtra(HomeResponse.decodeXorString(""), true);
        intent.putExtra(AppGlobalData.xorDecode(""), inputType);
        intent.putExtra(HomeResponse.decodeXorString(""), 1);
        intent.putExtra(AppGlobalData.xorDecode(""), alg);
        intent.putExtra(HomeResponse.decodeXorString(""), false);
        intent.putExtra(AppGlobalData.xorDecode(""), rule);
        intent.putExtra(HomeResponse.decodeXorString(""), format);
        intent.putExtra(AppGlobalData.xorDecode(""), HomeResponse.decodeXorString(""));
        intent.putExtra(AppGlobalData.xorDecode(""), len);
        intent.putExtra(HomeResponse.decodeXorString(""), text);
        intent.putExtra(AppGlobalData.xorDecode(""), inputHint);
        intent.putExtra(HomeResponse.decodeXorString(""), 0);
        intent.putExtra(AppGlobalData.xorDecode(""), true);
        intent.putExtra(HomeResponse.decodeXorString(""), spec);
        intent.putExtra(AppGlobalData.xorDecode(""), false);
        intent.putExtra(HomeResponse.decodeXorString(""), false);
        intent.putExtra(AppGlobalData.xorDecode(""), rand);
        intent.putExtra(HomeResponse.decodeXorString(""), true);
        intent.putExtra(AppGlobalData.xorDecode(""), true);
        intent.putExtra(HomeResponse.decodeXorString(""), 0);
        intent.putExtra(AppGlobalData.xorDecode(""), false);
        intent.putExtra(HomeResponse.decodeXorString(""), "");
        intent.putExtra(AppGlobalData.xorDecode(""), "");
        // True whenever SecureKeypad reports a type other than the compared literal, including
        // null, because equals called on the literal returns false for null.
        boolean mCustomKeypad = !"".equals(SecureKeypad.getInstance().getKeypadType());
        intent.putExtra(HomeResponse.decodeXorString(""), mCustomKeypad);
        intent.putExtra(AppGlobalData.xorDecode(""), true);
        intent.putExtra(HomeResponse.decodeXorString(""), this.publicKey);
        // Both sides are cast to float first, because integer division would give 0 for any
        // portrait screen. For a width of 1080 and a height of 2400 the ratio is 0.45.
        float scale = ((float) UrlEncoder.getScreenWidth(context)) / ((float) UrlEncoder.getScreenHeight(context));
        // Ratios below 0.65, such as the 0.45 above, become 1.0. A 1200 by 1600 screen keeps 0.75,
        // and landscape ratios above 1 pass unchanged. A zero height gives Infinity or NaN, and
        // neither compares below 0.65, so they pass through.
        if (scale < 0.65d) {
            scale = 1.0f;
        }
        intent.putExtra(AppGlobalData.xorDecode(""), scale);
        intent.putExtra(HomeResponse.decodeXorString(""), scale);
        intent.putExtra(AppGlobalData.xorDecode(""), "");
        if (publicKey != null) {
            intent.putExtra(HomeResponse.decodeXorString(""), publicKey);
        }
        return intent;
    }

    // Singleton pattern
    private static KeypadIntentFactory instance;
    
    /**
     * Creates the instance lazily on the first call, so all callers share the cached publicKey
     * field.
     */
    public static KeypadIntentFactory getInstance() {
        if (instance == null) {
            instance = new KeypadIntentFactory();
        }
        return instance;
    }

    public Intent createDefaultIntent(Context context, int finishCode, int inputType, String alg, String inputHint,
                                      int rule, String format, int len, String text, int rand, int spec, byte[] publicKey) {
        // Delegates with MTransKeyActivity as the target, so this Intent also gets the scale and
        // the flag derived from SecureKeypad.
        return createIntentForClass(context, finishCode, inputType, alg, inputHint, rule, format, len, text, rand, spec,
                publicKey, MTransKeyActivity.class);
    }

    /**
     * XORs characters from the end backwards: the last index uses 88, the one before it uses 11,
     * and the pattern alternates. For a 3-character input, indexes 2 and 0 use 88 and index 1 uses
     * 11. Applying it twice returns the input. Empty input returns empty, null throws
     * NullPointerException and a non-String throws ClassCastException.
     */
    public static String decodeString(Object obj) {
        String str = (String) obj;
        int length = str.length();
        char[] decoded = new char[length];
        int i = length - 1;
        while (i >= 0) {
            int prev = i - 1;
            decoded[i] = (char) (str.charAt(i) ^ 88);
            // With an odd length, index 0 is handled by the 88 step and no earlier index is left,
            // so the loop stops here.
            if (prev < 0) {
                break;
            }
            i = prev - 1;
            decoded[prev] = (char) (str.charAt(prev) ^ 11);
        }
        return new String(decoded);
    }
}
