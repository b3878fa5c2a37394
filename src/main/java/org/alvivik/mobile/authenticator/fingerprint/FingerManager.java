/*
 * Drives fingerprint-gated key operations on Android. Construction checks the device and creates a
 * FingerprintKeyStore. Each public operation then prepares a Cipher or Signature from that store,
 * shows a FingerprintDialog and hands a CryptoObject to a FingerprintCallback tagged with the
 * operation name. Codes are reported as a Message to the Handler given at construction, with a
 * string result code in its Bundle. Context, handler, preference DAO, key names and the cancel
 * flag are static, so the most recently constructed instance sets them for every instance and
 * every static caller.
 */
package org.alvivik.mobile.authenticator.fingerprint;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import androidx.core.app.ActivityCompat;

import java.security.PublicKey;
import java.security.Signature;

import javax.crypto.Cipher;

import org.alvivik.mobile.CommonRepository;
import org.alvivik.mobile.authenticator.fingerprint.callback.FingerprintCallback;
import org.alvivik.mobile.authenticator.fingerprint.data.FingerprintKeyStore;
import org.alvivik.mobile.authenticator.fingerprint.exception.FingerprintException;
import org.alvivik.mobile.authenticator.fingerprint.ui.FingerprintDialog;
import org.alvivik.mobile.data.source.SharedPreferenceDAO;

public class FingerManager {
    private static String bizName = "";
    /**
     * These three names are built in initClass as bizType plus a fixed suffix. Because they are
     * static, constructing another instance with a different bizType changes them for all callers.
     */
    private static String keyStoreKeyName;
    private static String keyStoreIvName;
    private static String sharedPreferenceKeyName;
    /**
     * Set to true by callCancelAuth. Only setUserCancel can set it back to false.
     */
    private static boolean userCancel;
    private static Context mContext;
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    /**
     * Stays null below API 23, or when any device check or its own construction fails. The
     * prompting operations test it and return without sending anything when it is null.
     */
    private FingerprintKeyStore fingerprintKeyStore;

    /**
     * Read and cleared by every send in sendHandleMessage, so the handler from one construction
     * receives at most one message.
     */
    private static Handler mHandler;
    private static SharedPreferenceDAO sharedPreferenceDAO;

    /**
     * Created only after every device check passes, so it is null exactly when fingerprintKeyStore
     * is null.
     */
    FingerprintDialog fingerprintDialog;

    /**
     * bizType prefixes every key name: "A" gives "AkftcAstFingerKey".
     */
    public FingerManager(String bizType, Context ctxt, Handler handler) {
        initClass(bizType, ctxt, handler);
    }

    /**
     * Same as the other constructor but with an empty prefix, so the key names carry no bizType
     * prefix.
     */
    public FingerManager(Context ctxt, Handler handler) {
        initClass("", ctxt, handler);
    }

    /**
     * Sets the shared static state and the key names, then runs the device checks in order on API
     * 23 and above. The first failing check sends its code and returns early, leaving the key
     * store and dialog null. A successful run sends nothing, which keeps the handler available for
     * the later operation's result.
     */
    private void initClass(String bizType, Context ctx, Handler handler) {

        CommonRepository.getLogUtil().info("[KFTC Fingerprint] Authenticator Start");

        // These are static assignments, so they replace the context and handler for every
        // FingerManager and for static calls from elsewhere.
        mContext = ctx;
        mHandler = handler;

        sharedPreferenceDAO = new SharedPreferenceDAO(ctx);

        setKeyStoreKeyName(bizType + "kftcAstFingerKey");
        setKeyStoreIvName(bizType + "kftcAstFingerIV");
        setSharedPreferenceKeyName(bizType + "kftcAstFingerTokem");

        CommonRepository.getLogUtil().info("[KFTC Fingerprint] FINGERPRINT_KEY_NAME : " + getKeyStoreKeyName());
        CommonRepository.getLogUtil().info("[KFTC Fingerprint] FINGERPRINT_IV_NAME : " + getKeyStoreIvName());
        CommonRepository.getLogUtil().info("[KFTC Fingerprint] FINGERPRINT_AUTH_TOKEN : " + getSharedPreferenceKeyName());


        // Below API 23 no manager, key store or dialog is created. Each operation then reports 305
        // itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            keyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
            fingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);

            // 지문을 지원하지 않을 경우 예외처리
            if (!fingerprintManager.isHardwareDetected()) {
                // A device with no fingerprint hardware reports 305 even when it also lacks a
                // screen lock, because this check runs first.
                sendHandleMessage("305", null,null);
                return;
            }

            // 디바이스의 보안 설정이 되어있지 않을 경우
            if (!keyguardManager.isKeyguardSecure()) {
                sendHandleMessage("304", null,null);
                return;
            }

            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                // Manifest 권한 체크
                sendHandleMessage("302", null,null);
                return;
            }

            // 디바이스의 지문등록이 되지 않았을 경우
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                sendHandleMessage("303", null,null);
                return;
            }

            try {
                // Created only after hardware, screen lock, permission and enrolment all pass. A
                // failure here reports 399 with the exception message.
                fingerprintKeyStore = new FingerprintKeyStore();
            } catch (FingerprintException e) {
                sendHandleMessage("399", null,e.getMessage());
                return;
            }

            fingerprintDialog = new FingerprintDialog(mContext);
        }
    }

    /**
     * Passes a null secure value to the callback.
     */
    public void fingerprintReg() {
        fingerprintReg(null);
    }

    /**
     * Generates a new key, prepares an encrypt cipher and starts a "reg" prompt. On the success
     * path this method sends no result code; it only starts authentication.
     */
    public void fingerprintReg(byte[] interfaceEncKey) {
        CommonRepository.getLogUtil().info("[KFTC Fingerprint] fingerprintReg() start");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fingerprintKeyStore != null) {

                Cipher mCipher;
                FingerprintManager.CryptoObject cryptoObject;

                CommonRepository.getLogUtil().info("[KFTC Fingerprint] fingerprintReg() Generate SecureKey");

                // Key generation runs before cipherEncInit. A failure in either step reports 399
                // with the exception message, and no dialog is shown.
                try {
                    // 저장소에 Key 생성
                    fingerprintKeyStore.generateKey();

                    CommonRepository.getLogUtil().info("[KFTC Fingerprint] fingerprintReg() Init Encrypt Cipher");

                    // 암호화를 위해 Cipher 초기화
                    mCipher = fingerprintKeyStore.cipherEncInit();
                } catch (FingerprintException e) {
                    sendHandleMessage("399", null,e.getMessage());
                    return;
                }

                // 콜백 초기화(콜백 메시지 : reg)
                FingerprintCallback fingerprintCallback = new FingerprintCallback(mContext, "reg");

                // interfaceEncKey may be null and is passed straight to the callback.
                fingerprintCallback.setSecureValue(interfaceEncKey);

                cryptoObject = new FingerprintManager.CryptoObject(mCipher);

                fingerprintDialog.show();
                FingerprintDialog.setTextTitle(R.string.kftc_bio_finger_dialog_title_reg);

                fingerAuth(fingerprintCallback, cryptoObject);

            }
        } else {
            sendHandleMessage("305", null,null);
        }
    }

    /**
     * Prepares a decrypt cipher from the existing key and starts an "auth" prompt. No new key is
     * generated here.
     */
    public void fingerprintAuth() {
        CommonRepository.getLogUtil().info("[KFTC Fingerprint] fingerprintAuth() start");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (fingerprintKeyStore != null) {

                Cipher mCipher;
                FingerprintManager.CryptoObject cryptoObject;

                CommonRepository.getLogUtil().info("[KFTC Fingerprint] fingerprintAuth() Init Decrypt Cipher");

                // The code depends on the thrown exception's cause. A cause whose message is "Only
                // SecretKey is supported" gives 306, and a KeyPermanentlyInvalidatedException
                // cause gives 301. Other causes give 399 with no error message.
                try {
                    // 복호화를 위해 Cipher 초기화
                    mCipher = fingerprintKeyStore.cipherDecInit();
                } catch (Throwable e) {
                    // Error Message체크를 하여 메시지 구분
                    if ("Only SecretKey is supported".equals(e.getCause().getMessage())) {
                        sendHandleMessage("306", null,null);
                        return;
                    } else if (e.getCause() instanceof KeyPermanentlyInvalidatedException) {
                        sendHandleMessage("301", null,null);
                        return;
                    } else {
                        sendHandleMessage("399", null,null);
                        return;
                    }
                }

                // A null cipher returns without a prompt and without sending any code.
                if (mCipher != null) {
                    // 콜백 초기화(콜백 메시지 : auth)
                    FingerprintCallback fingerprintCallback = new FingerprintCallback(mContext, "auth");
                    cryptoObject = new FingerprintManager.CryptoObject(mCipher);

                    fingerprintDialog.show();
                    FingerprintDialog.setTextTitle(R.string.kftc_bio_finger_dialog_title_auth);

                    fingerAuth(fingerprintCallback, cryptoObject);
                }
            }
        } else {
            sendHandleMessage("305", null,null);
        }
    }

    /**
     * Uses the same decrypt cipher as fingerprintAuth, but with the "deReg" tag and a dereg title
     * and message. Only FingerprintException is caught here, and it always becomes 399 with its
     * message.
     */
    public void fingerprintDeReg() {
        CommonRepository.getLogUtil().info("[KFTC Fingerprint] fingerprintDeReg() start");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (fingerprintKeyStore != null) {

                Cipher mCipher;
                FingerprintManager.CryptoObject cryptoObject;

                CommonRepository.getLogUtil().info("[KFTC Fingerprint] fingerprintDeReg() Init Decrypt Cipher");

                try {
                    // 복호화를 위해 Cipher 초기화
                    mCipher = fingerprintKeyStore.cipherDecInit();

                } catch (FingerprintException e) {
                    sendHandleMessage("399", null,e.getMessage());
                    return;
                }

                // 콜백 초기화(콜백 메시지 : deReg)
                FingerprintCallback fingerprintCallback = new FingerprintCallback(mContext, "deReg");
                cryptoObject = new FingerprintManager.CryptoObject(mCipher);

                fingerprintDialog.show();
                FingerprintDialog.setTextTitle(R.string.kftc_bio_finger_dialog_title_dereg);
                FingerprintDialog.setTextMessage(R.string.kftc_bio_finger_dialog_dereg);

                fingerAuth(fingerprintCallback, cryptoObject);
            }
        } else {
            sendHandleMessage("305", null,null);
        }
    }

    /**
     * Removes the key-store key and both preference entries (token and IV) without any fingerprint
     * prompt, then reports 000. The static deleteKey call does not use the instance's key store,
     * but the method still runs only when that store is non-null.
     */
    public void fingerprintDeRegForce() {
        CommonRepository.getLogUtil().info("[KFTC Fingerprint] fingerprintDeRegForce() start");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (fingerprintKeyStore != null) {

                CommonRepository.getLogUtil().info("[KFTC Fingerprint] fingerprintDeRegForce() Delete Key");

                try {
                    FingerprintKeyStore.deleteKey(getKeyStoreKeyName());

                    // Uses a new DAO on the static context rather than the shared
                    // sharedPreferenceDAO field.
                    SharedPreferenceDAO preferenceDAO = new SharedPreferenceDAO(mContext);
                    preferenceDAO.remove(getSharedPreferenceKeyName());
                    preferenceDAO.remove(getKeyStoreIvName());
                } catch (FingerprintException e) {
                    sendHandleMessage("399", null,e.getMessage());
                    return;
                }
                // Reached only when the key deletion and both removals complete without a
                // FingerprintException.
                sendHandleMessage("000", null, null);
            }
        } else {
            sendHandleMessage("305", null, null);
        }
    }

    /**
     * Unlike the prompting methods, this method and getRsaPubKey check neither the API level nor
     * whether the key store was created. They need a construction whose checks all passed.
     */
    public void generateRsaKey() {
        try {

            fingerprintKeyStore.generateRsaKey();

        } catch (FingerprintException e) {
            sendHandleMessage("399", null, e.getMessage());
            return;
        }
    }

    /**
     * On failure this reports 399 and returns null, so callers must handle a null key.
     */
    public PublicKey getRsaPubKey() {
        try {

            return fingerprintKeyStore.getPubKey();

        } catch (FingerprintException e) {
            sendHandleMessage("399", null, e.getMessage());
            return null;
        }
    }

    /**
     * Uses the same cause-based mapping as fingerprintAuth, but wraps a Signature instead of a
     * Cipher. No title is set on the dialog.
     */
    public void fingerprintRsaSign() {
        CommonRepository.getLogUtil().info("[KFTC Fingerprint] fingerprintRsaSign() start");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (fingerprintKeyStore != null) {

                Signature signature;
                FingerprintManager.CryptoObject cryptoObject;

                CommonRepository.getLogUtil().info("[KFTC Fingerprint] fingerprintRsaSign() signature");

                try {

                    signature = fingerprintKeyStore.getRsaSignature();

                } catch (Throwable e) {
                    e.printStackTrace();
                    // Error Message체크를 하여 메시지 구분
                    if ("Only SecretKey is supported".equals(e.getCause().getMessage())) {
                        sendHandleMessage("306", null,null);
                        return;
                    } else if (e.getCause() instanceof KeyPermanentlyInvalidatedException) {
                        sendHandleMessage("301", null,null);
                        return;
                    } else {
                        sendHandleMessage("399", null,null);
                        return;
                    }
                }

                if (signature != null) {
                    // 콜백 초기화(콜백 메시지 : sign)
                    FingerprintCallback fingerprintCallback = new FingerprintCallback(mContext, "sign");
                    cryptoObject = new FingerprintManager.CryptoObject(signature);

                    fingerprintDialog.show();
                    fingerAuth(fingerprintCallback, cryptoObject);
                }
            }
        } else {
            sendHandleMessage("305", null, null);
        }
    }

    /**
     * A FingerprintException whose cause carries the "Only SecretKey is supported" message gives
     * 306. Every other FingerprintException gives 301 rather than 399, and any other Exception
     * gives 399 with its message.
     */
    public void fingerprintRsaDec() {
        CommonRepository.getLogUtil().info("[KFTC Fingerprint] fingerprintRsaDec() start");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (fingerprintKeyStore != null) {

                Cipher cipher;
                FingerprintManager.CryptoObject cryptoObject;

                CommonRepository.getLogUtil().info("[KFTC Fingerprint] fingerprintRsaDec() Init Decrypt Cipher");

                try {
                    // 복호화를 위해 Cipher 초기화
                    cipher = fingerprintKeyStore.cipherRsaDecInit();

                } catch (FingerprintException e) {
                    if ("Only SecretKey is supported".equals(e.getCause().getMessage())) {
                        sendHandleMessage("306", null, null);
                    } else {
                        sendHandleMessage("301", null, null);
                    }
                    return;
                } catch (Exception e) {
                    sendHandleMessage("399", null, e.getMessage());
                    return;
                }

                if (cipher != null) {
                    // 콜백 초기화(콜백 메시지 : rsaDec)
                    FingerprintCallback fingerprintCallback = new FingerprintCallback(mContext, "rsaDec");
                    cryptoObject = new FingerprintManager.CryptoObject(cipher);

                    fingerprintDialog.show();
                    fingerAuth(fingerprintCallback, cryptoObject);
                }
            }
        } else {
            sendHandleMessage("305", null, null);
        }
    }

    /**
     * Mirrors fingerprintRsaDec, including its exception mapping, but prepares the cipher with
     * cipherRsaEncInit.
     */
    public void fingerprintRsaEnc() {
        CommonRepository.getLogUtil().info("[KFTC Fingerprint] fingerprintRsaDec() start");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (fingerprintKeyStore != null) {

                Cipher cipher;
                FingerprintManager.CryptoObject cryptoObject;

                CommonRepository.getLogUtil().info("[KFTC Fingerprint] fingerprintRsaDec() Init Decrypt Cipher");

                try {
                    // 암호화를 위해 Cipher 초기화
                    cipher = fingerprintKeyStore.cipherRsaEncInit();

                } catch (FingerprintException e) {
                    if ("Only SecretKey is supported".equals(e.getCause().getMessage())) {
                        sendHandleMessage("306", null, null);
                    } else {
                        sendHandleMessage("301", null, null);
                    }
                    return;
                } catch (Exception e) {
                    sendHandleMessage("399", null, e.getMessage());
                    return;
                }

                if (cipher != null) {
                    // 콜백 초기화(콜백 메시지 : rsaDec)
                    FingerprintCallback fingerprintCallback = new FingerprintCallback(mContext, "rsaDec");
                    cryptoObject = new FingerprintManager.CryptoObject(cipher);

                    fingerprintDialog.show();
                    fingerAuth(fingerprintCallback, cryptoObject);
                }
            }
        } else {
            sendHandleMessage("305", null, null);
        }
    }

    /**
     * Returns the DAO built by the most recent construction, or null if no FingerManager has been
     * constructed yet.
     */
    public static SharedPreferenceDAO getSharedPreferenceDAO() {
        return sharedPreferenceDAO;
    }

    /**
     * Builds a message with what set to 0 and obj attached. Its Bundle always holds "resultCode"
     * and holds "authToken" and "errorMessage" only when they are non-null. The message goes to
     * the handler stored at construction, and then, on API 23 and above, the dialog is closed.
     */
    public static void sendHandleMessage(String msg, String encAuthToken, Object obj,String errMsg) {
        try {
            Handler recipient = mHandler;
            // Clearing the field after reading it means a later call in the same cycle finds a
            // null recipient. That call throws at sendMessage, and the empty catch drops that
            // result, so dismissDialog is not reached.
            mHandler = null;

            Message message = Message.obtain(recipient, 0, obj);

            Bundle bundle = new Bundle();

            if (encAuthToken != null) bundle.putString("authToken", encAuthToken);
            bundle.putString("resultCode", msg);
            if (errMsg != null) bundle.putString("errorMessage", errMsg);

            message.setData(bundle);
            CommonRepository.getLogUtil().info("[KFTC Fingerprint] Result Code : " + msg);
            recipient.sendMessage(message);
            // The dialog exists only on API 23 and above, so dismissal is limited to those
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) FingerprintDialog.dismissDialog();
        } catch (Throwable e) {

        }
    }

    /**
     * Shorthand for the four-argument form with no message object.
     */
    public static void sendHandleMessage(String msg, String encAuthToken,String errMsg) {
        sendHandleMessage(msg, encAuthToken, null,errMsg);
    }


    /**
     * A null cryptoObject does nothing. fingerprintManager is set only on API 23 and above, so
     * this relies on the callers' version checks.
     */
    public void fingerAuth(FingerprintCallback fingerprintCallback, FingerprintManager.CryptoObject cryptoObject) {
        if (cryptoObject != null) {
            fingerprintCallback.startAuth(fingerprintManager, cryptoObject);
        }
    }

    public static void setUserCancel(boolean flag) {
        userCancel = flag;
    }

    public static boolean getUserCancel() {
        return userCancel;
    }

    public static String getKeyStoreKeyName() {
        return keyStoreKeyName;
    }

    public static void setKeyStoreKeyName(String keyName) {
        keyStoreKeyName = keyName;
    }


    public static String getKeyStoreIvName() {
        return keyStoreIvName;
    }

    public static void setKeyStoreIvName(String keyName) {
        keyStoreIvName = keyName;
    }

    public static String getSharedPreferenceKeyName() {
        return sharedPreferenceKeyName;
    }

    public static void setSharedPreferenceKeyName(String keyName) {
        sharedPreferenceKeyName = keyName;
    }

    /**
     * Raises the shared cancel flag before asking the callback to cancel. The flag stays true
     * until setUserCancel(false) is called.
     */
    public static void callCancelAuth() {
        setUserCancel(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintCallback.cancelAuthenticate();
        }
    }
}
