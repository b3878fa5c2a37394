/*
 * Derives short keys and a device-bound token by hashing byte inputs twice with SHA-256.
 * makeAuthKey and makeAesKey join their input arrays in order, hash the result twice, turn the
 * digest into hex text and keep fixed slices of that text. Those slices are returned as bytes in
 * the encoding from CommonPreferences. makeAuthToken hashes the device's ANDROID_ID, picks eight
 * bytes of it as a digit string directs, appends them to a pattern and returns the raw double
 * hash. Encoding failures are logged and rethrown as UnprocessableEnvironmentException.
 */
package org.alvivik.mobile.authenticator.util;

import android.content.Context;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.alvivik.mobile.CommonPreferences;
import org.alvivik.mobile.CommonRepository;
import org.alvivik.mobile.authenticator.AuthenticatorDebug;
import org.alvivik.mobile.cryptoutil.util.CryptoUtil;
import org.alvivik.mobile.exception.UnprocessableEnvironmentException;
import org.alvivik.mobile.util.StringUtil;

public class  AuthenticatorCryptoUtil {

	/**
	 * Returns six characters: the first three and the last three decimal digits of the hex digest,
	 * so the order of the inputs changes the result. An empty outer array hashes zero bytes, and a
	 * null inner array throws NullPointerException in the length loop.
	 */
	public static byte[] makeAuthKey(byte[][] baInput) throws UnprocessableEnvironmentException {
		int len = 0;
		for (byte[] baBuf : baInput)
			len += baBuf.length;

		byte[] baTemp = new byte[len];
		// The counter is reset so that it now marks where each array is written in the joined
		// buffer.
		len = 0;
		for (byte[] baBuf : baInput) {
			System.arraycopy(baBuf, 0, baTemp, len, baBuf.length);
			len += baBuf.length;
		}

		byte[] tmpAuthKey;
		String HexAuthKey = null;
		String hexBaseOnlyNumber = null;
		String AuthKey = null;
		try{
			tmpAuthKey = CryptoUtil.sha256(CryptoUtil.sha256(baTemp));
			HexAuthKey = StringUtil.byteArrayToHexString(tmpAuthKey);
			// keep only the decimal digits of the hex string
			hexBaseOnlyNumber = HexAuthKey.replaceAll("[A-Za-z]","");
			// For digits-only text "1234567890" this gives "123" + "890" = "123890". With fewer
			// than three digits substring throws, and with fewer than six the two slices overlap.
			AuthKey = hexBaseOnlyNumber.substring(0, 3) + hexBaseOnlyNumber.substring(hexBaseOnlyNumber.length()-3);
			return AuthKey.getBytes(CommonPreferences.getEncoding());
		}catch(UnsupportedEncodingException e) {
			CommonRepository.getLogUtil().error("인증키 생성 수행중 오류 발생", e);
			throw new UnprocessableEnvironmentException("인코딩(encoding="+CommonPreferences.getEncoding()+") 미지원" + " - " + e.getMessage());
		}
	}

	public static byte[] makeAesKey(byte[][] baInput) throws UnprocessableEnvironmentException {
		int len = 0;
		for (byte[] baBuf : baInput)
			len += baBuf.length;

		byte[] baTemp = new byte[len];
		len = 0;
		for (byte[] baBuf : baInput) {
			System.arraycopy(baBuf, 0, baTemp, len, baBuf.length);
			len += baBuf.length;
		}
		byte[] tmpAesKey;
		String HexAesKey = null;
		String AesKey = null;
		
		try{
			tmpAesKey = CryptoUtil.sha256(CryptoUtil.sha256(baTemp));
			HexAesKey = StringUtil.byteArrayToHexString(tmpAesKey);
			// Keeps the first 16 and the last 16 hex characters, giving a 32-character key string
			// whose encoded bytes are returned.
			AesKey = HexAesKey.substring(0, 16) + HexAesKey.substring(HexAesKey.length()-16);
			AuthenticatorDebug.print("[AES key: " + AesKey + "]");
			return AesKey.getBytes(CommonPreferences.getEncoding());
		}catch(UnsupportedEncodingException e) {
			CommonRepository.getLogUtil().error("AES키 생성 수행중 오류 발생", e);
			throw new UnprocessableEnvironmentException("인코딩(encoding="+CommonPreferences.getEncoding()+") 미지원" + " - " + e.getMessage());
		}
	}

	public static byte[] makeAuthToken(Context context, String iPos, byte[] baPattern) throws UnprocessableEnvironmentException {
		// If ANDROID_ID comes back null, getBytes below throws NullPointerException.
		String deviceInfo = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		byte[] hashDeviceInfo = null;
		try {
			hashDeviceInfo = CryptoUtil.sha256(deviceInfo.getBytes(CommonPreferences.getEncoding()));
			AuthenticatorDebug.print("[deviceInfo: " + deviceInfo +
								  ", hashDeviceInfo: " + StringUtil.byteArrayToHexString(hashDeviceInfo) +
								  ", length(hashDeviceInfo): " + hashDeviceInfo.length + "]");
		}catch(UnsupportedEncodingException e) {
			CommonRepository.getLogUtil().error("기기정보 해시값 생성 수행중 오류 발생", e);
			throw new UnprocessableEnvironmentException("인코딩(encoding="+CommonPreferences.getEncoding()+") 미지원" + " - " + e.getMessage());
		}

		byte[] baSelectedDeviceInfo = new byte[8];
		Arrays.fill(baSelectedDeviceInfo, (byte)0x00);

		// each digit of iPos picks one byte out of the matching 4-byte block of the hash
		for (int i = 0; i < 8; i++) {
			// iPos needs at least eight digit characters, each read as 0 to 9. For example, iPos
			// "01230123" picks hash indexes 0, 5, 10, 15, 16, 21, 26 and 31. A non-digit throws
			// NumberFormatException. A digit above 3 in the last place reaches past the 32-byte
			// hash and throws ArrayIndexOutOfBoundsException.
			int selectedPos = (4 * i) + Integer.parseInt(iPos.charAt(i)+"");
			baSelectedDeviceInfo[i] = hashDeviceInfo[selectedPos];
		}

		AuthenticatorDebug.print("[selectedDeviceInfo: " + StringUtil.byteArrayToHexString(baSelectedDeviceInfo) + "]");

		// The pattern bytes come first and the eight selected bytes last, so the token changes
		// with either the pattern or the device.
		byte[] baInputAuthToken = new byte[baPattern.length+8];
		System.arraycopy(baPattern, 0, baInputAuthToken, 0, baPattern.length);
		System.arraycopy(baSelectedDeviceInfo, 0, baInputAuthToken, baPattern.length, 8);
		AuthenticatorDebug.print("[pattern || selectedDeviceInfo: " + StringUtil.byteArrayToHexString(baInputAuthToken) + "]");

		byte[] authToken = CryptoUtil.sha256(CryptoUtil.sha256(baInputAuthToken));
		AuthenticatorDebug.print("[authToken: " + StringUtil.byteArrayToHexString(authToken) + "]");

		return authToken;
	}
}
