/*
 * Checks a drawn pattern against the copy stored for one organ and service code pair and, on a
 * match, returns an auth token as bytes. The constructor copies the salt and drawn values and
 * builds two key namespaces, inject supplies the KeyStoreService that process relies on, and
 * recycle wipes the copies afterwards. In "dotp" mode process decrypts a stored random value and
 * the stored pattern, compares, and builds the token. Any other mode first tries a legacy key
 * whose name is derived from the pattern, then falls back to the same decrypt-and-compare flow
 * under fido names.
 */
package org.alvivik.mobile.authenticator.domain.task;

import android.content.Context;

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

public class PatternAuthTask extends Task<byte[]> {

    //region M E M B E R
    private String useMode;
    /**
     * Legacy namespace without the mode prefix, e.g. organCode "A1" and svcCode "S2" give "A1_S2";
     * only the non-dotp path consults it.
     */
    private String oldCategory;
    /**
     * Mode-prefixed namespace, e.g. "dotp_A1_S2"; it is also the prefix of preference names, which
     * are appended with no separator, giving "dotp_A1_S2patternDotpToken".
     */
    private String category;
    private String organCode;
    private Context context;
    private byte[] authKeySalt;
    private byte[] userDrawValues;
    private KeyStoreService keyStoreService;
    /**
     * When true, a failure that reaches the generic handlers in process clears the symmetric keys
     * of the namespace in use before the exception is rethrown.
     */
    private boolean cleanOnFailure = false;
    //endregion

    //region C O N S T R U C T O R
    public PatternAuthTask(Context context, String useMode, String organCode, String svcCode, byte[] authKeySalt, byte[] userDrawValues, boolean cleanOnFailure, OnTaskFinishListener<byte[]> listener) {
        super(listener);
        this.context = context;
        this.useMode = useMode;
        this.oldCategory = organCode + "_" + svcCode;
        this.category = useMode + "_" + organCode + "_" + svcCode;
        this.organCode = organCode;
        // Defensive copies, so the zeroing in recycle touches only the task's own arrays and never
        // the caller's; a null argument fails here with NullPointerException.
        this.authKeySalt = new byte[authKeySalt.length];
        System.arraycopy(authKeySalt, 0, this.authKeySalt, 0, authKeySalt.length);
        this.userDrawValues = new byte[userDrawValues.length];
        System.arraycopy(userDrawValues, 0, this.userDrawValues, 0, userDrawValues.length);
        this.cleanOnFailure = cleanOnFailure;
    }
    //endregion

    //region O V E R R I D E   B Y   T A S K
    @Override
    public void inject(HashMap extra) {
        // process dereferences this service on every path, so inject must run before process; a
        // map value of another type fails this cast.
        this.keyStoreService = (KeyStoreService) extra.get("KeyStoreService");
    }

    @Override
    protected byte[] process() throws IllegalImplementException, UnprocessableEnvironmentException, CryptoException, PatternNotExistException, PatternNotMatchException {
        // Fresh copies go to the key-derivation helpers, so whatever they do to their arguments
        // leaves the fields intact for the later comparison and token step.
        byte[][] buffers = new byte[2][];
        buffers[0] = new byte[authKeySalt.length];
        buffers[1] = new byte[userDrawValues.length];
        System.arraycopy(authKeySalt, 0, buffers[0], 0, authKeySalt.length);
        System.arraycopy(userDrawValues, 0, buffers[1], 0, userDrawValues.length);
        // Only the exact string "dotp" selects this branch; because the literal is the receiver, a
        // null or any other mode falls to the fido/legacy branch without an exception.
        if ("dotp".equals(useMode)) {
            // Used only in the not-found message.
            String alias = category + "_dotpKey";
            if (keyStoreService.existKey(category, "dotpKey")) {
                // Key derived from the salt and the drawn values; a different drawing gives a
                // different key, so the inner decryption either fails or yields a value that does
                // not match.
                SecretKeySpec secretKey = new SecretKeySpec(AuthenticatorCryptoUtil.makeAesKey(buffers), CryptoPreferences.getSymmetricAlgorithm());
                SecretKey pwdSecretKey = keyStoreService.getSymmetricKey(category, "dotpKey");

                // randomValue 를 복호화 한다
                String randomValuePreference = keyStoreService.getPreference(category + "patternDotpDvcToken");
                byte[] randomValueCipher = StringUtil.hexStringToByteArray(randomValuePreference);
                AuthenticatorDebug.print("[getPreference: " + category + "patternDotpDvcToken: " + randomValuePreference + "]");
                String randomValue = null;
                try {
                    // Two layers are peeled: first with the keystore key, then with the
                    // pattern-derived key, so the stored value must have been encrypted in the
                    // reverse order.
                    byte[] randomValuePlain = CryptoUtil.symmetricDecrypt(secretKey, CryptoUtil.symmetricDecrypt(pwdSecretKey, randomValueCipher));
                    randomValue = new String(randomValuePlain, CommonPreferences.getEncoding());

                    AuthenticatorDebug.print("[randomValue: ******]");

                    String patternValuePreference = keyStoreService.getPreference(category + "patternDotpToken");
                    byte[] patternValueCipher = StringUtil.hexStringToByteArray(patternValuePreference);
                    AuthenticatorDebug.print("[getPreference: " + category + "patternDotpToken: " + patternValuePreference + "]");
                    byte[] patternValuePlain = CryptoUtil.symmetricDecrypt(secretKey, CryptoUtil.symmetricDecrypt(pwdSecretKey, patternValueCipher));
                    AuthenticatorDebug.print("[userDrawValue: ******]");
                    AuthenticatorDebug.print("[patternValue: ******]");
                    // The decrypted stored pattern must equal the drawn bytes exactly, length
                    // included.
                    if (Arrays.equals(userDrawValues, patternValuePlain)) {
                        return AuthenticatorCryptoUtil.makeAuthToken(context, randomValue, userDrawValues);
                    } else {
                        // This throw happens inside the try, so it passes through the generic
                        // handler below and, with cleanOnFailure, clears the keys; the exception
                        // thrown from the CryptoException handler does not, because a catch clause
                        // never catches what its sibling throws.
                        throw new PatternNotMatchException("패턴 불일치");
                    }
                } catch (CryptoException ce) {
                    throw new PatternNotMatchException("패턴 불일치");
                } catch (UnsupportedEncodingException ue) {
                    if (cleanOnFailure) {
                        keyStoreService.cleanSymmetricKey(category);
                    }
                    CommonRepository.getLogUtil().error("패턴 인증중 오류 발생", ue);
                    throw new UnprocessableEnvironmentException("알고리즘 미지원 - " + ue.getMessage());
                } catch (Exception e) {
                    if (cleanOnFailure) {
                        keyStoreService.cleanSymmetricKey(category);
                    }
                    throw e;
                }
            } else {
                // Thrown outside the try, so a missing key never triggers cleanup in dotp mode.
                throw new PatternNotExistException("패턴 암호화키(alias=" + alias + ") 미존재");
            }
        } else {
            // Declared before the try so the handlers below can pick the namespace to clear; it
            // stays false if makeAuthKey or the encoding step throws, and then category is the one
            // cleared.
            boolean oldAlgorithm = false;
            try {
                String userDrawValue = new String(AuthenticatorCryptoUtil.makeAuthKey(buffers), CommonPreferences.getEncoding());
                // The legacy check is the key name itself: a key exists under oldCategory only for
                // the derived value used when it was stored, so no comparison step follows.
                oldAlgorithm = keyStoreService.existKey(oldCategory, userDrawValue);
                if (oldAlgorithm) {
                    AuthenticatorDebug.print("[기존 인증 알고리즘 key 존재: " + oldCategory + ", 사용자가 입력한 패턴: " + oldCategory + "_" + userDrawValue + "]");
                    SecretKey pwdSecretKey = keyStoreService.getSymmetricKey(oldCategory, userDrawValue);
                    byte[] cipher = StringUtil.hexStringToByteArray(keyStoreService.getPreference(oldCategory + "patternFidoToken"));
                    // The legacy path returns the decrypted stored token directly instead of
                    // building one with makeAuthToken.
                    return CryptoUtil.symmetricDecrypt(pwdSecretKey, cipher);
                } else {
                    AuthenticatorDebug.print("[기존 인증 알고리즘 key 존재하지 않음: " + oldCategory + "_" + userDrawValue + "]");
                    String alias = category + "_fidoKey";
                    if (keyStoreService.existKey(category, "fidoKey")) {
                        SecretKeySpec secretKey = new SecretKeySpec(AuthenticatorCryptoUtil.makeAesKey(buffers), CryptoPreferences.getSymmetricAlgorithm());
                        SecretKey pwdSecretKey = keyStoreService.getSymmetricKey(category, "fidoKey");
                        // randomValue 를 복호화 한다
                        String randomValuePreference = keyStoreService.getPreference(category + "patternFidoDvcToken");
                        byte[] randomValueCipher = StringUtil.hexStringToByteArray(randomValuePreference);
                        AuthenticatorDebug.print("[getPreference: " + category + "patternFidoDvcToken: " + randomValuePreference + "]");
                        String randomValue = null;
                        try {
                            byte[] randomValuePlain = CryptoUtil.symmetricDecrypt(secretKey, CryptoUtil.symmetricDecrypt(pwdSecretKey, randomValueCipher));
                            randomValue = new String(randomValuePlain, CommonPreferences.getEncoding());

                            AuthenticatorDebug.print("[randomValue: ******]");

                            String patternValuePreference = keyStoreService.getPreference(category + "patternFidoToken");
                            byte[] patternValueCipher = StringUtil.hexStringToByteArray(patternValuePreference);
                            AuthenticatorDebug.print("[getPreference: " + category + "patternFidoToken: " + patternValuePreference + "]");

                            byte[] patternValuePlain = CryptoUtil.symmetricDecrypt(secretKey, CryptoUtil.symmetricDecrypt(pwdSecretKey, patternValueCipher));
                            AuthenticatorDebug.print("[userDrawValue: ******]");
                            AuthenticatorDebug.print("[patternValue: ******]");
                            if (Arrays.equals(userDrawValues, patternValuePlain)) {
                                return AuthenticatorCryptoUtil.makeAuthToken(context, randomValue, userDrawValues);
                            } else {
                                throw new PatternNotMatchException("패턴 불일치");
                            }
                        } catch (CryptoException ce) {
                            // Unlike dotp mode, this throw, the mismatch above and the missing-key
                            // throw below all lie inside the outer try, so each reaches the outer
                            // generic handler and clears keys when cleanOnFailure is set.
                            throw new PatternNotMatchException("패턴 불일치");
                        }
                    } else {
                        throw new PatternNotExistException("패턴 암호화키(alias=" + alias + ") 미존재");
                    }
                }
            } catch (UnsupportedEncodingException ue) {
                if (cleanOnFailure) {
                    if (oldAlgorithm) {
                        keyStoreService.cleanSymmetricKey(oldCategory);
                    } else {
                        keyStoreService.cleanSymmetricKey(category);
                    }
                }
                CommonRepository.getLogUtil().error("패턴 인증중 오류 발생", ue);
                throw new UnprocessableEnvironmentException("알고리즘 미지원 - " + ue.getMessage());
            } catch (Exception e) {
                // Clears the namespace that matches the path taken, then rethrows the original
                // exception unchanged.
                if (cleanOnFailure) {
                    if (oldAlgorithm) {
                        keyStoreService.cleanSymmetricKey(oldCategory);
                    } else {
                        keyStoreService.cleanSymmetricKey(category);
                    }
                }
                throw e;
            }
        }
    }


    @Override
    protected void recycle() {
        // Zeroes the salt and drawn-value copies and drops every reference, so the task keeps no
        // pattern data once recycled.
        this.keyStoreService = null;
        this.category = null;
        this.organCode = null;
        if (authKeySalt != null) {
            Arrays.fill(authKeySalt, (byte) 0);
        }
        if (userDrawValues != null) {
            Arrays.fill(userDrawValues, (byte) 0);
        }
        this.context = null;
        this.useMode = null;
        this.oldCategory = null;
        super.recycle();
    }
    //endregion
}
