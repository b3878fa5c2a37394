/*
 * Helpers for the tap-pay flow with three jobs: turning a Base64 public-key string into a
 * PublicKey, encrypting bytes with it, and reading a JSON payment request into CellfieData with
 * defaults for missing fields. They also build service URLs from the launcher's stored
 * configuration through LauncherServiceConfigData, LauncherApiData and LauncherTemporaryData,
 * falling back to constants when stored values are blank. Every literal used here goes through
 * StringCipher.decode at call time.
 */
package com.pririra.service.tappay;

import android.content.Context;
import android.os.Build;

import com.pririra.launcher.LauncherServiceType;
import com.pririra.launcher.data.LauncherApiData;
import com.pririra.launcher.data.LauncherServiceConfigData;
import com.pririra.launcher.data.LauncherTemporaryData;
import com.pririra.service.tappay.data.CellfieData;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import ocs.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

public class TapPayUtil {
    /**
     * Removes decoded substrings from the key text, Base64-decodes what is left and builds the key
     * as an X509EncodedKeySpec through a KeyFactory for a decoded algorithm name. encKey must not
     * be null, because contains throws on a null receiver.
     */
    public static PublicKey getPublicKeyFromBase64Encrypted(String encKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Stays the empty array below API 26, because java.util.Base64 is only called from that
        // level on.
        byte[] decodedKey = new byte[0];

        if (encKey.contains(StringCipher.decode(""))) {
            // The three removals run only when the first decoded substring is present.
            encKey = encKey.replace(StringCipher.decode(""), "").replace(StringCipher.decode(""), "").replace(StringCipher.decode(""), "");
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // The basic decoder throws IllegalArgumentException for any character outside the
            // Base64 alphabet, and that exception is not among the declared ones.
            decodedKey = Base64.getDecoder().decode(encKey);
        }
        KeyFactory keyFactory = KeyFactory.getInstance(StringCipher.decode(""));

        return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
    }

    /**
     * Encrypts trackData with a Cipher whose transformation name is decoded at call time, then
     * Base64-encodes the result. Below API 26 it returns null.
     */
    public static String encryptRSA(byte[] trackData, PublicKey publicKey) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        String encryptData = null;

        Cipher cipher = Cipher.getInstance(StringCipher.decode(""));

        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        // The whole input goes through a single doFinal, so it must fit what the cipher accepts in
        // one call; otherwise IllegalBlockSizeException propagates.
        byte[] encrypt = cipher.doFinal(trackData);
        if (Build.VERSION.SDK_INT >= 26) {
            encryptData = Base64.getEncoder().encodeToString(encrypt);
        }
        return encryptData;
    }

    /**
     * Fills CellfieData from a JSON string. Each of five optional fields gets a default when it is
     * blank, and any exception resets all five fields to those defaults. The remaining fields are
     * set to fixed values whatever the input.
     */
    public static CellfieData jsonToString(String strInData) {
        String TOTAL_AMOUNT = StringCipher.decode("");
        String STOER_NUM = StringCipher.decode("");
        String STORE_NAME = StringCipher.decode("");
        String STORE_CAT_ID = StringCipher.decode("");
        String PROD = StringCipher.decode("");
        CellfieData cData = new CellfieData();

        try {
            JSONObject jsonObj = new JSONObject(strInData);

            // The amount is never below 1: blank, "0" and "-5" all give 1, while "250" gives 250.
            // A value such as "12.5" makes parseInt throw, which jumps to the catch block.
            String paramValue = optJsonString(TOTAL_AMOUNT, jsonObj);
            if (StringUtil.isBlank(paramValue)) {
                cData.setInTotalAmount(1);
            } else {
                int value = Integer.parseInt(paramValue);
                if (value <= 0) {
                    cData.setInTotalAmount(1);
                } else {
                    cData.setInTotalAmount(value);
                }
            }

            paramValue = optJsonString(STOER_NUM, jsonObj);
            if (StringUtil.isBlank(paramValue)) {
                cData.setInStoreNum(StringCipher.decode(""));
            } else {
                cData.setInStoreNum(paramValue);
            }

            paramValue = optJsonString(STORE_NAME, jsonObj);
            if (StringUtil.isBlank(paramValue)) {
                cData.setInStoreName(StringCipher.decode(""));
            } else {
                cData.setInStoreName(paramValue);
            }

            paramValue = optJsonString(STORE_CAT_ID, jsonObj);
            if (StringUtil.isBlank(paramValue)) {
                cData.setInStoreCatId(StringCipher.decode(""));
            } else {
                cData.setInStoreCatId(paramValue);
            }

            // The flag is true when the value is blank or equals the decoded constant, and false
            // for any other value.
            paramValue = optJsonString(PROD, jsonObj);
            if (StringUtil.isBlank(paramValue)) {
                cData.setInProd(true);
            } else if (paramValue.equals(StringCipher.decode(""))) {
                cData.setInProd(true);
            } else {
                cData.setInProd(false);
            }

        } catch (Exception e) {
            // Reached on malformed JSON or a non-integer amount. All five parsed fields are
            // overwritten with the blank-value defaults, so nothing from a partly read object
            // remains.
            cData.setInTotalAmount(1);
            cData.setInStoreNum(StringCipher.decode(""));
            cData.setInStoreName(StringCipher.decode(""));
            cData.setInStoreCatId(StringCipher.decode(""));
            cData.setInProd(true);

            e.printStackTrace();
        }

        // These fixed values are applied after both the success path and the catch block.
        cData.setInPayType(1);
        cData.setInEntryMode(7);
        cData.setInApprovalNum("");
        cData.setInApprovalDate("");
        cData.setInInstallment(0);
        cData.setInSupply(0);
        cData.setInVat(0);
        cData.setInTax(0);
        cData.setInSvc(0);

        return cData;
    }

    /**
     * Returns null both when the key is absent and when getString throws, so callers handle
     * missing and unreadable values the same way.
     */
    private static String optJsonString(String param, JSONObject jsonObj) {
        if (!jsonObj.has(param)) {
            return null;
        } else {
            try {
                return jsonObj.getString(param);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * context is not read here. The domain is chosen by whether type contains a decoded substring,
     * then joined with two more decoded constants.
     */
    public static String getTapPayServiceURL(Context context, String type) {
        PririRaLog.d(StringCipher.decode(""), StringCipher.decode(""));

        String domain;
        if (type.contains(StringCipher.decode(""))) {
            domain = StringCipher.decode("");
        } else {
            domain = StringCipher.decode("");
        }

        String boinenServerUrl = StringCipher.decode("");

        String apiPath = domain + StringCipher.decode("") + boinenServerUrl;

        PririRaLog.i(StringCipher.decode(""), StringCipher.decode("") + apiPath + StringCipher.decode(""));

        return apiPath;
    }

    /**
     * Starts from the base server URL from resolveServerUrl. When API data is stored, it asks
     * LauncherApiData for the PAY_KEY path. A blank path returns the base URL alone; otherwise the
     * base, a decoded constant and the path are concatenated.
     */
    public static String getTapPayKMSServiceURL(Context context) {
        PririRaLog.d(StringCipher.decode(""), StringCipher.decode(""));

        LauncherServiceConfigData sConfig = LauncherServiceConfigData.getInstance();
        sConfig.init(context);

        String tapPayKMSAPIData = sConfig.getCallQuestAPIData();

        String serverUrl = resolveServerUrl(context, tapPayKMSAPIData);

        String boinenServerUrl = StringCipher.decode("");

        if (!StringUtil.isBlank(tapPayKMSAPIData)) {
            LauncherApiData apiData = LauncherApiData.getInstance();
            // Initialised with the same data that resolveServerUrl already used.
            apiData.init(context, tapPayKMSAPIData);

            boinenServerUrl = apiData.getCallQuestAPIUrl(LauncherServiceType.PAY_KEY);
        }

        // This early return skips the log line below.
        if (StringUtil.isBlank(boinenServerUrl)) {
            return serverUrl;
        }
        String apiPath = serverUrl + StringCipher.decode("") + boinenServerUrl;

        PririRaLog.i(StringCipher.decode(""), StringCipher.decode("") + apiPath + StringCipher.decode(""));

        return apiPath;
    }

    /**
     * The default domain comes from LauncherApiData at index 0 when API data is stored, and from a
     * decoded fallback otherwise or when that lookup is blank. The result is false only when that
     * domain contains the decoded substring.
     */
    public static Boolean isProductDefaultURL(Context context) {
        PririRaLog.d(StringCipher.decode(""), StringCipher.decode(""));

        LauncherServiceConfigData sConfig = LauncherServiceConfigData.getInstance();
        sConfig.init(context);

        String callquestAPIData = sConfig.getCallQuestAPIData();
        String defulateServer = StringCipher.decode("");
        if (!StringUtil.isBlank(callquestAPIData)) {
            LauncherApiData apiData = LauncherApiData.getInstance();
            apiData.init(context, callquestAPIData);

            defulateServer = apiData.getDefaultDomainUrl(0);
            if (StringUtil.isBlank(defulateServer)) {
                defulateServer = StringCipher.decode("");
            }
        }
        if (defulateServer.contains(StringCipher.decode(""))) {
            return false;
        }
        return true;
    }

    /**
     * Gives the PAY_KEY server URL from the stored API data. A decoded fallback is used when no
     * data is stored or the lookup is blank.
     */
    private static String resolveServerUrl(Context context, String tapPayKMSAPIData) {

        PririRaLog.d(StringCipher.decode(""), StringCipher.decode(""));

        String serverUrl;
        if (StringUtil.isBlank(tapPayKMSAPIData)) {
            serverUrl = StringCipher.decode("");
        } else {
            LauncherApiData apiData = LauncherApiData.getInstance();
            apiData.init(context, tapPayKMSAPIData);
            String url = apiData.getCallQuestServerUrl(LauncherServiceType.PAY_KEY);
            if (StringUtil.isBlank(url)) {
                serverUrl = StringCipher.decode("");
            } else {
                serverUrl = url;
            }
        }
        return serverUrl;
    }

    /**
     * Returns "" when no temporary server data is stored, and null when the stored JSON lacks the
     * decoded key. Malformed JSON is rethrown as an unchecked RuntimeException.
     */
    public static String getTapPayTestDomainServerUrl(Context context) {

        String ret = "";

        LauncherTemporaryData ltData = LauncherTemporaryData.getInstance();
        ltData.init(context);

        String data = ltData.getTempBoinenServer();
        if (!StringUtil.isBlank(data)) {
            try {
                JSONObject jsonObj = new JSONObject(data);
                ret =  optJsonString(StringCipher.decode(""), jsonObj);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        return ret;
    }

    /**
     * Follows the same flow as getTapPayTestDomainServerUrl over the same stored JSON, with the
     * same results for missing data, a missing key and malformed JSON.
     */
    public static String getTapPayTestKeyServerUrl(Context context) {

        String ret = "";

        LauncherTemporaryData ltData = LauncherTemporaryData.getInstance();
        ltData.init(context);

        String data = ltData.getTempBoinenServer();
        if (!StringUtil.isBlank(data)) {
            try {
                JSONObject jsonObj = new JSONObject(data);
                ret =  optJsonString(StringCipher.decode(""), jsonObj);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        return ret;
    }
}
