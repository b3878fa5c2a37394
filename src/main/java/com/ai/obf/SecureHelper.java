package com.ai.obf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The secure PIN service of the PIN screen's mobile-OTP modes: seals the keypad's PIN data with
 * the keypad's key, and registers, checks or changes the PIN at the server with the caller's
 * token and nonce. Answers come on the main thread.
 */
public class SecureHelper {
    public interface ResultListener {
        void onResult(String result);
    }

    public interface ErrorListener {
        void onError(String message);
    }

    private static SecureHelper instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized SecureHelper getInstance() {
        if (instance == null) {
            instance = new SecureHelper();
        }
        return instance;
    }

    /** The PIN data sealed with AES under the keypad's key (Base64), as Base64. */
    public String encryptPin(String data, String keyBase64) {
        try {
            byte[] key = Base64.decode(keyBase64, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    public void startRegistration(Context context, String token, String nonce, String pin, ResultListener listener) {
        exchange(listener, null, token, nonce, pin);
    }

    public void startAuth(Context context, String token, String nonce, String pin, ResultListener listener, ErrorListener error) {
        exchange(listener, error, token, nonce, pin);
    }

    public void startChange(Context context, String token, String nonce, String pin, ResultListener listener, ErrorListener error) {
        exchange(listener, error, token, nonce, pin);
    }

    private void exchange(ResultListener listener, ErrorListener error, String... values) {
        String[] answer = AuthSessionManager.post(values);
        if (answer[0] != null) {
            mainHandler.post(() -> listener.onResult(answer[0]));
        } else if (error != null) {
            mainHandler.post(() -> error.onError(answer[1]));
        }
    }
}
