/*
 * Registers a drawn pattern. An AES key is derived from the salt and the drawn values, and an
 * 8-digit random value is generated. The random value and the drawn values are each encrypted
 * twice, first with the derived key and then with a key-store key, and saved as hex preferences.
 * The method then returns an auth token built from the random value and the drawn values. useMode
 * picks the branch: "dotp" uses the "dotpKey" alias and the Dotp preference names, while any other
 * value uses "fidoKey" and the Fido names and first clears an existing key stored under the raw
 * category. inject must supply the KeyStoreService before process runs, and recycle wipes the
 * task's copies afterwards.
 */
package org.alvivik.mobile.authenticator.domain.task;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.alvivik.mobile.CommonPreferences;
import org.alvivik.mobile.CommonRepository;
import org.alvivik.mobile.authenticator.AuthenticatorDebug;
import org.alvivik.mobile.authenticator.data.service.KeyStoreService;
import org.alvivik.mobile.authenticator.util.AuthenticatorCryptoUtil;
import org.alvivik.mobile.cryptoutil.CryptoPreferences;
import org.alvivik.mobile.cryptoutil.exception.CryptoException;
import org.alvivik.mobile.cryptoutil.util.CryptoUtil;
import org.alvivik.mobile.domain.task.OnTaskFinishListener;
import org.alvivik.mobile.domain.task.Task;
import org.alvivik.mobile.exception.IllegalImplementException;
import org.alvivik.mobile.exception.UnprocessableEnvironmentException;
import org.alvivik.mobile.util.StringUtil;

public class PatternRegTask extends Task<byte[]> {
	private String					useMode;
	private Context					context;
	/**
	 * oldCategory keeps the category as passed, while category gets the mode as a prefix. For
	 * example, useMode "dotp" and category "main" give "dotp_main", which begins every preference
	 * name that process writes.
	 */
	private String					oldCategory;
	private String					category;
	private byte[]					authKeySalt;
	private byte[]					userDrawValues;
	
	private KeyStoreService			keyStoreService;
	
	public PatternRegTask(Context context, String useMode, String category, byte[] authKeySalt, byte[] userDrawValues, OnTaskFinishListener<byte[]> listener) {
		super(listener);
		
		this.context = context;
		
		this.useMode = useMode;
		this.oldCategory = category;
		this.category = useMode + "_" + category;
		
		// Both arrays are copied, so the zero-fill in recycle wipes only the task's own copies and
		// never the caller's arrays. A null array fails here with a NullPointerException.
		this.authKeySalt = new byte[authKeySalt.length];
		System.arraycopy(authKeySalt, 0, this.authKeySalt, 0, authKeySalt.length);
		
		this.userDrawValues = new byte[userDrawValues.length];
		System.arraycopy(userDrawValues, 0, this.userDrawValues, 0, userDrawValues.length);
	}
	
	@Override
	public void inject(HashMap injectComponentMap) {
		
		// The service is looked up by the literal key "KeyStoreService". A missing entry leaves
		// the field null, and process then fails at its first key-store call.
		this.keyStoreService = (KeyStoreService) injectComponentMap.get("KeyStoreService");
	}
	
	@Override
	protected byte[] process() throws IllegalImplementException, UnprocessableEnvironmentException, CryptoException {
		
		// params holds fresh copies in a fixed order, salt first and drawn values second. The
		// key-derivation helpers receive this array, not the fields.
		byte[][] params = new byte[2][];
		
		params[0] = new byte[authKeySalt.length];
		
		params[1] = new byte[userDrawValues.length];
		
		System.arraycopy(authKeySalt, 0, params[0], 0, authKeySalt.length);
		System.arraycopy(userDrawValues, 0, params[1], 0, userDrawValues.length);
		
		// A null useMode, or any value other than "dotp", takes the else branch.
		if ("dotp".equals(useMode) == true) {
			
			byte[] aesKey = AuthenticatorCryptoUtil.makeAesKey(params);
			
			SecretKeySpec keySpec = new SecretKeySpec(aesKey, CryptoPreferences.getSymmetricAlgorithm());
			
			SecureRandom secureRandom = new SecureRandom();
			String randomValue = "";
			
			// Each nextInt(4) appends one digit from 0 to 3, so the value is always 8 characters
			// long, for example "30121203".
			for (int i = 0; i < 8; i++) {
				randomValue += secureRandom.nextInt(4);
			}
			
			AuthenticatorDebug.print("[randomValue: " + randomValue + "]");
			
			try {
				
				// The random value's bytes are encrypted with the pattern-derived key first, and
				// that ciphertext is then encrypted with the key-store key.
				byte[] encryptRandomValue = CryptoUtil.symmetricEncrypt(keySpec, randomValue.getBytes(CommonPreferences.getEncoding()));
				
				// The key-store key is set under the prefixed category with the alias "dotpKey".
				// The returned key is the outer layer for both tokens stored below.
				SecretKey dvcKeySecretKey = keyStoreService.setSymmetricKey(context, category, "dotpKey");
				
				byte[] dotpDvcTokenByte = CryptoUtil.symmetricEncrypt(dvcKeySecretKey, encryptRandomValue);
				keyStoreService.setPreference(category + "patternDotpDvcToken", StringUtil.byteArrayToHexString(dotpDvcTokenByte));
				
				String key = category + "patternDotpDvcToken";
				String value = StringUtil.byteArrayToHexString(dotpDvcTokenByte);
				
				AuthenticatorDebug.print("[setPreference: " + key + ": " + value + "]");
				
				// The drawn values get the same two layers and are stored under category +
				// "patternDotpToken".
				byte[] encryptUserDrawValue = CryptoUtil.symmetricEncrypt(keySpec, userDrawValues);
				byte[] dotpTokenByte = CryptoUtil.symmetricEncrypt(dvcKeySecretKey, encryptUserDrawValue);
				keyStoreService.setPreference(category + "patternDotpToken", StringUtil.byteArrayToHexString(dotpTokenByte));
				
				AuthenticatorDebug.print("[userDrawValue: " + StringUtil.byteArrayToHexString(userDrawValues) + "]");
				key = category + "patternDotpToken";
				value = StringUtil.byteArrayToHexString(dotpTokenByte);
				
				AuthenticatorDebug.print("[setPreference: " + key + ": " + value + "]");
				
				// The returned token is built from the same random value whose encrypted form was
				// just stored.
				return AuthenticatorCryptoUtil.makeAuthToken(context, randomValue, userDrawValues);
				
			} catch (UnsupportedEncodingException e) {
				// This exception can only come from the charset named by
				// CommonPreferences.getEncoding(). It is logged and rethrown as
				// UnprocessableEnvironmentException.
				CommonRepository.getLogUtil().error("패턴 등록중 오류 발생", e);
				throw new UnprocessableEnvironmentException("알고리즘 미지원 - " + e.getMessage());
			}
			
		} else {
			try {
				
				byte[] authKeyByte = AuthenticatorCryptoUtil.makeAuthKey(params);
				// authKey is the derived key decoded with the configured encoding. Here it is used
				// only for the existence check.
				String authKey = new String(authKeyByte, CommonPreferences.getEncoding());
				
				//기존 인증 알고리즘 key가 저장되어 있을 경우 제거
				if (keyStoreService.existKey(oldCategory, authKey) == true) {
					AuthenticatorDebug.print("[기존 인증 알고리즘 key 존재: " + oldCategory + ", 사용자가 입력한 패턴: " + oldCategory + "_" + authKey + ", " + oldCategory + "로 시작하는 기존 인증 알고리즘 key를 제거함]");
					// The check and the cleanup use oldCategory, without the mode prefix, whereas
					// the key and preferences created below use the prefixed category.
					keyStoreService.cleanSymmetricKey(oldCategory);
				}
				
				byte[] aesKey = AuthenticatorCryptoUtil.makeAesKey(params);
				
				SecretKeySpec keySpec = new SecretKeySpec(aesKey, CryptoPreferences.getSymmetricAlgorithm());
				
				SecureRandom secureRandom = new SecureRandom();
				String randomValue = "";
				
				for (int i = 0; i < 8; i++) {
					randomValue += secureRandom.nextInt(4);
				}
				
				AuthenticatorDebug.print("[randomValue: " + randomValue + "]");
				
				byte[] encryptRandomValue = CryptoUtil.symmetricEncrypt(keySpec, randomValue.getBytes(CommonPreferences.getEncoding()));
				
				// This branch uses the "fidoKey" alias and writes patternFidoDvcToken and
				// patternFidoToken under the prefixed category.
				SecretKey dvcKeySecretKey = keyStoreService.setSymmetricKey(context, category, "fidoKey");
				
				byte[] fidoDvcTokenByte = CryptoUtil.symmetricEncrypt(dvcKeySecretKey, encryptRandomValue);
				keyStoreService.setPreference(category + "patternFidoDvcToken", StringUtil.byteArrayToHexString(fidoDvcTokenByte));
				
				String key = category + "patternFidoDvcToken";
				String value = StringUtil.byteArrayToHexString(fidoDvcTokenByte);
				
				CommonRepository.getLogUtil().info("[setPreference: " + key + ": " + value + "]");
				
				byte[] encryptUserDrawValue = CryptoUtil.symmetricEncrypt(keySpec, userDrawValues);
				byte[] dotpTokenByte = CryptoUtil.symmetricEncrypt(dvcKeySecretKey, encryptUserDrawValue);
				keyStoreService.setPreference(category + "patternFidoToken", StringUtil.byteArrayToHexString(dotpTokenByte));
				
				AuthenticatorDebug.print("[userDrawValue: " + StringUtil.byteArrayToHexString(userDrawValues) + "]");
				key = category + "patternFidoToken";
				value = StringUtil.byteArrayToHexString(dotpTokenByte);
				
				AuthenticatorDebug.print("[setPreference: " + key + ": " + value + "]");
				
				return AuthenticatorCryptoUtil.makeAuthToken(context, randomValue, userDrawValues);
				
			} catch (UnsupportedEncodingException e) {
				CommonRepository.getLogUtil().error("패턴 등록중 오류 발생", e);
				throw new UnprocessableEnvironmentException("알고리즘 미지원 - " + e.getMessage());
			}
		}
	}
	
	@Override
	protected void recycle() {
		// After this, process cannot run again because the service is null and the arrays hold
		// only zeros.
		this.keyStoreService = null;
		this.context = null;
		this.category = null;
		
		// Zero-filling overwrites the salt and drawn values in memory instead of just dropping the
		// references.
		if (authKeySalt != null) {
			Arrays.fill(authKeySalt, (byte) 0x00);
		}
		if (userDrawValues != null) {
			Arrays.fill(userDrawValues, (byte) 0x00);
		}
		
		this.useMode = null;
		this.oldCategory = null;
		
		super.recycle();
	}
	
}
