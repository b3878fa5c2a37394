/*
 * Removes a registered pattern key after checking that the drawn pattern matches, and returns
 * true; each failure is reported by an exception, never by a false result. The constructor copies
 * the salt and drawn values and builds category by prefixing the given oldCategory with the mode,
 * inject supplies the KeyStoreService, and recycle zeroes the copies. In "dotp" mode the stored
 * pattern is decrypted and compared before the dotp key is deleted. Other modes delete a legacy
 * key found under the pattern-derived name, or else verify against the fido token before deleting
 * the fido key.
 */
package org.alvivik.mobile.authenticator.domain.task;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.alvivik.mobile.CommonPreferences;
import org.alvivik.mobile.CommonRepository;
import org.alvivik.mobile.authenticator.AuthenticatorDebug;
import org.alvivik.mobile.authenticator.data.service.KeyStoreService;
import org.alvivik.mobile.authenticator.exception.PatternNotExistException;
import org.alvivik.mobile.authenticator.exception.PatternNotMatchException;
import org.alvivik.mobile.authenticator.util.AuthenticatorCryptoUtil;
import org.alvivik.mobile.cryptoutil.CryptoPreferences;
import org.alvivik.mobile.cryptoutil.exception.CryptoException;
import org.alvivik.mobile.cryptoutil.util.CryptoUtil;
import org.alvivik.mobile.domain.task.OnTaskFinishListener;
import org.alvivik.mobile.domain.task.Task;
import org.alvivik.mobile.exception.IllegalImplementException;
import org.alvivik.mobile.exception.UnprocessableEnvironmentException;
import org.alvivik.mobile.util.StringUtil;

public class PatternDeregTask extends Task<Boolean> {

    //region M E M B E R
    private String useMode;
    private String oldCategory;
    private String category;
    private byte[] authKeySalt;
    private byte[] userDrawValues;
    private KeyStoreService keyStoreService;
    //endregion

    //region C O N S T R U C T O R
    public PatternDeregTask(String useMode, String oldCategory, byte[] authKeySalt, byte[] userDrawValues, OnTaskFinishListener<Boolean> listener) {
        super(listener);
        this.useMode = useMode;
        this.oldCategory = oldCategory;
        // Unlike the auth task, the caller supplies oldCategory already joined, e.g. "A1_S2" with
        // mode "dotp" gives "dotp_A1_S2".
        this.category = useMode + "_" + oldCategory;
        // Copies keep the caller's arrays untouched when recycle zeroes these; a null argument
        // fails here with NullPointerException.
        this.authKeySalt = new byte[authKeySalt.length];
        System.arraycopy(authKeySalt, 0, this.authKeySalt, 0, authKeySalt.length);
        this.userDrawValues = new byte[userDrawValues.length];
        System.arraycopy(userDrawValues, 0, this.userDrawValues, 0, userDrawValues.length);
    }
    //endregion

    //region O V E R R I D E   B Y   T A S K
    @Override
    public void inject(HashMap extra) {
        // process uses this service on every path, so inject must run first.
        this.keyStoreService = (KeyStoreService) extra.get("KeyStoreService");
    }

    @Override
    protected Boolean process() throws IllegalImplementException, UnprocessableEnvironmentException, PatternNotMatchException, PatternNotExistException {
        // Separate copies feed the key helpers so the fields stay intact for the comparison.
        byte[][] buffers = new byte[2][];
        buffers[0] = new byte[authKeySalt.length];
        buffers[1] = new byte[userDrawValues.length];
        System.arraycopy(authKeySalt, 0, buffers[0], 0, authKeySalt.length);
        System.arraycopy(userDrawValues, 0, buffers[1], 0, userDrawValues.length);

        // A null or any mode other than exactly "dotp" goes to the fido/legacy branch.
        if ("dotp".equals(useMode)) {
            String alias = category + "_dotpKey";
            if (keyStoreService.existKey(category, "dotpKey")) {
                SecretKeySpec secretKey = new SecretKeySpec(AuthenticatorCryptoUtil.makeAesKey(buffers), CryptoPreferences.getSymmetricAlgorithm());
                try {
                    SecretKey pwdSecretKey = keyStoreService.getSymmetricKey(category, "dotpKey");
                    // 저장된 패턴 값을 복호화 한다
                    byte[] cipher = StringUtil.hexStringToByteArray(keyStoreService.getPreference(category + "patternDotpToken"));
                    // Peels the keystore layer first, then the layer under the key built from salt
                    // and drawing; a decryption failure is reported as a mismatch, just like
                    // unequal bytes.
                    byte[] userDrawValue = CryptoUtil.symmetricDecrypt(secretKey, CryptoUtil.symmetricDecrypt(pwdSecretKey, cipher));

                    if (!Arrays.equals(userDrawValues, userDrawValue)) {
                        throw new PatternNotMatchException("패턴 불일치");
                    }
                } catch (CryptoException ce) {
                    throw new PatternNotMatchException("패턴 불일치");
                }

                // Reached only after the comparison passed, since every failure above throws;
                // nothing is deleted on a mismatch or a missing key.
                keyStoreService.deleteSymmetricKey(category, "dotpKey");
            } else {
                throw new PatternNotExistException("패턴 암호화키(alias=" + alias + ") 미존재");
            }
        } else {
            try {
                String userDrawValue = new String(AuthenticatorCryptoUtil.makeAuthKey(buffers), CommonPreferences.getEncoding());
                // Finding a key under the pattern-derived name is itself the check, so the legacy
                // key is deleted without decrypting anything.
                if (keyStoreService.existKey(oldCategory, userDrawValue)) {
                    AuthenticatorDebug.print("[기존 인증 알고리즘 key 존재: " + oldCategory + ", 사용자가 입력한 패턴: " + oldCategory + "_" + userDrawValue + "]");
                    keyStoreService.deleteSymmetricKey(oldCategory, userDrawValue);
                } else {
                    AuthenticatorDebug.print("[기존 인증 알고리즘 key 존재하지 않음: " + oldCategory + "_" + userDrawValue + "]");
                    String alias = category + "_fidoKey";
                    if (keyStoreService.existKey(category, "fidoKey")) {
                        SecretKeySpec secretKey = new SecretKeySpec(AuthenticatorCryptoUtil.makeAesKey(buffers), CryptoPreferences.getSymmetricAlgorithm());
                        try {
                            SecretKey pwdSecretKey = keyStoreService.getSymmetricKey(category, "fidoKey");
                            // 저장된 패턴 값을 복호화 한다
                            byte[] cipher = StringUtil.hexStringToByteArray(keyStoreService.getPreference(category + "patternFidoToken"));
                            byte[] patternValue = CryptoUtil.symmetricDecrypt(secretKey, CryptoUtil.symmetricDecrypt(pwdSecretKey, cipher));

                            if (!Arrays.equals(userDrawValues, patternValue)) {
                                throw new PatternNotMatchException("패턴 불일치");
                            }

                            // Deletion sits inside the try after the comparison, so a mismatch or
                            // decryption failure leaves the fido key in place.
                            keyStoreService.deleteSymmetricKey(category, "fidoKey");
                        } catch (CryptoException ce) {
                            throw new PatternNotMatchException("패턴 불일치");
                        }
                    } else {
                        throw new PatternNotExistException("패턴 암호화키(alias=" + alias + ") 미존재");
                    }
                }
            } catch (UnsupportedEncodingException e) {
                CommonRepository.getLogUtil().error("패턴 해지중 오류 발생", e);
                throw new UnprocessableEnvironmentException("알고리즘 미지원 - " + e.getMessage());
            }
        }
        return true;
    }

    @Override
    protected void recycle() {
        // Zeroes the copies of the salt and drawn values and drops references.
        this.keyStoreService = null;
        this.category = null;
        if (authKeySalt != null) {
            Arrays.fill(authKeySalt, (byte) 0);
        }
        if (userDrawValues != null) {
            Arrays.fill(userDrawValues, (byte) 0);
        }
        this.useMode = null;
        this.oldCategory = null;
        super.recycle();
    }
    //endregion
}
