/*
 * Manages keystore-backed certificates for device, personal, biometric and fake-biometric use. It
 * pre-creates device and personal key pairs on a background thread, builds CSRs, saves and deletes
 * the issued certificates, signs text as CMS, wraps an AES key for block encryption, and forwards
 * network calls tagged with the device certificate's CN. KeystoreMgr does the key work.
 * SharedPreferences under PREF_NAME holds the per-type algorithm, the wrapped AES key, pinning
 * digests and storage flags. The static fields lastErrorCode, mContext and PRECREATING_STATE link
 * the methods: many calls overwrite lastErrorCode, context-less overloads need mContext set first,
 * and FH_CertIssue waits while pre-creation is busy with the key it needs.
 */
package com.cyralia.omnica;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.webkit.ClientCertRequest;

import androidx.core.app.ActivityCompat;

import com.cyralia.omnica.fingerprint.FingerprintHandler;
import com.cyralia.omnica.keystore.KeystoreMgr;
import com.cyralia.omnica.network.NetworkMgr;
import com.cyralia.omnica.network.OmniLogMgr;
import com.cyralia.omnica.samsungpass.PassUtil;
import com.cyralia.omnica.security.SecurityMgr;
import com.cyralia.omnica.util.AESMgr;
import com.cyralia.spongycastle.crypto.CryptoHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Security;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.net.ssl.TrustManager;

/**
 * Each instance holds only passUtil and securityMgr. Everything else lives in statics, preferences
 * or the KeystoreMgr singleton, so separate instances share one key store, one stored context and
 * one error code.
 */
public class OmniCA {

    /**
     * Also used as the lock for every synchronized block here. Because it is a static final string
     * constant, it is one object for all instances, so the pre-create thread, FH_GetSignature and
     * realKeychainAuthenticate exclude one another.
     */
    private static final String TAG = "[OmniCA]";

    /**
     * Preference key for the RSA-wrapped AES key that FH_BlockEncrypt creates and both
     * block-cipher directions unwrap.
     */
    private final String ENCRYPTED_KEY = "pref_encrypted_key";
    /**
     * Pinning slots 1 and 2 each hold an RSA-encrypted Base64 SHA-256 digest of a certificate
     * public key, written by FH_SaveCertificateForPinning.
     */
    private final String PINNING_KEY_1 = "pref_pinning_key_1";
    private final String PINNING_KEY_2 = "pref_pinning_key_2";
    private final String BIOMETRIC_REVOKED = "pref_biometric_revoked";
    private final String USE_SANDBOX = "pref_usesandbox";

    /**
     * Every preference this class reads or writes lives in this one private SharedPreferences
     * file.
     */
    public static final String PREF_NAME = "omnica.pref";
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_POST_MULTIPART = "POST_MULTIPART";
    public static final String METHOD_POST_MELMEMEX = "POST_MELMEMEX";

    /**
     * Prefix for enrolment preference keys; the count key is this prefix followed by cnt, and
     * FH_CertDelete writes -1 to it.
     */
    public static final String BIOMETRIC_ENROLLED_N = "pref_biometric_enrolled_";
    public static final String BIOMETRIC_ENROLLED_COUNT = BIOMETRIC_ENROLLED_N + "cnt";

    /**
     * Keys for the algorithm saved per certificate type by setKeyAlgorithm. A missing value or -1
     * means nothing is saved, and getKeyAlgorithm then uses the caller's requested algorithm.
     */
    public static final String PREF_PERSONAL_KEY_ALGORITHM = "pref_per_key_algo";
    public static final String PREF_BIOMETRIC_KEY_ALGORITHM = "pref_bio_key_algo";
    public static final String PREF_DEVICE_KEY_ALGORITHM = "pref_dev_key_algo";
    public static final String PREF_FAKEBIOMETRIC_KEY_ALGORITHM = "pref_fakebio_key_algo";

    /**
     * True when a certificate save on Android 12 or later went to SecurityMgr's database instead
     * of the keystore; FH_StoreType reports this as APP instead of SE.
     */
    public static final String SAVE_INTERNAL_DATABASE = "pref_device_save_internal_database";
    /**
     * Read only after a failed CSR for the device, personal and fake-biometric types. When true,
     * the failure is reported as ERROR_KEY_NOT_YET_VALID instead of ERROR_CREATE_CSR_FAIL.
     */
    public static final String KEYNOTYETVALID_DEVICE = "pref_keynotyetvalid_device";

    /**
     * Codes stored in lastErrorCode: -1 means nothing has been recorded yet, 0 means success, and
     * the failures below are all further negative values.
     */
    public static final int ERROR_NOTHING = -1;
    public static final int ERROR_SUCCESS = 0;
    public static final int ERROR_CREATE_KEY_FAIL = -2;
    public static final int ERROR_KEY_NOT_EXIST = -3;
    public static final int ERROR_KEYSTORE_EXCEPTION= -4;
    public static final int ERROR_CERTIFICATE_ENCODING = -5;
    public static final int ERROR_CERTIFICATE = -6;
    public static final int ERROR_IO = -7;
    public static final int ERROR_PEMFORMAT = -8;
    public static final int ERROR_UNSUPPORTED_ENCODING = -9;
    public static final int ERROR_INVALID_VALUE = -10;
    public static final int ERROR_CIPHER_NOSUCHALGORITHM = -11;
    public static final int ERROR_NETWORK_TIMEOUT = -12;
    public static final int ERROR_SIGN_FAIL = -13;
    public static final int ERROR_CREATE_CSR_FAIL = -14;
    public static final int ERROR_BUSY = -15;
    public static final int ERROR_BIOMETRIC_INVALIDATED = -16;
    public static final int ERROR_NETWORK_SSLEXCEPTION = -17;
    public static final int ERROR_OS_VERSION = -18;
    public static final int ERROR_FINGERPRINT = -19;
    public static final int ERROR_FINGERPRINT_ALREADY_PROCESSING = -20;
    public static final int ERROR_KEY_NOT_YET_VALID = -21;
    public static final int ERROR_ALGORITHM_NOT_MATCHED = -22;
    public static final int ERROR_FINGERPRINT_NO_LOCKSCREEN = -23;
    public static final int ERROR_FINGERPRINT_NO_ENROLLED = -24;
    public static final int ERROR_PASSSDK_FINGERPRINT_NO_FEATURE = -25;
    public static final int ERROR_PASSSDK_FINGERPRINT = -26;
    public static final int ERROR_INTERNAL_DATABASE_ERROR = -27;
    public static final int ERROR_KEY_INVALID = -28;
    public static final int ERROR_UNKNOWN = -99;

    /**
     * Certificate types 1 to 5. FH_GetCertList and FH_GetCertInfo accept only this range, and
     * CERTIFICATE_SECRET names the keystore entry checked before the block-encryption key is used.
     */
    public static final int CERTIFICATE_DEVICE = 1;
    public static final int CERTIFICATE_PERSONAL = 2;
    public static final int CERTIFICATE_BIOMETRIC = 3;
    public static final int CERTIFICATE_SECRET = 4;
    public static final int CERTIFICATE_FAKEBIOMETRIC = 5;

    public static final int HEX = 0;
    public static final int B64 = 1;

    /**
     * Output formats for FH_GetCertList: CN yields the common-name value and DN the whole subject
     * string. OU has no branch there, so it yields null even when a certificate exists.
     */
    public static final int CN = 0;
    public static final int DN = 1;
    public static final int OU = 2;

    /**
     * Chosen from useAuth by the fullest FH_Communication overload before the value is passed to
     * NetworkMgr.
     */
    public static final int AUTHENTICATION = 0;
    public static final int ANONYMOUS = 1;

    /**
     * FH_CheckBIO returns 1 when a fingerprint is usable, 0 when none is enrolled, and -1 to -4
     * for the other failures it detects.
     */
    public static final int BIOMETRIC_NOTHING = 0;
    public static final int BIOMETRIC_FINGERPRINT = 1;

    /**
     * Static, so it is shared by every instance and thread. A later call from anywhere can
     * overwrite it before FH_GetLastError reads it.
     */
    public static int lastErrorCode = ERROR_NOTHING;
    /**
     * Stored per certificate type by setKeyAlgorithm. FH_CertDelete stores -1 to clear the record.
     */
    public static final int KEY_ALGORITHM_RSA = 1;
    public static final int KEY_ALGORITHM_EC = 2;

    /**
     * Progress of the pre-create thread. FH_CertIssue polls this: DEVICE while the device key is
     * being made, PERSONAL while the personal key is, and NOTHING when the thread is idle or done.
     */
    private static final int PRECREATING_STATE_NOTHING = 0;
    private static final int PRECREATING_STATE_DEVICE = 1;
    private static final int PRECREATING_STATE_PERSONAL = 2;
    private static int PRECREATING_STATE = PRECREATING_STATE_NOTHING;

    /**
     * Subject templates for CSRs. For userId hong, OU user, no organization and 30 expiry days,
     * CN_PATTERN_2 yields CN=hong, OU=user, OU=expire:30, O=welcome, C=kr.
     */
    private static final String CN_PATTERN = "CN=%s, OU=%s, O=%s, C=%s";
    private static final String CN_PATTERN_2 = "CN=%s, OU=%s, OU=expire:%d, O=%s, C=%s";

    /**
     * Default subject parts for personal certificates; the O value is replaced whenever the caller
     * passes a non-null organization.
     */
    private static final String USER_O = "welcome";
    private static final String USER_C = "kr";
    private static final String USER_OU = "user";

    private static final String DEVICE_O = "welcome";
    private static final String DEVICE_C = "kr";
    private static final String DEVICE_OU = ("WELCOME").equals("WELCOME") ? "android" : "device";

    private static final String BIOMETRIC_O = "welcome";
    private static final String BIOMETRIC_C = "kr";
    private static final String BIOMETRIC_OU = ("WELCOME").equals("WELCOME") ? "biometric" : "bio";

    /**
     * Static and shared by all instances. It is set by FH_SetApplicationContext, FH_CheckBIO,
     * FH_CheckPIN, the pre-create and authentication entry points, and FH_GetSignature, and every
     * overload without a Context argument reads it.
     */
    public static Context mContext = null;

    private PassUtil passUtil;

    /**
     * Assigned only inside FH_CertIssue on Android 12 or later, and used by FH_CertSaveWithSQL.
     */
    private SecurityMgr securityMgr = null;

    public static final String OID_USER_VERIFICATION = "1.3.6.1.4.1.2015";

    /**
     * The prefix is stored on the KeystoreMgr singleton, so setting it through any OmniCA instance
     * affects all of them.
     */
    public void FH_SetPrefix(String prefix) {
        KeystoreMgr.getInstance().setTagPrefix(prefix);
    }

    public String FH_GetPrefix() {
        return KeystoreMgr.getInstance().getTagPrefix();
    }

    /**
     * Switches two static flags, so logging changes for every instance and for SecurityMgr as a
     * whole.
     */
    public void FH_Logging(boolean enable) {
        OmniLogMgr.logcat = enable;
        SecurityMgr.setLog(enable); //안드로이드 12 대응
    }

    public OmniCA() { }

    /**
     * Sets the shared KeystoreMgr prefix as a side effect of construction, which affects other
     * instances too.
     */
    public OmniCA(String prefix) {
        FH_SetPrefix(prefix);
    }

    /**
     * Stores the application context rather than the caller's context, so the static field does
     * not keep an activity alive.
     */
    public void FH_SetApplicationContext(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Matches any subject DN that contains CN=OmniCA as a substring; returns false for null. The
     * lookup methods use it to treat such certificates as absent.
     */
    private boolean checkOmniCACertificate(X509Certificate x509Certificate) {
        if (x509Certificate != null &&
                x509Certificate.getSubjectDN().toString().contains("CN=OmniCA")) {
            return true;
        }
        return false;
    }

    /**
     * Stores a pin for the certificate's public key in slot 1 or 2 and returns true on success. A
     * later call for the same slot replaces the earlier pin.
     */
    public boolean FH_SaveCertificateForPinning(Context context, X509Certificate x509Certificate, int type) {
        // Only types 1 and 2 are accepted. Anything else, or a null certificate or context, is
        // logged remotely and reported as ERROR_INVALID_VALUE.
        if (type < 1 || type > 2 || x509Certificate == null || context == null) {
            OmniLogMgr omniLogMgr = new OmniLogMgr(); // 자동로그
            omniLogMgr.execute(TAG, "ERROR_INVALID_VALUE", "FH_SaveCertificateForPinning:152",
                    "type:" + type + ", cert:" + (x509Certificate != null ? "YES" : "NO")
                            + ", context:" + (context == null ? "NO" : "YES"));
            lastErrorCode = ERROR_INVALID_VALUE;
            return false;
        }

        KeystoreMgr keystoreMgr = KeystoreMgr.getInstance();
        try {
            // The digest covers the encoded public key, so a renewed certificate with the same key
            // pair keeps the same pin. A SHA-256 digest is 32 bytes, which is 44 Base64 characters
            // with NO_WRAP.
            MessageDigest publicKeyDigest = MessageDigest.getInstance("SHA-256");
            byte[] encodedPublicKey = x509Certificate.getPublicKey().getEncoded();
            publicKeyDigest.update(encodedPublicKey, 0, encodedPublicKey.length);
            String b64Publickey = Base64.encodeToString(publicKeyDigest.digest(), Base64.NO_WRAP);
            // The digest is stored only in RSA-encrypted form via KeystoreMgr, so reading it back
            // needs the same keystore key.
            String encrypted = keystoreMgr.encryptTextWithRSA(context, b64Publickey);

            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            switch (type) {
                case 1:
                    editor.putString(PINNING_KEY_1, encrypted);
                    break;
                case 2:
                    editor.putString(PINNING_KEY_2, encrypted);
                    break;
            }
            // commit writes synchronously, so the pin is on disk before true is returned.
            editor.commit();
            return true;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            lastErrorCode = ERROR_CIPHER_NOSUCHALGORITHM;
            return false;
        }
    }

    /**
     * Returns as soon as the RSA pre-create thread has started, before any key exists.
     */
    public void FH_PreCreateKeyPairsIfNotExist(Context context) {
        // default RSA
        FH_PreCreateKeyPairsIfNotExist(context, KEY_ALGORITHM_RSA);
    }

    /**
     * Records the algorithm for one certificate type. It silently does nothing when mContext is
     * still null, and a type without a key, such as CERTIFICATE_SECRET, commits an unchanged file.
     */
    private void setKeyAlgorithm(int certificateType, int keyAlgorithm){
        if (mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            if(certificateType == CERTIFICATE_DEVICE) {
                editor.putInt(PREF_DEVICE_KEY_ALGORITHM, keyAlgorithm);
            }else if(certificateType == CERTIFICATE_PERSONAL) {
                editor.putInt(PREF_PERSONAL_KEY_ALGORITHM, keyAlgorithm);
            }else if(certificateType == CERTIFICATE_BIOMETRIC) {
                editor.putInt(PREF_BIOMETRIC_KEY_ALGORITHM, keyAlgorithm);
            }else if(certificateType == CERTIFICATE_FAKEBIOMETRIC) {
                editor.putInt(PREF_FAKEBIOMETRIC_KEY_ALGORITHM, keyAlgorithm);
            }

            editor.commit();
        }
    }

    /**
     * Returns the signature algorithm name for a type. A saved algorithm takes precedence over the
     * requested one, so for example a personal key saved as EC (2) with RSA (1) requested still
     * gives SHA256WITHECDSA.
     */
    private String getKeyAlgorithm(int certificateType, int algorithm){

        if (mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            int savedAlgorithm = algorithm;
            if(certificateType == CERTIFICATE_DEVICE) {
                savedAlgorithm = prefs.getInt(PREF_DEVICE_KEY_ALGORITHM, -1);
            }else if(certificateType == CERTIFICATE_PERSONAL) {
                savedAlgorithm = prefs.getInt(PREF_PERSONAL_KEY_ALGORITHM, -1);
            }else if(certificateType == CERTIFICATE_BIOMETRIC) {
                savedAlgorithm = prefs.getInt(PREF_BIOMETRIC_KEY_ALGORITHM, -1);
            }else if(certificateType == CERTIFICATE_FAKEBIOMETRIC) {
                savedAlgorithm = prefs.getInt(PREF_FAKEBIOMETRIC_KEY_ALGORITHM, -1);
            }
            // keep the requested algorithm when nothing was saved
            if (savedAlgorithm != -1) {
                algorithm = savedAlgorithm;
            }
        }

        // Only the value 1 maps to RSA. Any other value, including an unknown one requested when
        // nothing is saved, maps to ECDSA.
        return algorithm == KEY_ALGORITHM_RSA ? "SHA256WithRSA" : "SHA256WITHECDSA";
    }

    /**
     * Creates any missing device and personal keys on a new thread, device first, then records
     * each key's algorithm. An algorithm other than RSA or EC starts no thread and sets
     * ERROR_INVALID_VALUE.
     */
    public void FH_PreCreateKeyPairsIfNotExist(Context context, int algoForThread) {
        // Sets the shared mContext so that setKeyAlgorithm, which needs it, works inside the
        // thread.
        mContext = context.getApplicationContext();

        OmniLogMgr.AddLog(TAG, "FH_PreCreateKeyPairsIfNotExist : "+ algoForThread);
        if(algoForThread == KEY_ALGORITHM_RSA || algoForThread == KEY_ALGORITHM_EC) {
            Thread preCreateThread = new Thread() {
                @Override
                public void run() {
                    // Holding the shared TAG lock for the whole run keeps biometric key creation
                    // in FH_GetSignature and realKeychainAuthenticate from running at the same
                    // time.
                    synchronized (TAG) {
                        OmniLogMgr.AddLog(TAG, "PreCreateThread started");
                        // Set before any keystore work so that FH_CertIssue for any type waits
                        // until the device key is finished.
                        PRECREATING_STATE = PRECREATING_STATE_DEVICE;
                        KeystoreMgr keystoreMgr = KeystoreMgr.getInstance();

                        if (algoForThread == KEY_ALGORITHM_RSA) {
                            OmniLogMgr.AddLog(TAG, "PreCreateThread started - ALGORITHM_RSA");
                            if (!keystoreMgr.isKeyExist(context, keystoreMgr.getTag(CERTIFICATE_DEVICE))) {
                                OmniLogMgr.AddLog(TAG, "PreCreateThread started - DEVICE IS NOT EXIST");
                                // A null result counts as failure, and a second attempt follows
                                // with the extra true flag. The algorithm is recorded only when
                                // one of the two attempts returns a key.
                                if(keystoreMgr.createKey(context, keystoreMgr.getTag(CERTIFICATE_DEVICE)) == null) {
                                    OmniLogMgr.AddLog(TAG, "PreCreateThread started - createKey re-try");
                                    if(keystoreMgr.createKey(context, keystoreMgr.getTag(CERTIFICATE_DEVICE), true) != null) {
                                        setKeyAlgorithm(CERTIFICATE_DEVICE, KEY_ALGORITHM_RSA);
                                    }
                                }else{
                                    setKeyAlgorithm(CERTIFICATE_DEVICE, KEY_ALGORITHM_RSA);
                                }
                            }

                            // From here on a device CSR may go ahead in FH_CertIssue while the
                            // personal key is still being created.
                            PRECREATING_STATE = PRECREATING_STATE_PERSONAL;

                            if (!keystoreMgr.isKeyExist(context, keystoreMgr.getTag(CERTIFICATE_PERSONAL))) {
                                if(keystoreMgr.createKey(context, keystoreMgr.getTag(CERTIFICATE_PERSONAL)) == null) {
                                    if(keystoreMgr.createKey(context, keystoreMgr.getTag(CERTIFICATE_PERSONAL), true) != null) {
                                        setKeyAlgorithm(CERTIFICATE_PERSONAL, KEY_ALGORITHM_RSA);
                                    }
                                }else{
                                    setKeyAlgorithm(CERTIFICATE_PERSONAL, KEY_ALGORITHM_RSA);
                                }
                            }
                        }else if (algoForThread == KEY_ALGORITHM_EC) {
                            // EC keys get a single attempt, and the algorithm is recorded only
                            // when that attempt succeeds.
                            if (!keystoreMgr.isKeyExist(context, keystoreMgr.getTag(CERTIFICATE_DEVICE))) {
                                if(keystoreMgr.createECKey(context, keystoreMgr.getTag(CERTIFICATE_DEVICE)) != null) {
                                    setKeyAlgorithm(CERTIFICATE_DEVICE, KEY_ALGORITHM_EC);
                                }
                            }

                            PRECREATING_STATE = PRECREATING_STATE_PERSONAL;

                            if (!keystoreMgr.isKeyExist(context, keystoreMgr.getTag(CERTIFICATE_PERSONAL))) {
                                if(keystoreMgr.createECKey(context, keystoreMgr.getTag(CERTIFICATE_PERSONAL)) != null) {
                                    setKeyAlgorithm(CERTIFICATE_PERSONAL, KEY_ALGORITHM_EC);
                                }
                            }
                        }

                        // Reset at the end of every run, including when both keys already existed,
                        // so waiting FH_CertIssue calls continue.
                        PRECREATING_STATE = PRECREATING_STATE_NOTHING;
                        OmniLogMgr.AddLog(TAG, "PreCreateThread finished");
                    }
                }
            };

            preCreateThread.start();
        }else{
            // No thread is started for other algorithm values; the error code is the only sign of
            // the failure.
            lastErrorCode = ERROR_INVALID_VALUE;
        }
    }

    /**
     * Encrypts text with an AES key that is kept in preferences wrapped by the keystore RSA key.
     * The AES key is created on first use. Returns null when unwrapping fails.
     */
    public String FH_BlockEncrypt(Context context, String plain) {
        KeystoreMgr keystoreMgr = KeystoreMgr.getInstance();

        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String encrypted;
        if (keystoreMgr != null) {
            encrypted = prefs.getString(ENCRYPTED_KEY, null);
            // A new AES key is made when none is stored or when the secret keystore entry is
            // missing. Once the stored key is replaced, text encrypted under the old key can no
            // longer be decoded here.
            if (encrypted == null || !keystoreMgr.isKeyExistInKeyStore(keystoreMgr.getTag(CERTIFICATE_SECRET))) {
                String keysString = null;
                try {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                    // A 128-bit key is 16 bytes, which Base64 renders as 24 characters before RSA
                    // wrapping.
                    keyGenerator.init(128);
                    byte[] aesKey = keyGenerator.generateKey().getEncoded();
                    keysString = com.cyralia.omnica.util.Base64.encodeToString(aesKey, Base64.DEFAULT);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                    keysString = AESMgr.getAESKey();
                }

                // The RSA-wrapped form is stored and is then unwrapped again below, so a freshly
                // made key goes through the same path as a stored one.
                encrypted = keystoreMgr.encryptTextWithRSA(context, keysString);

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(ENCRYPTED_KEY, encrypted);
                editor.commit();
            }

            String decrypted = keystoreMgr.decryptTextWithRSA(context, encrypted);
            if (decrypted != null) {
                return AESMgr.getInstance().encode(decrypted, plain);
            }
        }

        // Reached when unwrapping the key yields null; no AES encryption is attempted.
        return null;
    }

    /**
     * Base64-encodes the bytes, encrypts that text with the string overload, then decodes the
     * returned text as Base64. FH_BlockDecrypt(Context, byte[]) reverses these steps.
     */
    public byte[] FH_BlockEncrypt(Context context, byte[] plain) {
        String encrypted = FH_BlockEncrypt(context, com.cyralia.omnica.util.Base64.encodeToString(plain, Base64.DEFAULT));
        if (encrypted != null) {
            return com.cyralia.omnica.util.Base64.decode(encrypted, Base64.DEFAULT);
        }
        return null;
    }

    /**
     * Same key handling as the single-string overload, but the AES key is unwrapped only once for
     * the whole list. Results keep the input order, and an empty input list returns an empty list.
     */
    public ArrayList<String> FH_BlockEncrypt(Context context, ArrayList<String> arrPlain) {
        ArrayList<String> arrEncrypted = new ArrayList<>();
        KeystoreMgr keystoreMgr = KeystoreMgr.getInstance();
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        String encrypted;
        if (keystoreMgr != null) {
            encrypted = prefs.getString(ENCRYPTED_KEY, null);
            if (encrypted == null || !keystoreMgr.isKeyExistInKeyStore(keystoreMgr.getTag(CERTIFICATE_SECRET))) {
                String keysString = null;
                try {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                    keyGenerator.init(128);
                    byte[] aesKey = keyGenerator.generateKey().getEncoded();
                    keysString = com.cyralia.omnica.util.Base64.encodeToString(aesKey, Base64.DEFAULT);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                    keysString = AESMgr.getAESKey();
                }
                encrypted = keystoreMgr.encryptTextWithRSA(context, keysString);

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(ENCRYPTED_KEY, encrypted);
                editor.commit();
            }

            String decrypted = keystoreMgr.decryptTextWithRSA(context, encrypted);
            if (decrypted != null) {
                for(String plain : arrPlain){
                    String str = AESMgr.getInstance().encode(decrypted, plain);
                    arrEncrypted.add(str);
                }

                return arrEncrypted;
            }
        }

        return null;
    }

    /**
     * Decrypts text from FH_BlockEncrypt. It never creates a key: with no secret keystore entry,
     * no stored wrapped key, or a failed unwrap, it returns null.
     */
    public String FH_BlockDecrypt(Context context, String encyrpted) {
        KeystoreMgr keystoreMgr = KeystoreMgr.getInstance();
        String decyrpted;

        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String encryptedKey = prefs.getString(ENCRYPTED_KEY, null);

        // The secret keystore entry, the keystore lookup itself and the stored wrapped key must
        // all be present before any RSA unwrapping is tried.
        if (keystoreMgr != null && keystoreMgr.isKeyExist(context, keystoreMgr.getTag(CERTIFICATE_SECRET)) && encryptedKey != null) {
            decyrpted = keystoreMgr.decryptTextWithRSA(context, encryptedKey);
            if (decyrpted != null) {
                return AESMgr.getInstance().decode(decyrpted, encyrpted);
            }
        }

        return null;
    }

    /**
     * List form: unwraps the AES key once and decodes each element in order. An empty list gives
     * an empty list, and null is returned when the key is unavailable.
     */
    public ArrayList<String> FH_BlockDecrypt(Context context, ArrayList<String> arrEncrypted) {
        ArrayList<String> arrDecrypted = new ArrayList<>();

        KeystoreMgr keystoreMgr = KeystoreMgr.getInstance();
        String decyrpted, encyrpted;

        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        encyrpted = prefs.getString(ENCRYPTED_KEY, null);

        if (keystoreMgr != null && keystoreMgr.isKeyExist(context, keystoreMgr.getTag(CERTIFICATE_SECRET)) && encyrpted != null) {
            decyrpted = keystoreMgr.decryptTextWithRSA(context, encyrpted);
            if (decyrpted != null) {
                for(String encrypted : arrEncrypted){
                    String str = AESMgr.getInstance().decode(decyrpted, encrypted);
                    arrDecrypted.add(str);
                }
                return arrDecrypted;
            }
        }

        return null;
    }

    /**
     * Encodes the ciphertext bytes as Base64 for the string decoder, then Base64-decodes the
     * recovered text back into the original bytes, which the byte encrypt overload had
     * Base64-encoded before encryption.
     */
    public byte[] FH_BlockDecrypt(Context context, byte[] encrypted) {
        String decrypted = FH_BlockDecrypt(context, com.cyralia.omnica.util.Base64.encodeToString(encrypted, Base64.DEFAULT));
        if (decrypted != null) {
            return com.cyralia.omnica.util.Base64.decode(decrypted, Base64.DEFAULT);
        }
        return null;
    }

    /**
     * Returns the shared static code, which may have been set by a call on another instance or
     * thread.
     */
    public int FH_GetLastError(){
        return lastErrorCode;
    }


    /**
     * Makes a user id safe for the comma-separated CN templates. Commas and plus signs become
     * spaces, listed punctuation becomes underscores, and quotes, brackets, slashes and angle
     * brackets are removed. Example: kim.o'neil@x becomes kim_o'neil_x, then kim_oneil_x.
     */
    private String cnCheck(String originCN) {
        return originCN.replaceAll(",", " ")
                .replaceAll("\\+", " ")
                .replaceAll("~","_")
                .replaceAll(":","_")
                .replaceAll("&","_")
                .replaceAll("\\.","_")
                .replaceAll("\\*","_")
                .replaceAll("\\|","_")
                .replaceAll("@","_")
                .replaceAll("!","_")
                .replaceAll("#","_")
                .replaceAll("\\$","_")
                .replaceAll("%","_")
                .replaceAll("\\^","_")
                .replaceAll("'","")
                .replaceAll("\"","")
                .replaceAll("\\(","")
                .replaceAll("\\)","")
                .replaceAll("\\{","")
                .replaceAll("\\}","")
                .replaceAll("\\/","")
                .replaceAll("\\\\","")
                .replaceAll("\\<","")
                .replaceAll("\\>","");
    }

    /**
     * True only when FH_GetCertList parses a CN from a stored certificate; certificates with
     * CN=OmniCA in the subject count as absent.
     */
    public boolean FH_IsExistCert(Context context, int certificateType){
        String[] cnlist = FH_GetCertList(context, certificateType,  CN);
        return cnlist != null && cnlist.length > 0;
    }

    /**
     * The lookup, issue, save, sign and delete methods all pass their certificate type through
     * here first, so any substitution made here applies to all of them alike. Types other than
     * CERTIFICATE_BIOMETRIC always come back unchanged.
     */
    private int checkFakeBiometric(Context context, int certificateType) {
        if(certificateType == CERTIFICATE_BIOMETRIC) {
            // Falls back to the fake biometric certificate when fingerprint hardware is unavailable
            if("WELCOME".equals("KBCARD")) {
                int biometricStat = FH_CheckBIO(context);
                if(biometricStat <= -2) {
                    certificateType = CERTIFICATE_FAKEBIOMETRIC;
                }
            }
        }
        return certificateType;
    }

    /**
     * Returns a one-element array with the subject CN or the full subject DN, or null. Null means
     * an out-of-range type, no stored certificate, a CN=OmniCA certificate, or an unsupported
     * format.
     */
    public String[] FH_GetCertList(Context context, int certificateType, int format) {
        KeystoreMgr keystoreMgr = KeystoreMgr.getInstance();
        X509Certificate x509Certificate = null;
        String[] cnlist = null;
        String principal = null;

        certificateType = checkFakeBiometric(context, certificateType);

        // Reset to success first, so a missing certificate returns null with lastErrorCode still
        // ERROR_SUCCESS; only a bad type sets an error.
        lastErrorCode = ERROR_SUCCESS;
        if (certificateType >= CERTIFICATE_DEVICE && certificateType <= CERTIFICATE_FAKEBIOMETRIC) {
            x509Certificate = keystoreMgr.getCert(context, keystoreMgr.getTag(certificateType), certificateType);
            // A stored certificate whose subject contains CN=OmniCA is dropped here and reported
            // like a missing one.
            if( checkOmniCACertificate(x509Certificate) ) {
                x509Certificate = null;
            }
        }else{
            lastErrorCode = ERROR_INVALID_VALUE;
        }

        if (x509Certificate == null) {
            return null;
        }

        principal = x509Certificate.getSubjectDN().toString();

        if(principal!=null) {
            if (format == CN) {
                // Splitting on commas leaves a leading space on every part after the first. For
                // CN=hong, OU=user, O=welcome, C=kr only the first part starts with CN=, giving
                // hong.
                String[] splited_split = principal.split(",");
                for (String dn_split : splited_split) {
                    if (dn_split.startsWith("CN=")) {
                        cnlist = new String[1];
                        cnlist[0] = dn_split.substring(dn_split.indexOf("=") + 1);
                    }
                }
            } else if (format == DN) {
                // The DN format returns the subject exactly as getSubjectDN renders it, without
                // reordering or cleanup.
                cnlist = new String[1];
                cnlist[0] = principal;
            }
        }

        return cnlist;
    }

    /**
     * Uses the shared mContext, which must already have been set by a method that stores it.
     */
    public String[] FH_GetCertList(int certificateType, int format) {
        return FH_GetCertList(mContext, certificateType, format);
    }


    /**
     * Answers a WebView client-certificate request with the device private key and a
     * one-certificate chain. It returns true whenever a request was given, whether or not a device
     * certificate exists.
     */
    public boolean FH_WebViewAuthenticate(Context context, ClientCertRequest request){

        if (request != null) {
            X509Certificate x509Certificate;

            // The certificate is looked up through mContext, while the private key below uses the
            // context argument.
            x509Certificate = FH_GetCertInfo(CERTIFICATE_DEVICE);

            X509Certificate[] chain = { x509Certificate
            };

            KeystoreMgr km = KeystoreMgr.getInstance();
            request.proceed(km.getPrivateKey(context, CERTIFICATE_DEVICE), chain);
            return true;
        }

        return false;
    }

    /**
     * Returns the stored certificate for a type, or null for an out-of-range type, a missing
     * certificate or a CN=OmniCA certificate. Only the out-of-range case sets an error code.
     */
    public X509Certificate FH_GetCertInfo(Context context, int certificateType) {
        KeystoreMgr keystoreMgr = KeystoreMgr.getInstance();
        X509Certificate x509Certificate = null;

        lastErrorCode = ERROR_SUCCESS;
        certificateType = checkFakeBiometric(context, certificateType);

        if (certificateType >= CERTIFICATE_DEVICE && certificateType <= CERTIFICATE_FAKEBIOMETRIC) {
            x509Certificate = keystoreMgr.getCert(context, keystoreMgr.getTag(certificateType), certificateType);
            if(checkOmniCACertificate(x509Certificate)) { x509Certificate = null; }
        }else{
            lastErrorCode = ERROR_INVALID_VALUE;
        }

        return x509Certificate;
    }

    public X509Certificate FH_GetCertInfo(int certificateType) {
        return FH_GetCertInfo(mContext, certificateType);
    }

    /**
     * Returns the raw value of one certificate extension as text, or null when there is no
     * certificate or no such extension. Running checkFakeBiometric again inside FH_GetCertInfo
     * leaves the type unchanged.
     */
    public String FH_GetCertOid(Context context, int certificateType, String oid){
        String str = null;

        certificateType = checkFakeBiometric(context, certificateType);
        X509Certificate cert = FH_GetCertInfo(context, certificateType);
        if(cert != null){
            // getExtensionValue returns the DER-encoded OCTET STRING around the extension value,
            // so the UTF-8 text also contains those leading tag and length bytes.
            byte[] value = cert.getExtensionValue(oid);
            if(value != null){
                try {
                    str = new String(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }

        return str;
    }

    public String FH_GetCertOid(int certificateType, String oid){
        return FH_GetCertOid(mContext, certificateType, oid);
    }

    /**
     * Reports fingerprint readiness. Checks run in order: screen lock, permission, fingerprint
     * service, hardware, enrolment. The first failure gives -1, -4, -3 or -2. Example: lock set,
     * permission granted, hardware present, nothing enrolled gives 0.
     */
    public int FH_CheckBIO(Context context) {
        // Sets the shared mContext as a side effect, which context-less overloads later read.
        mContext = context.getApplicationContext();
        int biometricStat = BIOMETRIC_NOTHING;
        lastErrorCode = ERROR_SUCCESS;
        try {
            OmniLogMgr.AddLog(TAG, "FH_CheckBIO");
            // these models are always reported as having no usable fingerprint
            if (!Build.MODEL.equalsIgnoreCase("IM-100S") && !Build.MODEL.equalsIgnoreCase("IM-100K")) {
                // Without a secure lock screen the fingerprint checks are skipped and -1 is
                // returned.
                if (FH_CheckPIN(context)) {
                    OmniLogMgr.AddLog(TAG, "checkSelfPermission");
                    if (ActivityCompat.checkSelfPermission(context, "android.permission.USE_FINGERPRINT") == PackageManager.PERMISSION_GRANTED) {
                        OmniLogMgr.AddLog(TAG, "getSystemService(Context.FINGERPRINT_SERVICE)");
                        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
                        if (fingerprintManager != null) {
                            OmniLogMgr.AddLog(TAG, "isHardwareDetected");
                            if (fingerprintManager.isHardwareDetected()) {
                                OmniLogMgr.AddLog(TAG, "hasEnrolledFingerprints");
                                if (fingerprintManager.hasEnrolledFingerprints()) {
                                    OmniLogMgr.AddLog(TAG, "hasEnrolledFingerprints");
                                    biometricStat = BIOMETRIC_FINGERPRINT;
                                } else {
                                    OmniLogMgr.AddLog(TAG, "hasEnrolledFingerprints false");
                                }
                            } else {
                                OmniLogMgr.AddLog(TAG, "isHardwareDetected fail");
                                biometricStat = -2;
                            }
                        } else {
                            OmniLogMgr.AddLog(TAG, "fingerprintManager  == null");
                            biometricStat = -3;
                        }
                    } else {
                        OmniLogMgr.AddLog(TAG, "checkSelfPermission fail");
                        biometricStat = -4;
                    }
                } else {
                    biometricStat = -1;
                }
            }
        } catch (Exception e) {
            lastErrorCode = ERROR_OS_VERSION;
            e.printStackTrace();
            OmniLogMgr.AddLog(TAG, "FH_CheckBIO:" + e.getMessage());
        }
        OmniLogMgr.AddLog(TAG, "FH_CheckBIO: " + biometricStat);
        return biometricStat;
    }

    /**
     * Returns true only when KeyguardManager reports a secure lock screen. Both a null
     * KeyguardManager and an unsecured device give false.
     */
    public Boolean FH_CheckPIN(Context context) {
        mContext = context.getApplicationContext();
        OmniLogMgr.AddLog(TAG, "FH_CheckPIN");
        Boolean isSecure = false;
        lastErrorCode = ERROR_SUCCESS;
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager != null) {
            OmniLogMgr.AddLog(TAG, "VERSION >= M");
            if (keyguardManager.isDeviceSecure()) {
                OmniLogMgr.AddLog(TAG, "FH_CheckPin : isDeviceSecure TRUE");
                return true;
            }
            OmniLogMgr.AddLog(TAG, "FH_CheckPin : isDeviceSecure FALSE");
            return isSecure;
        }
        OmniLogMgr.AddLog(TAG, "FH_CheckPin : FAILURE.....");
        return isSecure;
    }

    /**
     * Each FH_Communication overload reads the device certificate CN, passing null when there is
     * none, resets lastErrorCode, then hands its arguments to a new NetworkMgr. Network results
     * come back only through the listener.
     */
    public void FH_Communication(String server, Map<String, List<String>> parameters, String method,
            String contentType, int timeout, NetworkMgr.NetworkListener listener) {
        String[] cnlist = FH_GetCertList(CERTIFICATE_DEVICE, CN);
        String cn = cnlist != null && cnlist.length > 0 ? cnlist[0] : null;
        lastErrorCode = ERROR_SUCCESS;
        new NetworkMgr().execute(mContext, server, method, contentType, cn, timeout, parameters, listener);
    }

    /**
     * Same as the overload above with a retry count added. Like the other overloads without a
     * Context argument, it depends on mContext having been set.
     */
    public void FH_Communication(String server, Map<String, List<String>> parameters, String method,
            String contentType, int timeout, int retryOnTimeout, NetworkMgr.NetworkListener listener) {
        String[] cnlist = FH_GetCertList(CERTIFICATE_DEVICE, CN);
        String cn = cnlist != null && cnlist.length > 0 ? cnlist[0] : null;
        lastErrorCode = ERROR_SUCCESS;
        new NetworkMgr().execute(mContext, server, method, contentType, cn, timeout, retryOnTimeout, parameters, listener);
    }

    public void FH_Communication(String server, String method,
            Map<String, List<String>> parameters, Map<String, String> headers,
            String body,
            String contentType, int timeout, NetworkMgr.NetworkListener listener) {
        String[] cnlist = FH_GetCertList(CERTIFICATE_DEVICE, CN);
        String cn = cnlist != null && cnlist.length > 0 ? cnlist[0] : null;
        lastErrorCode = ERROR_SUCCESS;
        new NetworkMgr().execute(mContext, method, server, body, contentType, cn, timeout, parameters, headers, listener);
    }

    public void FH_Communication(String server, String method,
                                 Map<String, List<String>> parameters,
                                 String body,
                                 String contentType, int timeout, int retryOnTimeout, NetworkMgr.NetworkListener listener) {
        String[] cnlist = FH_GetCertList(CERTIFICATE_DEVICE, CN);
        String cn = cnlist != null && cnlist.length > 0 ? cnlist[0] : null;
        lastErrorCode = ERROR_SUCCESS;
        new NetworkMgr().execute(mContext, server, method, body, contentType, cn, timeout, retryOnTimeout, parameters, listener);
    }

    public void FH_Communication(String server, String method,
                                 String certUsage,
                                 Map<String, List<String>> parameters,
                                 String body,
                                 String contentType, int timeout, int retryOnTimeout, NetworkMgr.NetworkListener listener) {
        String[] cnlist = FH_GetCertList(CERTIFICATE_DEVICE, CN);
        String cn = cnlist != null && cnlist.length > 0 ? cnlist[0] : null;
        lastErrorCode = ERROR_SUCCESS;
        new NetworkMgr().execute(mContext, server, method, certUsage, body, contentType, cn, timeout, retryOnTimeout, parameters, listener);
    }

    /**
     * The Context-taking overloads use the given context for both the CN lookup and NetworkMgr
     * instead of the shared mContext.
     */
    public void FH_Communication(Context context, String server, String method,
                                 String certUsage,
                                 Map<String, List<String>> parameters,
                                 String body,
                                 String contentType, int timeout,
                                 int retryOnTimeout, boolean useSandbox, NetworkMgr.NetworkListener listener) {
        String[] cnlist = FH_GetCertList(context, CERTIFICATE_DEVICE, CN);
        String cn = cnlist != null && cnlist.length > 0 ? cnlist[0] : null;
        lastErrorCode = ERROR_SUCCESS;
        new NetworkMgr().execute(context, server, method, certUsage, body, contentType, cn, timeout, retryOnTimeout, useSandbox, parameters, listener);
    }

    public void FH_Communication(Context context, String server, String method,
                                 String certUsage,
                                 Map<String, List<String>> parameters,
                                 String body,
                                 String contentType, int timeout,
                                 int retryOnTimeout, boolean useSandbox, boolean useAuth,
                                 TrustManager[] mTrustManagers, NetworkMgr.NetworkListener listener) {
        String[] cnlist = FH_GetCertList(context, CERTIFICATE_DEVICE, CN);
        String cn = cnlist != null && cnlist.length > 0 ? cnlist[0] : null;
        lastErrorCode = ERROR_SUCCESS;
        new NetworkMgr().execute(context, server, method, certUsage, body, contentType, cn, timeout, retryOnTimeout,
                useSandbox, useAuth, mTrustManagers, parameters, listener);
    }


    /**
     * useAuth is used twice: once as the AUTHENTICATION or ANONYMOUS mode, and once as its own
     * flag next to the trust managers.
     */
    public void FH_Communication(Context context, String server, String method,
                                 String certUsage, String keyUsage,
                                 String accept,
                                 Map<String, List<String>> parameters,
                                 String body,
                                 String contentType, int timeout,
                                 int retryOnTimeout, boolean useSandbox, boolean useAuth,
                                 TrustManager[] mTrustManagers, NetworkMgr.NetworkListener listener) {
        String[] cnlist = FH_GetCertList(context, CERTIFICATE_DEVICE, CN);
        String cn = cnlist != null && cnlist.length > 0 ? cnlist[0] : null;
        lastErrorCode = ERROR_SUCCESS;
        // NetworkMgr's fullest form; it has no cert or key usage, sandbox or retry-count settings
        new NetworkMgr().execute(context, server, null, accept, null, null, contentType, method, body, cn,
                useAuth ? AUTHENTICATION : ANONYMOUS, timeout, false, useAuth, mTrustManagers, parameters, listener);
    }

    /**
     * The overloads below fill in defaults: RSA keys, no expiry (-1), and a null organization,
     * which selects the per-type default O value.
     */
    public String FH_CertIssue(Context context, String userId, String organization, int certificateType, String keyParameter, int gubun, Cipher secretKey) {
        return FH_CertIssue(context, userId, organization, certificateType, KEY_ALGORITHM_RSA, keyParameter, gubun, secretKey);
    }

    public String FH_CertIssue(Context context, String userId, int certificateType, String keyParameter, int gubun, Cipher secretKey) {
        return FH_CertIssue(context, userId, null, certificateType, keyParameter, gubun, secretKey);
    }

    public String FH_CertIssue(Context context, String userId, String organization, int certificateType,
                               int keyAlgorithm, String keyParameter, int gubun, Cipher secretKey) {
        return FH_CertIssue(context, userId, organization, certificateType, keyAlgorithm, keyParameter, gubun, secretKey, -1);
    }

    /**
     * Builds a CSR for one certificate type and returns it as a string, or returns null with
     * lastErrorCode set. It creates the device, personal or fake-biometric key if missing. A
     * biometric key must already exist from an earlier authentication step.
     */
    public String FH_CertIssue(Context context, String userId, String organization, int certificateType,
                               int keyAlgorithm, String keyParameter, int gubun, Cipher secretKey, int expireDays) {
        OmniLogMgr.AddLog(TAG, "FH_CertIssue : " + userId + ", o:"+organization+", certType:" + certificateType + ", algorithm:"+ keyAlgorithm
                            + ", days:" + expireDays);
        String strPrincipal = null;
        String strCsr = null;
        String originCreatedCn = userId;

        lastErrorCode = ERROR_SUCCESS;

        // SecurityMgr is prepared here on Android 12 or later so that a later FH_CertSave can use
        // the database fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            securityMgr = SecurityMgr.getInstance(context);
        }

        // Sanitising keeps commas and other listed punctuation in the id from changing the
        // structure of the subject string built below.
        if(userId != null) {
            userId = cnCheck(userId);
        }

        // An id that is null or blank after sanitising is only logged remotely; issuance still
        // goes ahead with that value in the CN.
        if(userId == null || userId.trim().length() == 0) {
            OmniLogMgr.AddLog(TAG, "FH_CertIssue Wrong CN  origin:[" + originCreatedCn + "] -> cn:[" + userId + "]");
            OmniLogMgr omniLogMgr = new OmniLogMgr();
            omniLogMgr.execute(TAG, "ERROR_WRONG_CN", "FH_CertIssue:967","originCN:"+originCreatedCn+", cn:"+userId);
        }

        certificateType = checkFakeBiometric(context, certificateType);

        // Start time for the 5-second limit on waiting for the pre-create thread.
        long tryStart = System.currentTimeMillis();

        while (true) {
            // The loop proceeds when pre-creation is idle, or for a device CSR once the thread has
            // moved past the device key. Example: device type with state PERSONAL proceeds;
            // personal type with state PERSONAL waits; device type with state DEVICE waits.
            if( PRECREATING_STATE == PRECREATING_STATE_NOTHING || (certificateType == CERTIFICATE_DEVICE && PRECREATING_STATE != PRECREATING_STATE_DEVICE)) {

                KeystoreMgr keystoreMgr = KeystoreMgr.getInstance();

                if(certificateType == CERTIFICATE_DEVICE) {
                    if (!keystoreMgr.isKeyExist(context, keystoreMgr.getTag(CERTIFICATE_DEVICE))) {
                        OmniLogMgr.AddLog(TAG, "There is no device key yet");
                        if(keyAlgorithm == KEY_ALGORITHM_RSA) {
                            // RSA creation mirrors the pre-create thread: one retry with the extra
                            // true flag, and the saved algorithm is updated only on success.
                            // Failing both attempts returns null with ERROR_CREATE_KEY_FAIL.
                            if (keystoreMgr.createKey(context, keystoreMgr.getTag(CERTIFICATE_DEVICE)) == null) {
                                if(keystoreMgr.createKey(context, keystoreMgr.getTag(CERTIFICATE_DEVICE), true) != null) {
                                    setKeyAlgorithm(CERTIFICATE_DEVICE, KEY_ALGORITHM_RSA);
                                }else{
                                    lastErrorCode = ERROR_CREATE_KEY_FAIL;
                                    OmniLogMgr omniLogMgr = new OmniLogMgr();
                                    omniLogMgr.execute(TAG, "ERROR_CREATE_KEY_FAIL", "FH_CertIssue:751",
                                            "cn:" + userId + ", o:"+organization+", certType:" + certificateType + ", algorithm:" + keyAlgorithm);
                                    return null;
                                }
                            } else {
                                setKeyAlgorithm(CERTIFICATE_DEVICE, KEY_ALGORITHM_RSA);
                            }
                        }else if(keyAlgorithm == KEY_ALGORITHM_EC) {
                            // EC keys get a single attempt, and a failure returns null straight
                            // away.
                            if (keystoreMgr.createECKey(context, keystoreMgr.getTag(CERTIFICATE_DEVICE)) == null){
                                lastErrorCode = ERROR_CREATE_KEY_FAIL;
                                OmniLogMgr omniLogMgr = new OmniLogMgr();
                                omniLogMgr.execute(TAG, "ERROR_CREATE_KEY_FAIL", "FH_CertIssue:758",
                                        "cn:" + userId + ", o:"+organization+", certType:" + certificateType + ", algorithm:" + keyAlgorithm);
                                return null;
                            }else{
                                setKeyAlgorithm(CERTIFICATE_DEVICE, KEY_ALGORITHM_EC);
                            }
                        }
                    }

                    // An expiry of 0 or less uses the plain template; a positive value adds an
                    // OU=expire:N part.
                    if(expireDays <= 0)
                        strPrincipal = String.format(CN_PATTERN, userId, DEVICE_OU, organization==null?DEVICE_O: organization, DEVICE_C);
                    else
                        strPrincipal = String.format(CN_PATTERN_2, userId, DEVICE_OU, expireDays, organization==null?DEVICE_O: organization, DEVICE_C);

                    OmniLogMgr.AddLog(TAG, "principal : " + strPrincipal);

                    KeyPair keyPair = keystoreMgr.getKeyPair(context, keystoreMgr.getTag(CERTIFICATE_DEVICE));
                    if(keyPair != null) {

                        // The saved algorithm wins over keyAlgorithm, so an existing EC device key
                        // is signed as ECDSA even when RSA is requested.
                        String strAlgo = getKeyAlgorithm(CERTIFICATE_DEVICE, keyAlgorithm);
                        strCsr = keystoreMgr.genenrateCSR(keyPair, strPrincipal, strAlgo);
                        if (strCsr == null) {
                            // A failed device CSR deletes both the device and the personal
                            // certificates, through the mContext overload of FH_CertDelete.
                            FH_CertDelete(CERTIFICATE_DEVICE);
                            FH_CertDelete(CERTIFICATE_PERSONAL);

                            OmniLogMgr omniLogMgr = new OmniLogMgr(); // 자동로그
                            omniLogMgr.execute(TAG, "ERROR_CREATE_CSR_FAIL", "FH_CertIssue:841",
                                    "cn:" +userId+", o:"+organization+", certType:" + certificateType + ", algorithm:" + keyAlgorithm + ":" + strAlgo);
                        }

                        if (strCsr != null) {
                            lastErrorCode = ERROR_SUCCESS;
                        }else {
                            // A failed CSR still leaves the loop and returns null. The stored
                            // not-yet-valid flag only decides which error code is recorded.
                            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                            if(prefs.getBoolean(KEYNOTYETVALID_DEVICE, false)) {
                                lastErrorCode = ERROR_KEY_NOT_YET_VALID;
                            }else {
                                lastErrorCode = ERROR_CREATE_CSR_FAIL;
                            }
                        }
                    }else{
                        // A missing key pair is reported with the same code as a failed CSR.
                        lastErrorCode = ERROR_CREATE_CSR_FAIL;
                        OmniLogMgr omniLogMgr = new OmniLogMgr(); // 자동로그
                        omniLogMgr.execute(TAG, "ERROR_NO_KEYPAIR", "FH_CertIssue:1049",
                                "cn:" +userId+", o:"+organization+", certType:" + certificateType + ", algorithm:");
                    }

                } else if(certificateType == CERTIFICATE_PERSONAL) {

                    if (!keystoreMgr.isKeyExist(context, keystoreMgr.getTag(CERTIFICATE_PERSONAL))) {
                        OmniLogMgr.AddLog(TAG, "There is no personal key yet");

                        if (keyAlgorithm == KEY_ALGORITHM_RSA) {
                            if (keystoreMgr.createKey(context, keystoreMgr.getTag(CERTIFICATE_PERSONAL)) == null) {
                                if (keystoreMgr.createKey(context, keystoreMgr.getTag(CERTIFICATE_PERSONAL), true) != null) {
                                    setKeyAlgorithm(CERTIFICATE_PERSONAL, KEY_ALGORITHM_RSA);
                                } else {
                                    lastErrorCode = ERROR_CREATE_KEY_FAIL;
                                    OmniLogMgr omniLogMgr = new OmniLogMgr();
                                    omniLogMgr.execute(TAG, "ERROR_CREATE_KEY_FAIL", "FH_CertIssue:861",
                                            "cn:" + userId + ", o:"+organization+", certType:" + certificateType + ", algorithm:" + keyAlgorithm);
                                    return null;
                                }
                            } else {
                                setKeyAlgorithm(CERTIFICATE_PERSONAL, KEY_ALGORITHM_RSA);
                            }
                        }else if(keyAlgorithm == KEY_ALGORITHM_EC) {
                            if (keystoreMgr.createECKey(context, keystoreMgr.getTag(CERTIFICATE_PERSONAL)) == null){
                                lastErrorCode = ERROR_CREATE_KEY_FAIL;
                                OmniLogMgr omniLogMgr = new OmniLogMgr();
                                omniLogMgr.execute(TAG, "ERROR_CREATE_KEY_FAIL", "FH_CertIssue:795",
                                        "cn:" + userId + ", o:"+organization+", certType:" + certificateType + ", algorithm:" + keyAlgorithm);
                                return null;
                            }else{
                                setKeyAlgorithm(CERTIFICATE_PERSONAL, KEY_ALGORITHM_EC);
                            }
                        }
                    }

                    if(expireDays <= 0)
                        strPrincipal = String.format(CN_PATTERN, userId, USER_OU, organization==null?USER_O: organization, USER_C);
                    else
                        strPrincipal = String.format(CN_PATTERN_2, userId, USER_OU, expireDays, organization==null?USER_O: organization, USER_C);

                    OmniLogMgr.AddLog(TAG, "principal : " + strPrincipal);

                    KeyPair keyPair = keystoreMgr.getKeyPair(context, keystoreMgr.getTag(CERTIFICATE_PERSONAL));
                    if(keyPair != null) {
                        String strAlgo = getKeyAlgorithm(CERTIFICATE_PERSONAL, keyAlgorithm);
                        strCsr = keystoreMgr.genenrateCSR(keyPair, strPrincipal, strAlgo);
                        if (strCsr == null) {
                            // Unlike the device case, a failed personal CSR deletes only the
                            // personal certificate.
                            FH_CertDelete(CERTIFICATE_PERSONAL);

                            OmniLogMgr omniLogMgr = new OmniLogMgr(); // 자동로그
                            omniLogMgr.execute(TAG, "ERROR_CREATE_CSR_FAIL", "FH_CertIssue:810",
                                    "cn:" +userId+", o:"+organization+", certType:" + certificateType + ", algorithm:" + keyAlgorithm + ":" + strAlgo);
                        }

                        if (strCsr != null) {
                            lastErrorCode = ERROR_SUCCESS;
                        }else{
                            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                            if(prefs.getBoolean(KEYNOTYETVALID_DEVICE, false)) {
                                lastErrorCode = ERROR_KEY_NOT_YET_VALID;
                            }else {
                                lastErrorCode = ERROR_CREATE_CSR_FAIL;
                            }
                        }
                    }else{
                        lastErrorCode = ERROR_CREATE_CSR_FAIL;
                        OmniLogMgr omniLogMgr = new OmniLogMgr(); // 자동로그
                        omniLogMgr.execute(TAG, "ERROR_NO_KEYPAIR", "FH_CertIssue:1105",
                                "cn:" +userId+", o:"+organization+", certType:" + certificateType + ", algorithm:" + keyAlgorithm);
                    }

                } else if(certificateType == CERTIFICATE_BIOMETRIC) {

                    // The biometric key is never created here. It must come from FH_GetSignature
                    // or FH_KeychainAuthenticate with createnew, or from an earlier enrolment, or
                    // ERROR_KEY_NOT_EXIST is returned.
                    if (keystoreMgr.isKeyExist(context, keystoreMgr.getTag(CERTIFICATE_BIOMETRIC))) {
                        String strAlgo = getKeyAlgorithm(CERTIFICATE_BIOMETRIC, keyAlgorithm);

                        if(expireDays <= 0)
                            strPrincipal = String.format(CN_PATTERN, userId, BIOMETRIC_OU, organization==null?BIOMETRIC_O: organization, BIOMETRIC_C);
                        else
                            strPrincipal = String.format(CN_PATTERN_2, userId, BIOMETRIC_OU, expireDays, organization==null?BIOMETRIC_O: organization, BIOMETRIC_C);

                        // the biometric key pair is taken from the authenticated keystore state
                        strCsr = keystoreMgr.genenrateCSR(null, strPrincipal, strAlgo);
                        // The static authentication state is cleared after one CSR attempt,
                        // successful or not, so another biometric CSR needs a fresh fingerprint
                        // authentication.
                        KeystoreMgr.cryptoObject = null;
                        KeystoreMgr.publicKey = null;

                        if (strCsr != null) {
                            lastErrorCode = ERROR_SUCCESS;
                        }else {
                            // A failed biometric CSR deletes the biometric certificate and always
                            // reports ERROR_CREATE_CSR_FAIL, without consulting the not-yet-valid
                            // flag.
                            FH_CertDelete(CERTIFICATE_BIOMETRIC);
                            lastErrorCode = ERROR_CREATE_CSR_FAIL;
                            OmniLogMgr omniLogMgr = new OmniLogMgr(); // 자동로그
                            omniLogMgr.execute("[OmniCA-Fingerprint]", "ERROR_CREATE_CSR_FAIL", "FH_CertIssue:835",
                                    "cn:" +userId+", o:"+organization+", certType:" + certificateType + ", algorithm:" + keyAlgorithm + ":" + strAlgo);
                        }
                    } else {
                        lastErrorCode = ERROR_KEY_NOT_EXIST;
                        OmniLogMgr omniLogMgr = new OmniLogMgr(); // 자동로그
                        omniLogMgr.execute("[OmniCA-Fingerprint]", "ERROR_KEY_NOT_EXIST", "FH_CertIssue:823",
                                "cn:" +userId+", o:"+organization+", certType:" + certificateType + ", algorithm:" + keyAlgorithm);
                        return null;
                    }

                } else if(certificateType == CERTIFICATE_FAKEBIOMETRIC) {

                    // Fake-biometric keys have their own keystore alias. They follow the same
                    // create, retry and CSR path as device keys but use the biometric OU and O
                    // values.
                    String alias = keystoreMgr.getTag(CERTIFICATE_FAKEBIOMETRIC);

                    if (!keystoreMgr.isKeyExist(context, alias)) {
                        OmniLogMgr.AddLog(TAG, "There is no fakebiometric key yet");
                        if(keyAlgorithm == KEY_ALGORITHM_RSA) {
                            if (keystoreMgr.createKey(context, alias) == null){
                                if(keystoreMgr.createKey(context, alias, true) != null) {
                                    setKeyAlgorithm(certificateType, KEY_ALGORITHM_RSA);
                                }else{
                                    lastErrorCode = ERROR_CREATE_KEY_FAIL;
                                    OmniLogMgr omniLogMgr = new OmniLogMgr();
                                    omniLogMgr.execute(TAG, "ERROR_CREATE_KEY_FAIL", "FH_CertIssue:1297",
                                            "cn:" + userId + ", o:"+organization+", certType:" + certificateType + ", algorithm:" + keyAlgorithm);
                                    return null;
                                }
                            }else{
                                setKeyAlgorithm(certificateType, KEY_ALGORITHM_RSA);
                            }
                        }else if(keyAlgorithm == KEY_ALGORITHM_EC) {
                            if (keystoreMgr.createECKey(context, alias) == null){
                                lastErrorCode = ERROR_CREATE_KEY_FAIL;
                                OmniLogMgr omniLogMgr = new OmniLogMgr();
                                omniLogMgr.execute(TAG, "ERROR_CREATE_KEY_FAIL", "FH_CertIssue:1309",
                                        "cn:" + userId + ", o:"+organization+", certType:" + certificateType + ", algorithm:" + keyAlgorithm);
                                return null;
                            }else{
                                setKeyAlgorithm(certificateType, KEY_ALGORITHM_EC);
                            }
                        }
                    }

                    if(expireDays <= 0)
                        strPrincipal = String.format(CN_PATTERN, userId, BIOMETRIC_OU, organization==null?BIOMETRIC_O: organization, BIOMETRIC_C);
                    else
                        strPrincipal = String.format(CN_PATTERN_2, userId, BIOMETRIC_OU, expireDays, organization==null?BIOMETRIC_O: organization, BIOMETRIC_C);

                    OmniLogMgr.AddLog(TAG, "principal : " + strPrincipal);

                    KeyPair keyPair = keystoreMgr.getKeyPair(context, alias);
                    if(keyPair != null) {
                        String strAlgo = getKeyAlgorithm(certificateType, keyAlgorithm);
                        strCsr = keystoreMgr.genenrateCSR(keyPair, strPrincipal, strAlgo);

                        if (strCsr == null) {
                            // A failure deletes only the fake-biometric certificate.
                            FH_CertDelete(certificateType);

                            OmniLogMgr omniLogMgr = new OmniLogMgr(); // 자동로그
                            omniLogMgr.execute(TAG, "ERROR_CREATE_CSR_FAIL", "FH_CertIssue:1331",
                                    "cn:" +userId+", o:"+organization+", certType:" + certificateType + ", algorithm:" + keyAlgorithm + ":" + strAlgo);
                        }

                        if (strCsr != null) {
                            lastErrorCode = ERROR_SUCCESS;
                        }else {
                            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                            if(prefs.getBoolean(KEYNOTYETVALID_DEVICE, false)) {
                                lastErrorCode = ERROR_KEY_NOT_YET_VALID;
                            }else {
                                lastErrorCode = ERROR_CREATE_CSR_FAIL;
                            }
                        }
                    }else{
                        lastErrorCode = ERROR_CREATE_CSR_FAIL;
                        OmniLogMgr omniLogMgr = new OmniLogMgr(); // 자동로그
                        omniLogMgr.execute(TAG, "ERROR_NO_KEYPAIR", "FH_CertIssue:1344",
                                "cn:" +userId+", o:"+organization+", certType:" + certificateType + ", algorithm:" + keyAlgorithm);
                    }

                } else {
                    // Types outside 1, 2, 3 and 5, including CERTIFICATE_SECRET, end here.
                    lastErrorCode = ERROR_INVALID_VALUE;
                    OmniLogMgr omniLogMgr = new OmniLogMgr(); // 자동로그
                    omniLogMgr.execute(TAG, "ERROR_INVALID_VALUE", "FH_CertIssue:1127",
                            "cn:" +userId+", o:"+organization+", certType:" + certificateType + ", algorithm:" + keyAlgorithm);
                    return null;
                }

                // Every branch that gets here returns the CSR or null. The loop only repeats while
                // waiting on the pre-create thread.
                return strCsr;
            }else {
                try {
                    // The state is polled every 100 ms, which allows about 50 polls within the
                    // 5-second limit. An interrupt is printed and polling continues.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                long tryEnd = System.currentTimeMillis();
                // After more than 5000 ms of waiting, the call gives up with ERROR_BUSY and
                // produces no key or CSR.
                if( (tryEnd-tryStart) > (1000*5) ) {
                    lastErrorCode = ERROR_BUSY;
                    OmniLogMgr omniLogMgr = new OmniLogMgr(); // 자동로그
                    omniLogMgr.execute(TAG, "ERROR_BUSY", "FH_CertIssue:738",
                            "cn:" +userId+", o:"+organization+", certType:" + certificateType + ", algorithm:" + keyAlgorithm);
                    return null;
                }
            }
        }
    }

    /**
     * Saves a certificate issued for a CSR and returns the result code, which is also stored in
     * lastErrorCode. On Android 12 or later a keystore failure switches to the SecurityMgr
     * database, and the chosen store is recorded for FH_StoreType.
     */
    public int FH_CertSave(Context context, String cert, String cn, int certificateType) {
        OmniLogMgr.AddLog(TAG, " FH_CertSave:" + cert + ", cn:" + cn + ", certType:" + certificateType);
        certificateType = checkFakeBiometric(context, certificateType);

        //인증서를 저장하는 시점에 KMS key 정보를 초기화 해준다.
        if(certificateType == CERTIFICATE_DEVICE) {
            NetworkMgr.kms = null;
        } else if(certificateType == CERTIFICATE_PERSONAL) {
            if("WELCOME".equals("KBCARD")) {
                String[] cnlist = FH_GetCertList(CERTIFICATE_BIOMETRIC, CN);
                if (cnlist != null && cnlist.length > 0) {
                    if (context != null) {
                        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean(BIOMETRIC_REVOKED, true);
                        editor.commit();
                    }
                }
            }
        } else if(certificateType == CERTIFICATE_BIOMETRIC) {
            if(context != null) {
                if("WELCOME".equals("KBCARD")) {
                    SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(BIOMETRIC_REVOKED, false);
                    editor.commit();
                }
            }
        }

        // KeystoreMgr's return value becomes both lastErrorCode and the method's result.
        lastErrorCode = KeystoreMgr.getInstance().saveCert(context, cert, certificateType);

        // for Android 12 OS
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            // Only ERROR_KEYSTORE_EXCEPTION leads to the database fallback. Any other result,
            // including other failures, marks the keystore as the store in use.
            if(lastErrorCode == ERROR_KEYSTORE_EXCEPTION) {
                try {
                    OmniLogMgr.AddLog(Log.VERBOSE, "Key Exist", String.valueOf(KeystoreMgr.getInstance().isKeyExistInKeyStore("personal")));
                    OmniLogMgr.AddLog(Log.VERBOSE, "Private Key", String.valueOf(KeystoreMgr.getInstance().getPrivateKey(context, "personal")));
                    // securityMgr is assigned only by FH_CertIssue on Android 12 or later, so this
                    // fallback needs an earlier FH_CertIssue on the same instance. Otherwise the
                    // call throws and the catch records ERROR_INTERNAL_DATABASE_ERROR.
                    lastErrorCode = FH_CertSaveWithSQL(context, cert, certificateType);
                    // Put only after the database save returns. When it throws, the flag keeps its
                    // earlier value.
                    editor.putBoolean(SAVE_INTERNAL_DATABASE, true);
                } catch (Exception e) {
                    lastErrorCode = ERROR_INTERNAL_DATABASE_ERROR;
                    e.printStackTrace();
                }
            } else {
                editor.putBoolean(SAVE_INTERNAL_DATABASE, false);
            }
            // apply writes in the background, so FH_StoreType in the same process still sees the
            // new value from memory right away.
            editor.apply();
        }

        return lastErrorCode;
    }

    /**
     * Uses the shared mContext, which must have been set earlier.
     */
    public int FH_CertSave(String cert, String cn, int certificateType) {
        return FH_CertSave(mContext, cert, cn, certificateType);
    }

    /**
     * Stores the certificate text in SecurityMgr under the type number as a decimal string, for
     * example 2 for personal. It always returns 0 and passes failures to the caller as exceptions.
     */
    public int FH_CertSaveWithSQL(Context context, String cert, int certificateType) throws Exception {
        OmniLogMgr.AddLog(TAG, " FH_CertSaveWithSQL:" + cert + ", certType:" + certificateType);
        securityMgr.setCert(String.valueOf(certificateType), cert);
        return 0;
    }

    /**
     * Signs the UTF-8 bytes of plain as CMS signed data and returns the result text, or null with
     * lastErrorCode set. Personal and fake-biometric types use the stored private key; the
     * biometric type uses the signature unlocked by fingerprint authentication.
     */
    public String FH_Sign(Context context, int certificateType, int algorithm, String plain, String userIdOfBiometric, Cipher secretKey) {
        OmniLogMgr.AddLog(TAG, "FH_Sign : " + certificateType + ", algorithm:" + algorithm);
        OmniLogMgr.AddLog(TAG, Build.MANUFACTURER);
        certificateType = checkFakeBiometric(context, certificateType);

        try {
            // Removes any security provider registered under the name SC from the process-wide
            // provider list before signing, which affects every later lookup in the app.
            Security.removeProvider("SC");
            KeystoreMgr keystoreMgr = KeystoreMgr.getInstance();
            // The saved algorithm for the type takes precedence over the algorithm argument.
            String strAlgo = getKeyAlgorithm(certificateType, algorithm);
            OmniLogMgr.AddLog(TAG, "strAlgo : " + strAlgo);

            if (certificateType == CERTIFICATE_PERSONAL || certificateType == CERTIFICATE_FAKEBIOMETRIC) {
                OmniLogMgr.AddLog(TAG, "CERTIFICATE_PERSONAL");
                X509Certificate cert = keystoreMgr.getCert(context, keystoreMgr.getTag(certificateType), certificateType);
                if (cert != null) {
                    PrivateKey privateKey = keystoreMgr.getPrivateKey(context, keystoreMgr.getTag(certificateType));
                    if (privateKey != null) {
                        // Signing uses the stored certificate and private key of the chosen type
                        // through CryptoHelper with the BC provider name.
                        String signed = CryptoHelper.generateCMSSignedData(plain.getBytes("UTF-8"), privateKey, cert,
                                strAlgo, true, "BC", null);
                        if (signed != null) {
                            // The text 0001 is treated as a failure marker, not as a signature: it
                            // is logged and mapped to ERROR_ALGORITHM_NOT_MATCHED, and null is
                            // returned.
                            if (signed.equals("0001")) {
                                OmniLogMgr.AddLog(Log.VERBOSE, TAG,
                                        "ERROR_PERSONAL SIGN ALGORITHM EXCEPTION: FH_Sign:1398 - certType:"
                                        + certificateType + ", algorithm:" + algorithm);
                                lastErrorCode = ERROR_ALGORITHM_NOT_MATCHED;
                                signed = null;
                            } else {
                                lastErrorCode = ERROR_SUCCESS;
                            }
                        } else {
                            OmniLogMgr omniLogMgr = new OmniLogMgr(); // 자동로그
                            omniLogMgr.execute(TAG, "ERROR_SIGN_FAIL", "FH_Sign:905",
                                    "certType:" + certificateType + ", algorithm:" + algorithm);
                            lastErrorCode = ERROR_SIGN_FAIL;
                        }
                        return signed;
                    }
                }
            } else if (certificateType == CERTIFICATE_BIOMETRIC) {
                // The biometric path needs only the stored certificate; the private key is used
                // through KeystoreMgr.signature, which authentication fills in.
                X509Certificate cert = keystoreMgr.getCert(context, keystoreMgr.getTag(CERTIFICATE_BIOMETRIC), certificateType);
                if (cert != null) {
                    // signs with the signature unlocked by fingerprint authentication
                    String signed = CryptoHelper.generateCMSSignedData(plain.getBytes("UTF-8"), null, cert, strAlgo,
                            true, "BC", KeystoreMgr.signature);
                    // The unlocked signature and related state are cleared straight after one use,
                    // so each fingerprint authentication covers exactly one signing call.
                    KeystoreMgr.signature = null;
                    KeystoreMgr.cryptoObject = null;
                    KeystoreMgr.publicKey = null;
                    if (signed != null) {
                        // Here the same marker is reported as ERROR_BIOMETRIC_INVALIDATED.
                        if (signed.equals("0001")) {
                            OmniLogMgr.AddLog(Log.VERBOSE, TAG,
                                    "ERROR_BIOMETRIC_INVALIDATED : FH_Sign:930 - certType:" + certificateType
                                    + ", algorithm:" + algorithm);
                            lastErrorCode = ERROR_BIOMETRIC_INVALIDATED;
                            signed = null;
                        } else {
                            lastErrorCode = ERROR_SUCCESS;
                        }
                    } else {
                        OmniLogMgr omniLogMgr = new OmniLogMgr(); // 자동로그
                        omniLogMgr.execute(TAG, "ERROR_SIGN_FAIL", "FH_Sign:938",
                                "certType:" + certificateType + ", algorithm:" + algorithm);
                        lastErrorCode = ERROR_SIGN_FAIL;
                    }
                    KeystoreMgr.cryptoObject = null;
                    return signed;
                }
            }
        } catch (UnsupportedEncodingException e) {
            OmniLogMgr omniLogMgr = new OmniLogMgr(); // 자동로그
            omniLogMgr.execute(TAG, "ERROR_SIGN_FAIL", "FH_Sign:1005",
                    "certType:" + certificateType + ", algorithm:" + algorithm + ", message:" + e.getMessage());
            e.printStackTrace();
        }

        // Every path that does not return above ends here: device or secret types, a missing
        // certificate or private key, or an encoding exception. All of them give
        // ERROR_UNSUPPORTED_ENCODING.
        lastErrorCode = ERROR_UNSUPPORTED_ENCODING;
        return null;
    }

    public String FH_Sign(int certificateType, int algorithm, String plain, String userIdOfBiometric, Cipher secretKey) {
        return FH_Sign(mContext, certificateType, algorithm, plain, userIdOfBiometric, secretKey);
    }

    /**
     * Defaults to RSA, although a saved algorithm for the type still takes precedence inside the
     * full overload.
     */
    public String FH_Sign(int certificateType, String plain, String userIdOfBiometric, Cipher secretKey) {
        return FH_Sign(certificateType, KEY_ALGORITHM_RSA, plain, userIdOfBiometric, secretKey);
    }


    /**
     * Deletes a certificate and returns KeystoreMgr's result code, also stored in lastErrorCode.
     * On success it also clears the saved algorithm and, for the device type on Android 12 or
     * later, the database-store flag.
     */
    public int FH_CertDelete(final Context context, int certificateType) {
        OmniLogMgr.AddLog(TAG, "FH_CertDelete:" + certificateType);
        certificateType = checkFakeBiometric(context, certificateType);

        if(certificateType == CERTIFICATE_DEVICE){
            // Clearing the static NetworkMgr key state here matches FH_CertSave, so a replaced
            // device certificate does not reuse the old state.
            NetworkMgr.kms = null;
        } else if(certificateType == CERTIFICATE_BIOMETRIC) {
            if("WELCOME".equals("KBCARD")) {
                SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(BIOMETRIC_REVOKED, false);
                editor.putInt(BIOMETRIC_ENROLLED_COUNT, -1);
                editor.commit();
            }
        }

        lastErrorCode = KeystoreMgr.getInstance().deleteCert(context, certificateType);
        if(lastErrorCode == 0) {
            if(certificateType != CERTIFICATE_SECRET) {
                // Storing -1 marks no saved algorithm, so the next getKeyAlgorithm falls back to
                // the algorithm the caller requests.
                setKeyAlgorithm(certificateType, -1);

                if (certificateType == CERTIFICATE_DEVICE) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean(SAVE_INTERNAL_DATABASE, false);
                        editor.apply();
                    }
                }
            }
        }

        return lastErrorCode;
    }

    /**
     * Uses the shared mContext. FH_CertIssue calls this overload after a failed CSR.
     */
    public int FH_CertDelete(int certificateType) {
        return FH_CertDelete(mContext, certificateType);
    }

    public Signature FH_GetSignature(Context context, boolean createnew) {
        return FH_GetSignature(context, createnew, KEY_ALGORITHM_RSA);
    }

    /**
     * Returns a keystore Signature for the biometric key, creating a new key first when createnew
     * is true. It returns null when fingerprint is not ready, another fingerprint operation is
     * running, or no key exists.
     */
    public Signature FH_GetSignature(Context context, boolean createnew, int algorithm) {
        OmniLogMgr.AddLog(TAG, "FH_GetSignature");
        // This stores the caller's context, but FH_CheckBIO on the next line replaces it with the
        // application context.
        mContext = context;
        // Only status 1 (fingerprint ready) continues. On any other status, lastErrorCode keeps
        // whatever FH_CheckBIO left, usually ERROR_SUCCESS.
        if (FH_CheckBIO(context) <= 0) {
            return null;
        }

        synchronized (TAG) {
            if (!mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(BIOMETRIC_REVOKED, false)
                    || !"WELCOME".equals("KBCARD")) {
                // While a fingerprint operation is marked as in progress, no key is created and no
                // signature is handed out.
                if (FingerprintHandler.FINGERPRINT_USINGNOW) {
                    OmniLogMgr.AddLog(TAG, "ERROR_FINGERPRINT_ALREADY_PROCESSING");
                    lastErrorCode = ERROR_FINGERPRINT_ALREADY_PROCESSING;
                    return null;
                }

                // Unknown algorithm values are replaced with RSA before key creation, so the saved
                // algorithm is always 1 or 2.
                if (algorithm != KEY_ALGORITHM_RSA && algorithm != KEY_ALGORITHM_EC) {
                    OmniLogMgr.AddLog(TAG, "FH_GetSignature : algorithm changed to RSA cause of OS version");
                    algorithm = KEY_ALGORITHM_RSA;
                }

                Security.removeProvider("SC");
                KeystoreMgr keystoreMgr = KeystoreMgr.getInstance();

                // A new key replaces the biometric key, and its algorithm is saved before the
                // Signature is requested, so getKeyAlgorithm returns the new algorithm.
                if (createnew) {
                    OmniLogMgr.AddLog(TAG, "create new keypair");
                    if (keystoreMgr.createBiometricKey(context, algorithm) != null) {
                        setKeyAlgorithm(CERTIFICATE_BIOMETRIC, algorithm);
                        return keystoreMgr.getSignature(getKeyAlgorithm(CERTIFICATE_BIOMETRIC, algorithm), createnew);
                    }
                    lastErrorCode = ERROR_CREATE_KEY_FAIL;
                    return null;
                }

                // Without createnew, an existing key is required, or the call fails with
                // ERROR_KEY_NOT_EXIST.
                if (keystoreMgr.isKeyExist(context, keystoreMgr.getTag(CERTIFICATE_BIOMETRIC))) {
                    return keystoreMgr.getSignature(getKeyAlgorithm(CERTIFICATE_BIOMETRIC, algorithm), createnew);
                }

                lastErrorCode = ERROR_KEY_NOT_EXIST;
                OmniLogMgr omniLogMgr = new OmniLogMgr(); // 자동로그
                omniLogMgr.execute(TAG, "ERROR_KEY_NOT_EXIST", "FH_GetSignature:1081", "Key is not exist");
                return null;
            }

            OmniLogMgr.AddLog(TAG, "ERROR_BIOMETRIC_INVALIDATED");
            lastErrorCode = ERROR_BIOMETRIC_INVALIDATED;
        }

        return null;
    }

    /**
     * Defaults to RSA for a newly created biometric key.
     */
    public boolean FH_KeychainAuthenticate(Context context, FingerprintHandler.FingerprintListener listener, CancellationSignal cancellationSignal, boolean createnew) {
        return FH_KeychainAuthenticate(context, listener, cancellationSignal , createnew, KEY_ALGORITHM_RSA);
    }

    /**
     * Starts fingerprint authentication for the biometric key and returns whether it started; the
     * outcome reaches the listener. Readiness statuses 0 and -1 map to specific error codes, and
     * -2 to -4 map to ERROR_PASSSDK_FINGERPRINT.
     */
    public boolean FH_KeychainAuthenticate(Context context, FingerprintHandler.FingerprintListener listener, CancellationSignal cancellationSignal, boolean createnew, int algorithm) {
        mContext = context.getApplicationContext();
        OmniLogMgr.AddLog(TAG, "FH_KeychainAuthenticate : createmode:" + createnew + ", algorithm:" + algorithm);

        // The status check runs against the stored application context, which FH_CheckBIO also
        // reassigns to the same value.
        int biometricStat = FH_CheckBIO(mContext);
        if (biometricStat <= 0) {
            if (biometricStat <= -2) {
                if ("WELCOME".equals("KBCARD")) {
                    OmniLogMgr.AddLog(TAG, "FH_KeychainAuthenticate - KBCARD only... retry with PASS");
                    passUtil = new PassUtil(mContext);
                    try {
                        OmniLogMgr.AddLog(TAG, "FH_KeychainAuthenticate - passUtil.initialize");
                        if (passUtil.initialize()) {
                            OmniLogMgr.AddLog(TAG, "FH_KeychainAuthenticate - handleIdentifyWithoutDialog");
                            if (passUtil.handleIdentifyWithoutDialog(listener, cancellationSignal)) {
                                OmniLogMgr.AddLog(TAG, "FH_KeychainAuthenticate - handleIdentifyWithoutDialog");
                                return true;
                            }
                            OmniLogMgr.AddLog(TAG, "FH_KeychainAuthenticate - ALREADY-PROCESSING");
                            lastErrorCode = ERROR_FINGERPRINT_ALREADY_PROCESSING;
                            return false;
                        }
                        OmniLogMgr.AddLog(TAG, "FH_KeychainAuthenticate - NO_FEATURE");
                        lastErrorCode = ERROR_PASSSDK_FINGERPRINT_NO_FEATURE;
                        return false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        OmniLogMgr.AddLog("OmniCA",
                                "FH_KeychainAuthenticate-SPASS UnsupportedException" + e.getMessage());
                    }
                }
                // Statuses -2 to -4 (no hardware, no fingerprint service, or no permission) return
                // false here.
                lastErrorCode = ERROR_PASSSDK_FINGERPRINT;
                OmniLogMgr.AddLog(TAG, "FH_KeychainAuthenticate - false");
                return false;
            }

            // Status 0 means nothing is enrolled and -1 means no secure lock screen; each gets its
            // own error code before false is returned.
            if (biometricStat == 0) {
                OmniLogMgr.AddLog(TAG, "FH_KeychainAuthenticate - There is no enrolled fingerprint");
                lastErrorCode = ERROR_FINGERPRINT_NO_ENROLLED;
            } else if (biometricStat == -1) {
                OmniLogMgr.AddLog(TAG, "FH_KeychainAuthenticate - There is no screen lock");
                lastErrorCode = ERROR_FINGERPRINT_NO_LOCKSCREEN;
            }
            return false;
        }

        // Only status 1 reaches the actual authentication.
        return realKeychainAuthenticate(context, listener, cancellationSignal, createnew, algorithm);
    }

    /**
     * Same locking, in-progress check and key-selection rules as FH_GetSignature, but it starts
     * authentication through KeystoreMgr with the listener and cancellation signal, and returns
     * whether that start succeeded.
     */
    private boolean realKeychainAuthenticate(Context context, FingerprintHandler.FingerprintListener listener,
            CancellationSignal cancellationSignal, boolean createnew, int algorithm) {
        synchronized (TAG) {
            if (!mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(BIOMETRIC_REVOKED, false)
                    || !"WELCOME".equals("KBCARD")) {
                if (FingerprintHandler.FINGERPRINT_USINGNOW) {
                    lastErrorCode = ERROR_FINGERPRINT_ALREADY_PROCESSING;
                    return false;
                }

                OmniLogMgr.AddLog(TAG, "FH_KeychainAuthenticate : strAlgo");
                Security.removeProvider("SC");
                KeystoreMgr keystoreMgr = KeystoreMgr.getInstance();

                if (createnew) {
                    OmniLogMgr.AddLog(TAG, "FH_KeychainAuthenticate : createBiometricKey");
                    // A new biometric key is created and its algorithm saved before authentication
                    // starts, so the unlocked signature matches the new key.
                    if (keystoreMgr.createBiometricKey(context, algorithm) != null) {
                        setKeyAlgorithm(CERTIFICATE_BIOMETRIC, algorithm);
                        return keystoreMgr.unlockAutenticate(context, listener, cancellationSignal,
                                getKeyAlgorithm(CERTIFICATE_BIOMETRIC, algorithm), createnew);
                    }
                    lastErrorCode = ERROR_CREATE_KEY_FAIL;
                    return false;
                }

                // Without createnew an existing biometric key is required, or ERROR_KEY_NOT_EXIST
                // is logged and returned as false.
                if (keystoreMgr.isKeyExist(context, keystoreMgr.getTag(CERTIFICATE_BIOMETRIC))) {
                    return keystoreMgr.unlockAutenticate(context, listener, cancellationSignal,
                            getKeyAlgorithm(CERTIFICATE_BIOMETRIC, algorithm), createnew);
                }

                lastErrorCode = ERROR_KEY_NOT_EXIST;
                OmniLogMgr omniLogMgr = new OmniLogMgr(); // 자동로그
                omniLogMgr.execute(TAG, "ERROR_KEY_NOT_EXIST", "FH_KeychainAuthenticate:1081", "Key is not exist");
                return false;
            }

            lastErrorCode = ERROR_BIOMETRIC_INVALIDATED;
        }

        return false;
    }

    public String FH_GetVersion(){
        return "2.5.1(76)";
    }

    /**
     * Returns true when any of the checks matches: several build-property patterns, a network
     * operator named Android, or an /init.goldfish.rc file.
     */
    public boolean FH_isEmulator(Context context) {
        boolean isEmulator = false;
        // && binds tighter than ||, so BRAND and DEVICE must both start with generic for the first
        // test to count. BRAND generic_x86 with DEVICE generic_x86 matches; BRAND generic_x86 with
        // DEVICE other does not.
        isEmulator = Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.PRODUCT.contains("sdk_google")
                || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("vbox86p")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator");

        // The operator name comes from the TELEPHONY_SERVICE system service, and only an exact
        // match of Android counts.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm.getNetworkOperatorName();
        isEmulator = isEmulator | "Android".equals(operator);
        boolean goldFishFile = false;

        // Any exception from the file check is ignored and counts as no file.
        try {
            File fileGoldFish = new File("/init.goldfish.rc");
            goldFishFile = fileGoldFish.exists();
        } catch (Exception e) {}
        isEmulator = isEmulator | goldFishFile;

        return isEmulator;
    }

    /**
     * Returns APP when the last save on Android 12 or later used the SecurityMgr database,
     * otherwise SE. This includes installs where the flag was never written.
     */
    public String FH_StoreType(Context context){
        String storetype = "SE";
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        if(prefs.getBoolean(SAVE_INTERNAL_DATABASE, false)) {
            storetype = "APP";
        }
        return storetype;
    }
}
