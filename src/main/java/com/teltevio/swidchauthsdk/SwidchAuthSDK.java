/*
 * Wraps the ndkInterface calls for FIDO registration, authentication and deregistration and for
 * mOTP and OTAC messages behind one singleton, checking inputs and turning results into numeric
 * codes and callbacks. getInstance must succeed first, because it sets the static mContext and
 * ndkInterface that every method and both auth listeners read. The FIDO confirmations keep a local
 * key-alias table (KeyStore2) in step with the server. getFIDOInitiationMessage and
 * getFIDOResponseMessage read that table back for certSKey and key info. getFIDOResponseMessage
 * may start a biometric prompt, and the result then arrives later through BiometricAuthListener or
 * FingerprintAuthListener, which hand the unlocked cipher to UAFClient.
 */
package com.teltevio.swidchauthsdk;

import sdk.core.internal.crypto.HashUtils;
import sdk.core.internal.db.KeyAliasInfo;
import sdk.core.internal.db.KeyStore2;
import sdk.core.internal.db.OtpTempStore;
import sdk.core.internal.db.OtpUserStore;
import sdk.core.internal.db.RegistrationStore;
import sdk.core.internal.db.UserRecord;
import sdk.core.internal.exception.UAFException;
import sdk.core.internal.policy.PolicyStore;
import sdk.core.internal.encoding.KeyEncoder;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.teltevio.swidchauthsdk.biometric.BiometricHandler;
import com.teltevio.swidchauthsdk.biometric.FingerprintHandler;
import com.teltevio.swidchauthsdk.constants.BiometricCustomUI;
import com.teltevio.swidchauthsdk.constants.Constants;
import com.teltevio.swidchauthsdk.constants.FidoBioType;
import com.teltevio.swidchauthsdk.constants.FidoOperation;
import com.teltevio.swidchauthsdk.constants.SwidchAuthSDKError;
import com.teltevio.swidchauthsdk.swidchAuthInterface.UAFClient;
import com.teltevio.swidchauthsdk.utils.Utils;

import java.util.Arrays;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point of the authentication SDK.
 */
public class SwidchAuthSDK {

    /**
     * Created eagerly; getInstance hands out this same object only when the license check passes,
     * and returns null otherwise.
     */
    private static SwidchAuthSDK instance = new SwidchAuthSDK();
    /**
     * Kept so that cancelBiometricProc can reach the cancellation signal of the last fingerprint
     * prompt. It is never cleared, and it is not set on the BiometricPrompt path.
     */
    private FingerprintHandler mFingerprintHandler;
    /**
     * Static and package-visible because the auth listeners read it when a prompt finishes. Every
     * getInstance call overwrites it, and a failed license check sets it to null, so it must stay
     * valid until pending prompts complete.
     */
    static Context mContext;
    /**
     * Recreated on every getInstance call. It is public so the listeners can pass it to UAFClient
     * after the prompt succeeds.
     */
    public static NDKInterface ndkInterface;

    /**
     * Result for calls that return one payload. returnCode 0 means success, and msg then holds the
     * result JSON without its errorCode field; on an exception msg holds the exception message.
     */
    public interface SDKCommonCallback {
        void onResult(int returnCode, String msg);
    }

    public interface SDKDeregCallback {
        void onResult(int returnCode, String msg, String msg2);
    }

    /**
     * Used by getFIDOResponseMessage and the auth listeners. The second argument carries extraData
     * and the third a message or result string.
     */
    public interface SDKAuthCallback {
        void onResult(int returnCode, String msg, String msg2);
    }

    /**
     * Used by generateMotp. msg carries failCount for codes 220 and 222, msg2 carries the device
     * hash when one is present, and msg3 carries the mOtp on success or errorString on failure.
     */
    public interface SDKMOtpCallback {
        void onResult(int returnCode, String msg, String msg2, String msg3);
    }

    /**
     * Same layout as SDKMOtpCallback, used by generateOtac. Only code 220 fills failCount, and
     * msg3 holds the otac on success.
     */
    public interface SDKOtacCallback {
        void onResult(int returnCode, String msg, String msg2, String msg3);
    }

    private SwidchAuthSDK() {
    }

    /**
     * Synchronized because it rewrites the shared statics. Every call rebinds mContext and
     * ndkInterface and re-runs the license check, so a failing call also clears the statics that
     * objects handed out earlier rely on.
     */
    public static synchronized SwidchAuthSDK getInstance(Context ct) {
        mContext = ct;
        ndkInterface = new NDKInterface();

        String mLicData = Utils.readAssetFile(ct, "swIDch_auth_license.lic");

        // A missing or empty license asset fails the same way as a rejected one: both statics are
        // reset and null is returned.
        if (mLicData == null || mLicData.length() < 1) {
            mContext = null;
            ndkInterface = null;

            return null;
        }

        if (!ndkInterface.checkLicense(ct, mLicData)) {
            mContext = null;
            ndkInterface = null;

            return null;
        }

        return instance;
    }

    /**
     * Stores a fresh temporary OTP row, replacing any earlier one. It returns false only if a row
     * is still found after the delete. Insert exceptions are only printed, so true does not prove
     * that the row was written.
     */
    private boolean addOtpUserData(String productName, String uniqueId, String salt, String keyData,
                                   String userData, String failCount) {
        OtpTempStore tempDB = OtpTempStore.getInstance(mContext);
        SQLiteDatabase db = tempDB.getReadableDatabase();

        // drop a previous temporary entry for the same user first
        if (tempDB.hasUser(db, productName, uniqueId)) {
            // The delete matches on unique_id alone, so rows with that id under any product name
            // are removed, not only the row that hasUser found.
            db.beginTransaction();
            try {
                db.delete("otp_temp_user_reg", "unique_id=?", new String[]{uniqueId});
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }

        // Checked again because a failed delete is only printed. A surviving row makes the call
        // give up rather than add a second one.
        if (tempDB.hasUser(db, productName, uniqueId)) {
            return false;
        }

        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("product_name", productName);
            values.put("unique_id", uniqueId);
            values.put("salt", salt);
            values.put("key_data", keyData);
            values.put("user_data", userData);
            values.put("fail_count", failCount);
            // otp_data starts empty; updateOtpData supplies it when the row is copied into
            // otp_user_reg.
            values.put("otp_data", "");
            db.insert("otp_temp_user_reg", null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return true;
    }

    /**
     * @param dataType 1: salt, 2: user data, 3: otp data, 4: key data
     * @param isRegistered true to read the registered OTP table, false for the temporary one
     * @return the requested value, "" if the user is not found, null for an unknown data type
     */
    private String getDBData(String productName, String uniqueId, int dataType, boolean isRegistered) {
        UserRecord record;
        if (isRegistered) {
            OtpUserStore otpDB = OtpUserStore.getInstance(mContext);
            SQLiteDatabase db = otpDB.getReadableDatabase();
            otpDB.findUser(db, productName, uniqueId);
            // An out-of-range dataType returns null before getUser is called, which lets callers
            // tell it apart from a missing user, which gives the empty string.
            if (dataType < 1 || dataType > 4) {
                return null;
            }
            record = otpDB.getUser(db, productName, uniqueId);
        } else {
            OtpTempStore tempDB = OtpTempStore.getInstance(mContext);
            SQLiteDatabase db = tempDB.getReadableDatabase();
            tempDB.hasUser(db, productName, uniqueId);
            if (dataType < 1 || dataType > 4) {
                return null;
            }
            record = tempDB.getUser(db, productName, uniqueId);
        }

        // Stays "" when no record exists. For example, dataType 3 for a known user returns
        // record.otpData.
        String data = "";
        if (record != null) {
            if (dataType == 1) {
                data = record.salt;
            } else if (dataType == 2) {
                data = record.userData;
            } else if (dataType == 3) {
                data = record.otpData;
            } else {
                data = record.keyData;
            }
        }
        return data;
    }

    /**
     * @param mode 0 reads the current fail count, 1 and other values update it
     */
    private int updateFailCount(String productName, String uniqueId, String key, int mode) {
        OtpUserStore otpDB = OtpUserStore.getInstance(mContext);
        SQLiteDatabase db = otpDB.getReadableDatabase();
        if (mode == 0) {
            UserRecord record = otpDB.getUser(db, productName, uniqueId);
            // -1 covers both a missing user and a stored count that fails to decrypt or parse.
            int failCount = -1;
            if (record != null) {
                try {
                    // The stored count is RSA-encrypted; key decrypts it in mode 1, and the plain
                    // text must be a decimal integer.
                    failCount = Integer.parseInt(HashUtils.decryptRSA(record.failCount, key, 1));
                } catch (Exception e) {
                }
            }
            return failCount;
        }
        // Any mode other than 0 goes to the store, which is only told whether mode equals 1. For
        // example, mode 2 passes false.
        return otpDB.updateFailCount(db, productName, uniqueId, key, mode == 1);
    }

    /**
     * Promotes the temporary record into otp_user_reg. The old registered row is deleted first.
     * salt, userData and failCount then come from the temp row, while keyData and otpData come
     * from the arguments. Returns false when a registered row survives the delete.
     */
    private boolean updateOtpData(String productName, String uniqueId, String keyData, String otpData) {
        OtpTempStore tempDB = OtpTempStore.getInstance(mContext);
        // Requires a temp row written earlier by addOtpUserData, because its fields are read
        // below.
        UserRecord record = tempDB.getUser(tempDB.getReadableDatabase(), productName, uniqueId);

        OtpUserStore otpDB = OtpUserStore.getInstance(mContext);
        SQLiteDatabase db = otpDB.getReadableDatabase();
        // Dropping the registered row first makes the call replace the entry rather than merge
        // into it.
        otpDB.deleteUser(db, productName, uniqueId);

        // A row that outlives the delete makes the call stop instead of inserting a duplicate.
        if (otpDB.findUser(db, record.productName, record.uniqueId) != null) {
            return false;
        }

        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("product_name", record.productName);
            values.put("unique_id", record.uniqueId);
            values.put("salt", record.salt);
            values.put("key_data", keyData);
            values.put("user_data", record.userData);
            // failCount is copied in the same stored form it had in the temp row; it is not
            // re-encoded.
            values.put("fail_count", record.failCount);
            values.put("otp_data", otpData);
            db.insert("otp_user_reg", null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return true;
    }

    /**
     * Both an exception and a false result from PolicyStore give false.
     */
    private boolean addPolicyInfo(String protocol, String type, String policyInfo) {
        try {
            return PolicyStore.addPolicy(mContext, protocol, type, policyInfo);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Any verification exception is treated as an invalid token.
     */
    private boolean checkToken(String token) {
        try {
            return HashUtils.verifyToken(mContext, token);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * true only means that HashUtils.deleteKeyPair did not throw.
     */
    private boolean deleteKeyPair(String keyAlias) {
        boolean result = false;
        try {
            HashUtils.deleteKeyPair(keyAlias);
            result = true;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns true whatever deleteUser does.
     */
    private boolean deleteOtpData(String productName, String uniqueId) {
        OtpUserStore otpDB = OtpUserStore.getInstance(mContext);
        otpDB.deleteUser(otpDB.getReadableDatabase(), productName, uniqueId);
        return true;
    }

    /**
     * Shared rule for the four endecrypt helpers: isEncrypt picks the direction, and any exception
     * becomes "", so an empty result cannot be told apart from a failure.
     */
    private String endecryptAES(String data, String key, String iv, boolean isEncrypt) {
        String result;
        try {
            result = isEncrypt ? HashUtils.encryptAES(data, key, iv) : HashUtils.decryptAES(data, key, iv);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Same as the variant above but without an iv argument.
     */
    private String endecryptAES(String data, String key, boolean isEncrypt) {
        String result;
        try {
            result = isEncrypt ? HashUtils.encryptAES(data, key) : HashUtils.decryptAES(data, key);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * mode is passed unchanged to HashUtils in both directions; updateFailCount, for example,
     * decrypts with mode 1.
     */
    private String endecryptRSA(String data, String key, int mode, boolean isEncrypt) {
        String result;
        try {
            result = isEncrypt ? HashUtils.encryptRSA(data, key, mode) : HashUtils.decryptRSA(data, key, mode);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Takes keyData in addition to key; a failure also yields "".
     */
    private String endecryptRSA(String data, String key, String keyData, int mode, boolean isEncrypt) {
        String result;
        try {
            result = isEncrypt ? HashUtils.encryptRSA(data, key, keyData, mode)
                    : HashUtils.decryptRSA(data, key, keyData, mode);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Returns "" when key generation throws; otherwise returns whatever HashUtils produces for
     * keyAlias.
     */
    private String generateNewKeyPair(String keyAlias) {
        String result = "";
        try {
            result = HashUtils.generateKeyPair(mContext, keyAlias);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns null rather than "" on failure, unlike the crypto helpers above.
     */
    private String getPublicKeyRaw(String userData) {
        try {
            return KeyEncoder.encode(HashUtils.getPublicKey(userData));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the SDK version.
     *
     * @return version String
     */
    public String getSDKVersion() {
        return "1.0.1";
    }

    /**
     * Confirms a FIDO registration response and stores the registered key on the device.
     *
     * @return 0 on success, an error code otherwise.
     */
    public int confirmFIDORegistration(String regData) {
        // Order matters. Inputs are checked, ndkInterface confirms, and only on 0 is the local key
        // alias written. The pending registration row is removed only after the insert succeeds,
        // so a failed insert leaves that row in RegistrationStore.
        try {
            JSONObject json = new JSONObject(regData);

            // A statusCode other than 1200 stops with 211 before any local change; a missing
            // statusCode throws and gives 213.
            int sCode = json.getInt("statusCode");
            if (sCode != 1200) {
                return SwidchAuthSDKError.INVALID_SERVER_RESPONSE;
            }

            String userId = json.getString("userId");
            String systemId = json.getString("systemId");
            String bioType = json.getString("bioType");

            // userId must be 1 to 256 characters and systemId must be all digits; otherwise the
            // result is 212.
            if (userId == null || userId.length() > 256 || userId.length() < 1) {
                return SwidchAuthSDKError.INVALID_SERVER_DATA;
            }
            if (!Utils.isDigit(systemId)) {
                return SwidchAuthSDKError.INVALID_SERVER_DATA;
            }

            // authenticatorId stays "" for an unknown bioType, and the key alias is then stored
            // under "".
            String authenticatorId = "";
            boolean isMatch = false;
            int i = 0;
            // contains is case-sensitive, so the loop runs only for an exact entry and stops at
            // the first one equal ignoring case. The lists are indexed in parallel: a match at
            // bio_list[2] gives "0042#" + aaid_model_list[2].
            if (Arrays.asList(Constants.bio_list).contains(bioType)) {
                for (i = 0; i < Constants.bio_list.length; i++) {
                    if (Constants.bio_list[i].equalsIgnoreCase(bioType)) {
                        isMatch = true;
                        break;
                    }
                }
            }
            if (isMatch) {
                StringBuilder sb = new StringBuilder();
                sb.append("0042#");
                sb.append(Constants.aaid_model_list[i]);
                authenticatorId = sb.toString();
            }

            // A nonzero code from ndkInterface is returned as is and leaves every local table
            // untouched.
            int returnCode = ndkInterface.confirmFIDORegistration(mContext, regData);
            if (returnCode == 0) {
                // certInfo must be present, but only a valid JSON value yields userCert and
                // userCertKey; otherwise both stay "". certSKey and oidKey are required too, and
                // if either is missing the call gives 213 even though ndkInterface has already
                // returned 0.
                String certInfo = json.getString("certInfo");
                String userCert = "", userCertKey = "";
                if (Utils.isJSONValid(certInfo)) {
                    JSONObject certjson = new JSONObject(certInfo);
                    userCert = certjson.getString("userCert");
                    userCertKey = certjson.getString("userCertKey");
                }
                String certSKey = json.getString("certSKey");
                String oidKey = json.getString("oidKey");

                RegistrationStore regDB = RegistrationStore.getInstance(mContext);
                SQLiteDatabase db1 = regDB.getReadableDatabase();
                // Builds the key-alias record from the pending registration plus the certificate
                // fields.
                KeyAliasInfo kaInfo = regDB.createKeyAliasInfo(db1, userId,
                        authenticatorId, systemId, oidKey, userCert, userCertKey, certSKey);
                KeyStore2 keyDB = KeyStore2.getInstance(mContext);
                SQLiteDatabase db = keyDB.getReadableDatabase();
                String findData = keyDB.findKeyData(db, userId,
                        authenticatorId, systemId);
                // An existing entry for the same userId, authenticatorId and systemId is deleted
                // first, so a second registration replaces it instead of adding another.
                if (findData.length() > 0) {
                    keyDB.deleteKeyAlias(db, userId,
                            authenticatorId, systemId);
                }

                boolean rc = keyDB.insertKeyAlias(db, kaInfo);

                if (!rc) {
                    // Returning 255 here leaves the pending registration row in place.
                    return SwidchAuthSDKError.UNKNOWN;
                }

                regDB.deleteRegistration(db1, userId,
                        authenticatorId, systemId);
            }
            return returnCode;
        } catch (JSONException e) {
            // 213 for malformed or incomplete JSON; 255 for anything else, including database
            // errors.
            return SwidchAuthSDKError.INVALID_JSON_FORMAT;
        } catch (Exception e) {
            return SwidchAuthSDKError.UNKNOWN;
        }
    }

    /**
     * Confirms a FIDO deregistration response and removes the registered key from the device.
     *
     * @return 0 on success, an error code otherwise.
     */
    public int confirmFIDODeregistration(String regData) {
        // Same validation and authenticatorId derivation as confirmFIDORegistration. After
        // ndkInterface returns 0, the local key alias for that triple is removed if present; a
        // missing alias is not an error.
        try {
            JSONObject json = new JSONObject(regData);

            int sCode = json.getInt("statusCode");
            if (sCode != 1200) {
                return SwidchAuthSDKError.INVALID_SERVER_RESPONSE;
            }

            String userId = json.getString("userId");
            String systemId = json.getString("systemId");
            String bioType = json.getString("bioType");

            if (userId == null || userId.length() > 256 || userId.length() < 1) {
                return SwidchAuthSDKError.INVALID_SERVER_DATA;
            }
            if (!Utils.isDigit(systemId)) {
                return SwidchAuthSDKError.INVALID_SERVER_DATA;
            }

            String authenticatorId = "";
            boolean isMatch = false;
            int i = 0;
            if (Arrays.asList(Constants.bio_list).contains(bioType)) {
                for (i = 0; i < Constants.bio_list.length; i++) {
                    if (Constants.bio_list[i].equalsIgnoreCase(bioType)) {
                        isMatch = true;
                        break;
                    }
                }
            }
            if (isMatch) {
                StringBuilder sb = new StringBuilder();
                sb.append("0042#");
                sb.append(Constants.aaid_model_list[i]);
                authenticatorId = sb.toString();
            }

            // A nonzero code from ndkInterface keeps the local alias.
            int returnCode = ndkInterface.confirmFIDODeregistration(mContext, regData);
            if (returnCode == 0) {
                KeyStore2 keyDB = KeyStore2.getInstance(mContext);
                SQLiteDatabase db = keyDB.getReadableDatabase();
                String findData = keyDB.findKeyData(db, userId,
                        authenticatorId, systemId);
                if (findData.length() > 0) {
                    keyDB.deleteKeyAlias(db, userId,
                            authenticatorId, systemId);
                }
            }
            return returnCode;
        } catch (JSONException e) {
            return SwidchAuthSDKError.INVALID_JSON_FORMAT;
        } catch (Exception e) {
            return SwidchAuthSDKError.UNKNOWN;
        }
    }

    /**
     * Builds the mOTP registration request message.
     *
     * @param userData
     * @param systemId
     * @param appData
     * @param callback
     */
    public void getMotpRegistrationMessage(String userData, String systemId, String appData, final SDKCommonCallback callback) {
        // Errors are reported through the callback, not thrown: 210 for bad input, 255 for an
        // empty result or any exception, 213 for output that is not JSON, or else the result's own
        // errorCode.
        try {
            if (userData == null || userData.length() > 256 || userData.length() < 1) {
                callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null);
                return;
            }
            if (!Utils.isDigit(systemId)) {
                callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null);
                return;
            }

            // appData is not checked here; it goes to ndkInterface unchanged.
            String result = ndkInterface.getMotpRegistrationMessage(mContext, userData, systemId, appData);

            // A null or empty result is treated as an internal failure (255) before any JSON
            // parsing is attempted.
            if (result == null || result.length() < 1) {
                callback.onResult(SwidchAuthSDKError.UNKNOWN, null);
                return;
            }

            if (!Utils.isJSONValid(result)) {
                callback.onResult(SwidchAuthSDKError.INVALID_JSON_FORMAT, null);
                return;
            }

            JSONObject json = new JSONObject(result);
            int returnCode = json.getInt("errorCode");
            if (returnCode != 0) {
                callback.onResult(returnCode, null);
                return;
            }
            // On success errorCode is stripped, and the remaining JSON is handed over with
            // returnCode 0.
            json.remove("errorCode");
            callback.onResult(returnCode, json.toString());
            return;
        } catch (Exception e) {
            callback.onResult(SwidchAuthSDKError.UNKNOWN, e.getMessage());
            return;
        }
    }

    /**
     * @param otpData
     * @return 0 on success, an error code otherwise
     */
    public int confirmMotpRegistration(String otpData) {
        // Only a null otpData is rejected here; all other checks happen in ndkInterface.
        try {
            if (otpData == null) {
                return SwidchAuthSDKError.INPUT_PARAMS_ERROR;
            }

            return ndkInterface.confirmMotpRegistration(mContext, otpData);
        } catch (Exception e) {
            return SwidchAuthSDKError.UNKNOWN;
        }
    }

    public int confirmMotpDeregistration(String userData, String systemId) {
        try {
            // No local validation: userData and systemId pass straight through, and any exception
            // becomes 255.
            return ndkInterface.confirmMotpDeregistration(mContext, userData, systemId);
        } catch (Exception e) {
            return SwidchAuthSDKError.UNKNOWN;
        }
    }

    /**
     * @param userData
     * @param systemId
     * @param extraDataHex
     * @param isaUrl
     * @param proxyUrl
     * @param TxHex
     * @param callback
     */
    public void generateMotp(String userData, String systemId, String extraDataHex,
                             String isaUrl, String proxyUrl, String TxHex,
                             final SDKMOtpCallback callback) {

        // Same userData and systemId rules as the other message builders. isaUrl is optional, but
        // when it is non-empty it must be all digits.
        try {
            if (userData == null || userData.length() > 256 || userData.length() < 1) {
                callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null, null, null);
                return;
            }
            if (!Utils.isDigit(systemId)) {
                callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null, null, null);
                return;
            }
            if (isaUrl != null && isaUrl.length() != 0) {
                if (!Utils.isDigit(isaUrl)) {
                    callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null, null, null);
                    return;
                }
            }

            // extraDataHex, proxyUrl and TxHex are passed on unchecked.
            String result = ndkInterface.generateMotp(mContext, userData, systemId,
                    extraDataHex, isaUrl, proxyUrl, TxHex);

            if (result == null || result.length() < 1) {
                callback.onResult(SwidchAuthSDKError.UNKNOWN, null, null, null);
                return;
            }

            if (!Utils.isJSONValid(result)) {
                callback.onResult(SwidchAuthSDKError.INVALID_JSON_FORMAT, null, null, null);
                return;
            }

            JSONObject json = new JSONObject(result);
            int returnCode = json.getInt("errorCode");
            if (returnCode == 0) {
                // mOtp is required once errorCode is 0; if it is missing, the outer catch reports
                // 255.
                String mOtp = json.getString("mOtp");
                try{
                    String hash = json.getString("deviceHash");
                    if (hash.length() < 1) {
                        callback.onResult(0, null, null, mOtp);
                    }
                    else {
                        callback.onResult(0, null, hash, mOtp);
                    }
                }catch (JSONException e){
                    callback.onResult(0, null, null, mOtp);
                }
                return;
            } else {
                // Only codes 220 and 222 carry failCount, as the second argument. Every error
                // passes errorString as the fourth argument, and a missing field here ends in 255
                // from the outer catch.
                if (returnCode == SwidchAuthSDKError.INVALID_PIN ||
                        returnCode == SwidchAuthSDKError.LOCKED_PIN) {
                    String failCount = json.getString("failCount");
                    callback.onResult(returnCode, failCount, null, json.getString("errorString"));
                }
                else {
                    callback.onResult(returnCode, null, null, json.getString("errorString"));
                }
                return;
            }
        } catch (Exception e) {
            callback.onResult(SwidchAuthSDKError.UNKNOWN, null, null, e.getMessage());
            return;
        }
    }

    /**
     * @param userData
     * @param deviceId
     * @param systemId
     * @param callback
     */
    public void getOtacDeregistrationMessage(String userData, String deviceId, String systemId, final SDKCommonCallback callback) {
        // deviceId must be non-empty, in addition to the usual userData and systemId rules.
        try {
            if (userData == null || userData.length() > 256 || userData.length() < 1) {
                callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null);
                return;
            }
            if (deviceId == null || deviceId.length() < 1) {
                callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null);
                return;
            }

            if (!Utils.isDigit(systemId)) {
                callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null);
                return;
            }
            String result = ndkInterface.getDegistrationMessage(mContext, userData, deviceId, systemId);

            if (result == null || result.length() < 1) {
                callback.onResult(SwidchAuthSDKError.UNKNOWN, null);
                return;
            }

            if (!Utils.isJSONValid(result)) {
                callback.onResult(SwidchAuthSDKError.INVALID_JSON_FORMAT, null);
                return;
            }

            JSONObject json = new JSONObject(result);
            int returnCode = json.getInt("errorCode");
            // Unlike the other builders, the callback gets 0 even when errorCode is nonzero.
            // errorCode then stays inside the JSON, so callers have to read it there.
            if (returnCode == 0) {
                json.remove("errorCode");
            }
            callback.onResult(0, json.toString());
            return;
        } catch (Exception e) {
            callback.onResult(SwidchAuthSDKError.UNKNOWN, e.getMessage());
            return;
        }
    }

    /**
     * @param userData
     * @param deviceId
     * @param systemId
     * @param challenge
     * @param callback
     */
    public void getOtacRequestChallengeMessage(String userData, String deviceId, String systemId, String challenge, final SDKCommonCallback callback) {
        try {
            if (userData == null || userData.length() > 256 || userData.length() < 1) {
                callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null);
                return;
            }
            if (deviceId == null || deviceId.length() < 1) {
                callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null);
                return;
            }

            if (!Utils.isDigit(systemId)) {
                callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null);
                return;
            }

            // challenge is mandatory here and must pass Utils.isDigit, whereas generateOtac
            // accepts an empty one.
            if (!Utils.isDigit(challenge)) {
                callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null);
                return;
            }

            String result = ndkInterface.getOtacRequestChallengeMessage(mContext, userData, deviceId, systemId, challenge);

            if (result == null || result.length() < 1) {
                callback.onResult(SwidchAuthSDKError.UNKNOWN, null);
                return;
            }

            if (!Utils.isJSONValid(result)) {
                callback.onResult(SwidchAuthSDKError.INVALID_JSON_FORMAT, null);
                return;
            }

            JSONObject json = new JSONObject(result);
            int returnCode = json.getInt("errorCode");
            if (returnCode != 0) {
                callback.onResult(returnCode, null);
                return;
            }
            json.remove("errorCode");
            callback.onResult(returnCode, json.toString());
            return;
        } catch (Exception e) {
            callback.onResult(SwidchAuthSDKError.UNKNOWN, e.getMessage());
            return;
        }
    }

    /**
     * Same checks and result handling as getOtacRequestChallengeMessage without the challenge;
     * appData is passed through unchecked.
     */
    public void getOtacRegistrationMessage(String userData, String deviceId, String systemId, String appData, final SDKCommonCallback callback) {
        try {
            if (userData == null || userData.length() > 256 || userData.length() < 1) {
                callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null);
                return;
            }
            if (deviceId == null || deviceId.length() < 1) {
                callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null);
                return;
            }

            if (!Utils.isDigit(systemId)) {
                callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null);
                return;
            }

            String result = ndkInterface.getOtacRegistrationMessage(mContext, userData, deviceId, systemId, appData);

            if (result == null || result.length() < 1) {
                callback.onResult(SwidchAuthSDKError.UNKNOWN, null);
                return;
            }

            if (!Utils.isJSONValid(result)) {
                callback.onResult(SwidchAuthSDKError.INVALID_JSON_FORMAT, null);
                return;
            }

            JSONObject json = new JSONObject(result);
            int returnCode = json.getInt("errorCode");
            if (returnCode != 0) {
                callback.onResult(returnCode, null);
                return;
            }
            json.remove("errorCode");
            callback.onResult(returnCode, json.toString());
            return;
        } catch (Exception e) {
            callback.onResult(SwidchAuthSDKError.UNKNOWN, e.getMessage());
            return;
        }
    }

    /**
     * @param regData
     */
    public int confirmOtacRegistration(String regData) {
        try {
            // No local validation: the code from ndkInterface is returned as is, and exceptions
            // become 255.
            return ndkInterface.confirmOtacRegistration(mContext, regData);
        } catch (Exception e) {
            return SwidchAuthSDKError.UNKNOWN;
        }
    }

    /**
     * @param userData
     * @param systemId
     * @param deviceId
     * @param challengeStr
     * @param transactionHex
     * @param isaUrl
     * @param callback
     */
    public void generateOtac(String userData, String systemId, String deviceId,
                             String challengeStr, String transactionHex, String isaUrl,
                             final SDKOtacCallback callback) {
        // deviceId, transactionHex and isaUrl are not checked here. challengeStr may be null or
        // empty, but when given it must be all digits.
        try {
            if (userData == null || userData.length() > 256 || userData.length() < 1) {
                callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null, null, null);
                return;
            }

            if (!Utils.isDigit(systemId)) {
                callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null, null, null);
                return;
            }

            if (challengeStr != null && challengeStr.length() != 0) {
                if (!Utils.isDigit(challengeStr)) {
                    callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null, null, null);
                    return;
                }
            }

            String result = ndkInterface.generateOtac(mContext, userData, systemId,
                    deviceId, challengeStr, transactionHex, isaUrl);


            if (result == null || result.length() < 1) {
                callback.onResult(SwidchAuthSDKError.UNKNOWN, null, null, null);
                return;
            }

            if (!Utils.isJSONValid(result)) {
                callback.onResult(SwidchAuthSDKError.INVALID_JSON_FORMAT, null, null, null);
                return;
            }

            JSONObject json = new JSONObject(result);
            int returnCode = json.getInt("errorCode");
            if (returnCode == 0) {
                String otac = json.getString("otac");
                try{
                    String hash = json.getString("deviceHash");
                    if (hash.length() < 1) {
                        callback.onResult(0, null, null, otac);
                    }
                    else {
                        callback.onResult(0, null, hash, otac);
                    }
                }catch (JSONException e){
                    callback.onResult(0, null, null, otac);
                }
                return;
            } else {

                // Here only 220 carries failCount, whereas generateMotp does so for 222 as well.
                if (returnCode == SwidchAuthSDKError.INVALID_PIN) {
                    String failCount = json.getString("failCount");
                    callback.onResult(returnCode, failCount, null, json.getString("errorString"));
                }
                else {
                    callback.onResult(returnCode, null, null, json.getString("errorString"));
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(SwidchAuthSDKError.UNKNOWN, null, null, e.getMessage());
            return;
        }
    }

    /**
     * @param fidoOp
     * @param userData
     * @param systemId
     * @param bioType
     * @param transactionHex
     * @param extraDataHex
     * @param isaUrl
     * @param callback
     */
    public void getFIDOInitiationMessage(FidoOperation fidoOp, String userData, String systemId,
                                         FidoBioType bioType, String transactionHex, String extraDataHex,
                                         String isaUrl, final SDKCommonCallback callback) {
        // Validates inputs, maps the enums to numeric codes, checks biometric support, picks the
        // aaid and looks up certSKey in the stored key alias, then passes everything to
        // ndkInterface and relays its JSON.
        try {
            if (userData == null || userData.length() > 256 || userData.length() < 1) {
                callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null);
                return;
            }

            if (!Utils.isDigit(systemId)) {
                callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null);
                return;
            }

            // isaUrl is optional, but when given it must be exactly six digits, which is stricter
            // than the digit-only rule in generateMotp.
            if (isaUrl != null && isaUrl.length() != 0) {
                if (!Utils.isDigit(isaUrl) || isaUrl.length() != 6) {
                    callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null);
                    return;
                }
            }

            // codes passed to the native layer are the 1-based enum positions, 0 if not found
            int i = 0;
            boolean isMatchBioType = false;
            // Each loop scans only the first four enum constants. A bioType at values()[1] gives
            // bioTypeCode 2, while null or a constant outside those four gives 0.
            for (i = 0; i <= 3; i++) {
                if (FidoBioType.values()[i] == bioType) {
                    isMatchBioType = true;
                    break;
                }
            }
            int bioTypeCode;
            if (isMatchBioType) {
                bioTypeCode = i + 1;
            } else {
                bioTypeCode = 0;
            }

            boolean isMatchOp = false;
            for (i = 0; i <= 3; i++) {
                if (FidoOperation.values()[i] == fidoOp) {
                    isMatchOp = true;
                    break;
                }
            }
            int opCode;
            if (isMatchOp) {
                opCode = i + 1;
            } else {
                opCode = 0;
            }

            // Only BIOMETRICS checks device support, and it does so before any database access; a
            // nonzero level is returned as the result code itself.
            if (bioType == FidoBioType.BIOMETRICS) {
                int alarmLevel = HashUtils.checkBiometricSupport(mContext);
                if (alarmLevel != 0) {
                    callback.onResult(alarmLevel, null);
                    return;
                }
            }

            String certSKey = "";
            String aaid = "";
            // aaid selection start
            if (bioTypeCode == 1) {
                StringBuilder sb = new StringBuilder();
                sb.append("0042#");
                sb.append(Constants.aaid_model_list[0]);
                aaid = sb.toString();
            } else if (bioTypeCode == 2) {
                StringBuilder sb = new StringBuilder();
                sb.append("0042#");
                sb.append(Constants.aaid_model_list[3]);
                aaid = sb.toString();
            } else if (bioTypeCode == 3) {
                StringBuilder sb = new StringBuilder();
                sb.append("0042#");
                sb.append(Constants.aaid_model_list[2]);
                aaid = sb.toString();
            }
            // aaid selection end

            KeyStore2 keyDB = KeyStore2.getInstance(mContext);
            SQLiteDatabase db = keyDB.getReadableDatabase();
            // certSKey is taken only when the stored alias matches both aaid and systemId,
            // ignoring case; otherwise it is sent as "".
            KeyAliasInfo kaInfo = keyDB.getKeyAliasInfo(db, userData,
                    aaid, systemId);

            if (kaInfo != null) {
                String model = kaInfo.aaid;
                String protocol_type = kaInfo.systemId;
                if (aaid.equalsIgnoreCase(model) && systemId.equalsIgnoreCase(protocol_type)) {
                    certSKey = kaInfo.certSKey;
                }
            }

            String result = ndkInterface.getSwidchAuthFidoReqMessage(mContext, userData, systemId,
                    bioTypeCode, opCode, transactionHex, extraDataHex, isaUrl, certSKey);

            if (result == null || result.length() < 1) {
                callback.onResult(SwidchAuthSDKError.UNKNOWN, null);
                return;
            }

            if (!Utils.isJSONValid(result)) {
                callback.onResult(SwidchAuthSDKError.INVALID_JSON_FORMAT, null);
                return;
            }

            JSONObject json = new JSONObject(result);
            int returnCode = json.getInt("errorCode");
            if (returnCode != 0) {
                callback.onResult(returnCode, null);
                return;
            }

            json.remove("errorCode");
            callback.onResult(returnCode, json.toString());
            return;
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(SwidchAuthSDKError.UNKNOWN, e.getMessage());
            return;
        }
    }

    /**
     * @param resultMessage
     * @param transactionHex
     * @param customUI
     * @param callback
     */
    public void getFIDOResponseMessage(String resultMessage, String transactionHex,
                                       BiometricCustomUI customUI, final SDKAuthCallback callback) {
        // Turns the server's initiation response into a UAF response. REG stores the server
        // policy, while AUTH and DEREG load the stored key info. The request then goes to
        // UAFClient either directly or after a biometric prompt unlocks the cipher; in the prompt
        // case the callback fires later, from a listener, after this method has returned.
        try {
            if (resultMessage == null || resultMessage.length() < 1) {
                callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null, null);
                return;
            }

            // The defaults matter: kakInfo stays null for REG, and keyInfo stays "" when no alias
            // matches, yet both still reach getCipher.
            String uafRequest = "", userData = "", systemId = "";
            String bioType = "", fidoOp = "", model = "";
            byte[] kakInfo = null;
            int protocolCode = 0;
            String keyInfo = "";

            try {
                JSONObject json = new JSONObject(resultMessage);

                // A status other than 1200 ends with 211 and "Server Error"; a missing field gives
                // 213 with the parse message.
                int sCode = json.getInt("statusCode");
                if (sCode != 1200) {
                    callback.onResult(SwidchAuthSDKError.INVALID_SERVER_RESPONSE, null, "Server Error");
                    return;
                }

                uafRequest = json.getString("uafRequest");
                userData = json.getString("userId");
                systemId = json.getString("systemId");
                bioType = json.getString("bioType");
                fidoOp = json.getString("op");
            } catch (JSONException e) {
                callback.onResult(SwidchAuthSDKError.INVALID_JSON_FORMAT, null, e.getMessage());
                return;
            }

            // contains is case-sensitive, so bioType must equal an entry exactly; otherwise the
            // result is 5. The loop then builds model from the parallel aaid list, so bio_list[1]
            // gives "0042#" + aaid_model_list[1].
            if (!Arrays.asList(Constants.bio_list).contains(bioType)) {
                callback.onResult(SwidchAuthSDKError.NO_SUITABLE_AUTHENTICATOR, null, "{\"DESCRIPTION\":\"not support authenticator type\"}");
                return;
            } else {
                int i = 0;
                for (i = 0; i < Constants.bio_list.length; i++) {
                    if (Constants.bio_list[i].equalsIgnoreCase(bioType)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("0042#");
                        sb.append(Constants.aaid_model_list[i]);
                        model = sb.toString();
                        break;
                    }
                }
            }

            // REG saves fidoPolicyInfo under protocol "FIDO" and this bioType before any prompt. A
            // missing policy field gives 212 here, not 213.
            if (fidoOp.equalsIgnoreCase(FidoOperation.REG.name())) {
                try {
                    JSONObject json = new JSONObject(resultMessage);
                    String fidoPolicyInfo = json.getString("fidoPolicyInfo");
                    PolicyStore.addPolicy(mContext, "FIDO", bioType, fidoPolicyInfo);
                    protocolCode = 1;    // REG
                } catch (JSONException e) {
                    callback.onResult(SwidchAuthSDKError.INVALID_SERVER_DATA, null, e.getMessage());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onResult(SwidchAuthSDKError.UNKNOWN, null, e.getMessage());
                    return;
                }
            } else {
                // Any operation name other than REG, compared ignoring case, is handled as AUTH or
                // DEREG.
                protocolCode = 2;    // AUTH, DEREG
                KeyStore2 keyDB = KeyStore2.getInstance(mContext);
                SQLiteDatabase db = keyDB.getReadableDatabase();

                KeyAliasInfo kaInfo = keyDB.getKeyAliasInfo(db, userData,
                        model, systemId);

                // keyInfo stays "" when no stored alias matches both model and systemId, and that
                // empty value is still base64-decoded into kakInfo.
                if (kaInfo != null) {
                    String modelStr = kaInfo.aaid;
                    String protocol_type = kaInfo.systemId;
                    if (model.equalsIgnoreCase(modelStr) && systemId.equalsIgnoreCase(protocol_type)) {
                        keyInfo = kaInfo.keyInfo;
                    }
                }
                kakInfo = Utils.base64Decode(keyInfo);
            }

            // Only bio_list[0] goes through a system prompt; every other type reaches UAFClient
            // without one, in the last branch.
            if (bioType.equalsIgnoreCase(Constants.bio_list[0])) {
                int sdkVersion = Build.VERSION.SDK_INT;
                // Support is checked before any prompt; a nonzero level is returned as the code,
                // with "not support biometry".
                int alarmLevel = HashUtils.checkBiometricSupport(mContext);
                if (alarmLevel != 0) {
                    callback.onResult(alarmLevel, null, "not support biometry");
                    return;
                }

                // From API 28, a non-null customUI selects BiometricPrompt through
                // BiometricHandler, while a null customUI or an older device uses
                // FingerprintManager. DEREG never prompts on any of these paths and calls
                // UAFClient with a null cipher.
                if (sdkVersion >= Build.VERSION_CODES.P) {
                    if (customUI != null) {
                        if (sdkVersion >= Build.VERSION_CODES.P) {
                            if (fidoOp.equalsIgnoreCase(FidoOperation.DEREG.name())) {
                                UAFClient client = new UAFClient();

                                client.handleMessage(new UAFClient.FidoEventListener() {
                                    public void onReceivedEvent(int eventCode, String extraData, String ret) {
                                        callback.onResult(eventCode, extraData, ret);
                                    }
                                }, ndkInterface, mContext, null, userData, systemId, uafRequest, transactionHex, bioType);
                                return;
                            } else {
                                // The cipher is built from protocolCode and kakInfo and wrapped in
                                // a CryptoObject, so the prompt must succeed before
                                // BiometricAuthListener can use it.
                                Cipher c = HashUtils.getCipher(mContext, protocolCode, kakInfo, bioType, true, true);
                                BiometricPrompt.CryptoObject cryptoObject = null;
                                if (c != null) {
                                    cryptoObject = new BiometricPrompt.CryptoObject(c);
                                }
                                // A null cipher from getCipher ends the flow with 255 before any
                                // prompt is shown.
                                if (cryptoObject == null) {
                                    callback.onResult(SwidchAuthSDKError.UNKNOWN, null, "CryptoObject is null");
                                    return;
                                }

                                // This handler is not kept in a field, so cancelBiometricProc
                                // cannot cancel this prompt.
                                BiometricHandler bh = new BiometricHandler();
                                BiometricAuthListener bl = new BiometricAuthListener(this,
                                        callback, userData, systemId, uafRequest, transactionHex, bioType);
                                bh.listener = bl;
                                bh.context = mContext;
                                // authenticate returns at once. BiometricAuthListener later either
                                // calls UAFClient with the unlocked cipher or reports the prompt's
                                // error.
                                bh.authenticate(mContext, cryptoObject, customUI);
                            }
                        } else {
                            callback.onResult(SwidchAuthSDKError.NO_SUITABLE_AUTHENTICATOR, null, "not support version");
                            return;
                        }
                    } else {
                        if (fidoOp.equalsIgnoreCase(FidoOperation.DEREG.name())) {
                            UAFClient client = new UAFClient();

                            client.handleMessage(new UAFClient.FidoEventListener() {
                                public void onReceivedEvent(int eventCode, String extraData, String ret) {
                                    callback.onResult(eventCode, extraData, ret);
                                }
                            }, ndkInterface, mContext, null, userData, systemId, uafRequest, transactionHex, bioType);
                            return;
                        } else {
                            Cipher c = HashUtils.getCipher(mContext, protocolCode, kakInfo, bioType, true, true);
                            FingerprintManager.CryptoObject cryptoObject = null;

                            if (c != null) {
                                cryptoObject = new FingerprintManager.CryptoObject(c);
                            }
                            if (cryptoObject == null) {
                                callback.onResult(SwidchAuthSDKError.UNKNOWN, null, "CryptoObject is null");
                                return;
                            }

                            // Stored so that cancelBiometricProc can reach its signal; each new
                            // call replaces the previous handler.
                            mFingerprintHandler = new FingerprintHandler();
                            FingerprintAuthListener mLocalFPListener = new FingerprintAuthListener(this,
                                    callback, userData, systemId, uafRequest, transactionHex, bioType);
                            mFingerprintHandler.listener = mLocalFPListener;
                            // A fresh signal is created for each attempt because a cancelled
                            // CancellationSignal stays cancelled.
                            mFingerprintHandler.cancellationSignal = new CancellationSignal();
                            ((FingerprintManager) mContext.getSystemService("fingerprint")).authenticate(cryptoObject,
                                    mFingerprintHandler.cancellationSignal, 0, mFingerprintHandler, null);
                        }
                    }
                } else {
                    // Below API 28 this same FingerprintManager path runs whatever customUI holds.
                    if (fidoOp.equalsIgnoreCase(FidoOperation.DEREG.name())) {
                        UAFClient client = new UAFClient();

                        client.handleMessage(new UAFClient.FidoEventListener() {
                            public void onReceivedEvent(int eventCode, String extraData, String ret) {
                                callback.onResult(eventCode, extraData, ret);
                            }
                        }, ndkInterface, mContext, null, userData, systemId, uafRequest, transactionHex, bioType);
                        return;
                    } else {
                        Cipher c = HashUtils.getCipher(mContext, protocolCode, kakInfo, bioType, true, true);
                        FingerprintManager.CryptoObject cryptoObject = null;

                        if (c != null) {
                            cryptoObject = new FingerprintManager.CryptoObject(c);
                        }
                        if (cryptoObject == null) {
                            callback.onResult(SwidchAuthSDKError.UNKNOWN, null, "CryptoObject is null");
                            return;
                        }

                        mFingerprintHandler = new FingerprintHandler();
                        FingerprintAuthListener mLocalFPListener = new FingerprintAuthListener(this,
                                callback, userData, systemId, uafRequest, transactionHex, bioType);
                        mFingerprintHandler.listener = mLocalFPListener;
                        mFingerprintHandler.cancellationSignal = new CancellationSignal();
                        ((FingerprintManager) mContext.getSystemService("fingerprint")).authenticate(cryptoObject,
                                mFingerprintHandler.cancellationSignal, 0, mFingerprintHandler, null);
                    }
                }
            } else {
                // Non-biometric types need a transactionHex, even for DEREG; otherwise the result
                // is 210.
                if (transactionHex == null || transactionHex.length() < 1) {
                    callback.onResult(SwidchAuthSDKError.INPUT_PARAMS_ERROR, null, null);
                    return;
                }
                if (fidoOp.equalsIgnoreCase(FidoOperation.DEREG.name())) {
                    UAFClient client = new UAFClient();
                    client.handleMessage(new UAFClient.FidoEventListener() {
                        public void onReceivedEvent(int eventCode, String extraData, String ret) {
                            callback.onResult(eventCode, extraData, ret);
                        }
                    }, ndkInterface, mContext, null, userData, systemId, uafRequest, transactionHex, bioType);
                    return;
                } else {
                    // The fifth getCipher argument is false here, unlike the prompt paths, and the
                    // cipher goes to UAFClient without any prompt.
                    Cipher c = HashUtils.getCipher(mContext, protocolCode, kakInfo, bioType, false, true);
                    if (c == null) {
                        callback.onResult(SwidchAuthSDKError.UNKNOWN, null, "Cipher is null");
                        return;
                    }
                    UAFClient client = new UAFClient();

                    client.handleMessage(new UAFClient.FidoEventListener() {
                        public void onReceivedEvent(int eventCode, String extraData, String ret) {
                            callback.onResult(eventCode, extraData, ret);
                        }
                    }, ndkInterface, mContext, c, userData, systemId, uafRequest, transactionHex, bioType);
                }
            }
            // Returning here does not mean the flow has finished: on the prompt paths the result
            // arrives later through a listener.
            return;
        } catch (UAFException e) {
            // A UAFException keeps its own code, extraData and message; any other exception
            // becomes 255.
            callback.onResult(e.errorCode, e.extraData, e.errorMessage);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(SwidchAuthSDKError.UNKNOWN, null, e.getMessage());
        }
    }

    /**
     * Returns false only when no fingerprint flow has ever started. Because mFingerprintHandler is
     * never cleared, it also returns true after a finished prompt, and it never affects
     * BiometricPrompt flows.
     */
    public boolean cancelBiometricProc() {
        if (mFingerprintHandler == null) {
            return false;
        }

        CancellationSignal cs = mFingerprintHandler.cancellationSignal;
        if (cs != null) {
            // Cancels the signal that was passed to FingerprintManager.authenticate for the latest
            // fingerprint prompt.
            cs.cancel();
        }
        return true;
    }
}
