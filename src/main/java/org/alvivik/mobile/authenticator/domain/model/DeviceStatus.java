/*
 * Works out a device identifier and its kind ("IMEI" or "AndroidID") and keeps both encrypted in
 * preferences for later instances. The constructor does all the work through setUuid, so a built
 * object has both fields set, or construction failed with UnprocessableEnvironmentException.
 * setUuid first looks for a stored hex ciphertext pair under "uuidFIDO" and "uuidTypeFIDO" and
 * decrypts it with the "uuidKeyFIDO" key. Only when no UUID is stored does it read the platform
 * identifier, create the key, then encrypt and save both strings.
 */
package org.alvivik.mobile.authenticator.domain.model;

import static android.Manifest.permission.READ_PHONE_NUMBERS;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.content.Context.TELEPHONY_SERVICE;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import javax.crypto.SecretKey;

import org.alvivik.mobile.CommonPreferences;
import org.alvivik.mobile.CommonRepository;
import org.alvivik.mobile.authenticator.AuthenticatorDebug;
import org.alvivik.mobile.authenticator.data.service.KeyStoreService;
import org.alvivik.mobile.authenticator.data.source.AndroidKeyStoreDAO;
import org.alvivik.mobile.cryptoutil.util.CryptoUtil;
import org.alvivik.mobile.data.source.SharedPreferenceDAO;
import org.alvivik.mobile.exception.UnprocessableEnvironmentException;
import org.alvivik.mobile.util.StringUtil;

public class DeviceStatus {
    /**
     * Set only by setUuid, which only the constructor calls, so the pair cannot change after
     * construction.
     */
    private String uuid;
    private String uuidType;


    public DeviceStatus(Context context) throws UnprocessableEnvironmentException {
        setUuid(context);
    }

    public String getUuidType(){
        return uuidType;
    }

    public String getUuid(){
        return uuid;
    }

    private void setUuid(Context context) throws UnprocessableEnvironmentException {
        // Every failure leaves as UnprocessableEnvironmentException: ones raised inside pass
        // through the first catch unchanged, and any other exception (keystore, crypto, encoding)
        // is logged and wrapped with its message.
        try {
            // 저장된 UUID가 있으면 복호화하여 사용하고, 없으면 IMEI 또는 Android ID를 구해 암호화하여 저장한다.
            if (ContextCompat.checkSelfPermission(context, READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED
            ) {   // 권한 획득 실패 & 권한 획득 실패
                // Reached only when neither READ_PHONE_STATE nor READ_PHONE_NUMBERS is granted;
                // since this check comes before the stored lookup, a cached UUID is refused too in
                // that state.
                CommonRepository.getLogUtil().error("기기 UUID 획득중 오류 발생", null);
                throw new UnprocessableEnvironmentException("IMEI 확인 실패 - no READ_PHONE_STATE permission");
            }
            // manager is used only on the pre-Q branch, for getDeviceId.
            TelephonyManager manager = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);

            // 기기 정보 KeyStore 보관
            SharedPreferenceDAO ssPrefs = new SharedPreferenceDAO(context);
            AndroidKeyStoreDAO keystore = new AndroidKeyStoreDAO();
            // The same key alias pair "uuidKeyFIDO" / "key" is used at load and at save, so the
            // two paths must stay in step.
            KeyStoreService keyStoreService = new KeyStoreService(keystore, ssPrefs);

            String uuidFIDO = keyStoreService.getPreference("uuidFIDO");
            String uuidTypeFIDO = keyStoreService.getPreference("uuidTypeFIDO");
            AuthenticatorDebug.print("[불러오기-암호화-기기UUID: "+ uuidFIDO +", type:"+ uuidTypeFIDO + "]");

            // A non-empty stored UUID selects the load path: both values are hex-decoded,
            // decrypted with one key and turned back into strings with the CommonPreferences
            // encoding, the reverse of the save steps at the end.
            if (!"".equals(StringUtil.getValidString(uuidFIDO))) {
                SecretKey secretKey = keyStoreService.getSymmetricKey("uuidKeyFIDO", "key");
                // UUID 복호화
                byte[] decrypted_uuid = CryptoUtil.symmetricDecrypt(secretKey, StringUtil.hexStringToByteArray(uuidFIDO));
                uuid = new String(decrypted_uuid, CommonPreferences.getEncoding());

                // UUID Type 복호화
                byte[] decrypted_uuidType = CryptoUtil.symmetricDecrypt(secretKey, StringUtil.hexStringToByteArray(uuidTypeFIDO));
                uuidType = new String(decrypted_uuidType, CommonPreferences.getEncoding());
                AuthenticatorDebug.print("[불러오기-복호화-기기UUID: "+ uuid +", type:"+ uuidType +"]");

                // Returning here skips key creation, so on this path the existing key and
                // ciphertexts are not overwritten.
                return;
            }

            // Below API 29 (Q) the IMEI is tried first and ANDROID_ID is the fallback; from Q on
            // only ANDROID_ID is read.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                AuthenticatorDebug.print("[Case 1) Build.VERSION.SDK_INT < 29]");
                // getDeviceId is called only when READ_PHONE_STATE itself is granted; holding only
                // READ_PHONE_NUMBERS passes the earlier check but gives "" here, which falls
                // through to ANDROID_ID.
                String imei = ContextCompat.checkSelfPermission(context, READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED ? manager.getDeviceId() : "";
                if (!"".equals(StringUtil.getValidString(imei))) {
                    uuidType = "IMEI";
                    uuid = imei;
                }
                else { // no IMEI
                    String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

                    // When getValidString gives "" for ANDROID_ID no identifier is left, so
                    // construction fails instead of storing an empty UUID.
                    if ("".equals(StringUtil.getValidString(androidID))) {
                        CommonRepository.getLogUtil().error("기기 UUID 획득중 오류 발생", null);
                        throw new UnprocessableEnvironmentException("적합한 UUID 획득 실패");
                    }
                    uuidType = "AndroidID";
                    uuid = androidID;
                }
            }
            else { // 단말정보 권한안됨.
                AuthenticatorDebug.print("[Case 2) Build.VERSION.SDK_INT >= 29]");
                String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

                // Same failure rule as the pre-Q fallback: without ANDROID_ID nothing is stored.
                if ("".equals(StringUtil.getValidString(androidID))) {
                    CommonRepository.getLogUtil().error("기기 UUID 획득중 오류 발생", null);
                    throw new UnprocessableEnvironmentException("적합한 UUID 획득 실패");
                }
                uuidType = "AndroidID";
                uuid = androidID;
            }

            // 기기 정보 KeyStore 보관
            AuthenticatorDebug.print("[저장하기-복호화-기기UUID: "+ uuid +", type:"+ uuidType +"]");

            // The key is created only on the save path, before either value is encrypted; the load
            // path decrypts with this same alias.
            SecretKey secretKey = keyStoreService.setSymmetricKey(context, "uuidKeyFIDO", "key");

            // UUID 암호화
            String encrypted_uuid = StringUtil.byteArrayToHexString(CryptoUtil.symmetricEncrypt(secretKey, uuid.getBytes(CommonPreferences.getEncoding())));
            // Stored as hex, two characters per byte, so a 16-byte ciphertext becomes a
            // 32-character string that hexStringToByteArray turns back on load.
            keyStoreService.setPreference("uuidFIDO", encrypted_uuid);

            // UUID Type 암호화
            String encrypted_uuidType = StringUtil.byteArrayToHexString(CryptoUtil.symmetricEncrypt(secretKey, uuidType.getBytes(CommonPreferences.getEncoding())));
            keyStoreService.setPreference("uuidTypeFIDO", encrypted_uuidType);
            AuthenticatorDebug.print("[저장하기-암호화-기기UUID: "+ encrypted_uuid +", type:"+ encrypted_uuidType +"]");

        } catch (UnprocessableEnvironmentException e) {
            // Rethrown as is so its own message is not wrapped again by the generic catch below.
            throw e;
        } catch (Exception e) {
            CommonRepository.getLogUtil().error("기기 UUID 획득중 오류 발생", e);
            throw new UnprocessableEnvironmentException("기기 UUID 획득 실패 - " + e.getMessage());
        }
    }
}
