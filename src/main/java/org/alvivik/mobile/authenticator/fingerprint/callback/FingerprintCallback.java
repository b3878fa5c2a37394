package org.alvivik.mobile.authenticator.fingerprint.callback;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

import org.alvivik.mobile.CommonRepository;
import org.alvivik.mobile.authenticator.fingerprint.FingerManager;
import org.alvivik.mobile.authenticator.fingerprint.data.FingerprintKeyStore;
import org.alvivik.mobile.authenticator.fingerprint.ui.FingerprintDialog;
import org.alvivik.mobile.authenticator.fingerprint.util.FingerprintCryptoUtil;
import org.alvivik.mobile.data.source.SharedPreferenceDAO;
import org.alvivik.mobile.util.StringUtil;

/**
 * 지문 인증 결과를 처리하고 FingerManager.sendHandleMessage 로 결과 코드를 보낸다.
 * <pre>
 * reg   : 인증 토큰(secureValue 의 16진수 또는 새 난수)을 암호화하여 저장, "000" + 토큰
 * auth  : 저장된 토큰을 복호화, "000" + 토큰
 * deReg : 키와 저장된 토큰 삭제, "000"
 * sign, rsaDec : 인증된 Signature/Cipher 를 obj 로 전달, "000"
 * 취소 "010", 시도 횟수 초과 "011"(일시) / "012"(영구), 그 외 오류 "399"
 * </pre>
 */
public class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
    private static CancellationSignal cancellationSignal;

    private final Context context;
    private final String mode;
    private byte[] secureValue;

    public FingerprintCallback(Context context, String mode) {
        this.context = context;
        this.mode = mode;
    }

    public void setSecureValue(byte[] secureValue) {
        this.secureValue = secureValue;
    }

    public void startAuth(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
        FingerManager.setUserCancel(false);
        cancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public static void cancelAuthenticate() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        cancellationSignal = null;
        FingerprintManager.CryptoObject cryptoObject = result.getCryptoObject();
        SharedPreferenceDAO preferences = FingerManager.getSharedPreferenceDAO();
        try {
            if ("reg".equals(mode)) {
                String token = secureValue != null ? StringUtil.byteArrayToHexString(secureValue) : FingerprintCryptoUtil.makeRandom();
                Cipher cipher = cryptoObject.getCipher();
                byte[] encrypted = cipher.doFinal(token.getBytes(StandardCharsets.UTF_8));
                preferences.edit(FingerManager.getKeyStoreIvName(), StringUtil.byteArrayToHexString(cipher.getIV()));
                preferences.edit(FingerManager.getSharedPreferenceKeyName(), StringUtil.byteArrayToHexString(encrypted));
                FingerManager.sendHandleMessage("000", token, null);
            } else if ("auth".equals(mode) || "deReg".equals(mode)) {
                byte[] encrypted = StringUtil.hexStringToByteArray(preferences.read(FingerManager.getSharedPreferenceKeyName(), ""));
                String token = new String(cryptoObject.getCipher().doFinal(encrypted), StandardCharsets.UTF_8);
                if ("auth".equals(mode)) {
                    FingerManager.sendHandleMessage("000", token, null);
                } else {
                    FingerprintKeyStore.deleteKey(FingerManager.getKeyStoreKeyName());
                    preferences.remove(FingerManager.getSharedPreferenceKeyName());
                    preferences.remove(FingerManager.getKeyStoreIvName());
                    FingerManager.sendHandleMessage("000", null, null);
                }
            } else if ("sign".equals(mode)) {
                FingerManager.sendHandleMessage("000", null, cryptoObject.getSignature(), null);
            } else {
                FingerManager.sendHandleMessage("000", null, cryptoObject.getCipher(), null);
            }
        } catch (Exception e) {
            CommonRepository.getLogUtil().error("[KFTC Fingerprint] " + mode + " 처리 실패", e);
            FingerManager.sendHandleMessage("399", null, e.getMessage());
        }
    }

    @Override
    public void onAuthenticationFailed() {
        CommonRepository.getLogUtil().info("[KFTC Fingerprint] 지문 불일치");
        FingerprintDialog.changeFingerImgFail();
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        cancellationSignal = null;
        if (FingerManager.getUserCancel() || errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED
                || errorCode == FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED) {
            FingerManager.sendHandleMessage("010", null, null);
        } else if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            FingerprintDialog.changeFingerImgLock();
            FingerManager.sendHandleMessage("011", null, String.valueOf(errString));
        } else if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT) {
            FingerprintDialog.changeFingerImgLock();
            FingerManager.sendHandleMessage("012", null, String.valueOf(errString));
        } else {
            FingerManager.sendHandleMessage("399", null, String.valueOf(errString));
        }
    }
}
