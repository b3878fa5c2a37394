/*
 * Shared limits and names for the SDK. These are length bounds, key-name prefixes, keystore and
 * cipher transformation names, and small lookup arrays.
 */
package com.teltevio.swidchauthsdk.constants;

public interface Constants {

    /**
     * Minimum and maximum allowed lengths of the inputs named.
     */
    int KEY_ID_MIN_LEN      = 32;
    int KEY_ID_MAX_LEN      = 2048;
    int CHALLENGE_MIN_LEN   = 8;
    int CHALLENGE_MAX_LEN   = 64;
    int USERNAME_MAX_LEN    = 128;
    int SERVER_DATA_MAX_LEN = 1536;
    int APP_ID_MAX_LEN      = 512;

    String APP_ID_PREFIX = "https://";
    String BASE64_URL_REGULAR = "";
    String KEY_NAME_DELIMITER = "";
    String ENDE_PRE_KEY_NAME = "teltevio_";
    String SIG_PRE_KEY_NAME = "teltevio_sig_key_";
    String LIC_FILE_NAME = "";
    /**
     * Written as an escaped regular expression, so String.split treats the pipe as a literal
     * character.
     */
    String PKCS7_SIG_DELIMITER = "\\|";
    String ANDROID_KEYSTORE = "AndroidKeyStore";
    /**
     * Transformation strings in the form javax.crypto.Cipher.getInstance expects: algorithm, mode
     * and padding.
     */
    String RSA_KEY_TYPE = "RSA/ECB/PKCS1Padding";
    String AES_KEY_TYPE = "AES/CBC/PKCS7Padding";
    String ASSERTION_SCHEME = "";
    String aaid_vendor = "0042#";

    String[] algorithm_list = new String[]{"", "RSA"};
    /**
     * Both arrays have four entries.
     */
    String[] bio_list = new String[] { "FINGERPRINT", "FACE", "PATTERN", "PINCODE"};
    String[] aaid_model_list = new String[]{"0201", "0202", "0203", "0204"};
}
