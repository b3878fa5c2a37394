/*
 * Derives byte tokens and random values by applying SHA-256 twice. makeAuthToken hashes the
 * device's ANDROID_ID and uses the digits of a pattern to pick 8 bytes from that hash. It appends
 * those bytes to the given phrase bytes and double-hashes the result into a 32-byte token.
 * makeRandom draws 12 characters from a 36-character alphabet and returns the hex form of their
 * double hash. The local sha256 overloads build a new MessageDigest on each call and wrap a
 * missing algorithm in FingerprintException.
 */
package org.alvivik.mobile.authenticator.fingerprint.util;

import android.content.Context;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import org.alvivik.mobile.CommonPreferences;
import org.alvivik.mobile.CommonRepository;
import org.alvivik.mobile.authenticator.fingerprint.exception.FingerprintException;
import org.alvivik.mobile.cryptoutil.util.CryptoUtil;
import org.alvivik.mobile.exception.UnprocessableEnvironmentException;
import org.alvivik.mobile.util.StringUtil;

public class FingerprintCryptoUtil {
	public static byte[] makeAuthToken(Context context, String pattern, byte[] b64PatternPhrase) throws UnprocessableEnvironmentException {
		// The same device always yields the same ANDROID_ID, so the token depends only on the
		// device, the pattern and the phrase.
		String deviceInfo = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		try {

			// 기기정보 해시값 생성
			byte[] bHashDeviceInfo = CryptoUtil.sha256(deviceInfo.getBytes(CommonPreferences.getEncoding()));
			String hashDeviceInfo = StringUtil.byteArrayToHexString(bHashDeviceInfo);
			CommonRepository.getLogUtil().info("[deviceInfo: " + deviceInfo + ", hashDeviceInfo: " + hashDeviceInfo + ", length(hashDeviceInfo): " + bHashDeviceInfo.length + "]");

			// 기기정보 해시값의 i번째 4바이트 구간에서 패턴의 i번째 숫자로 byte를 선택 = selectedDeviceInfo
			byte[] bSelectedDeviceInfo = new byte[8];
			Arrays.fill(bSelectedDeviceInfo, (byte)0);
			for(int i=0; i<8; i++) {
				// Each character of the pattern must be a digit, and there must be at least 8 of
				// them; otherwise parseInt or charAt throws. Digit i picks a byte at offset i*4
				// into the 32-byte hash. For example, "01230123" picks bytes 0, 5, 10, 15, 16, 21,
				// 26 and 31. In the last position the digit must be 3 or less, or the index passes
				// 31 and throws ArrayIndexOutOfBoundsException.
				bSelectedDeviceInfo[i] = bHashDeviceInfo[(i * 4) + Integer.parseInt("" + pattern.charAt(i))];
			}
			CommonRepository.getLogUtil().info("[selectedDeviceInfo: length=" + bSelectedDeviceInfo.length + "]");

			// AuthToken : Sha256( Sha256( pattern || selectedDeviceInfo ) )
			byte[] bAuthToken = new byte[b64PatternPhrase.length + bSelectedDeviceInfo.length];
			// The phrase bytes come first and the 8 selected bytes follow, so the input is the
			// phrase length plus 8 bytes long.
			System.arraycopy(b64PatternPhrase, 0, bAuthToken, 0, b64PatternPhrase.length);
			System.arraycopy(bSelectedDeviceInfo, 0, bAuthToken, b64PatternPhrase.length, bSelectedDeviceInfo.length);
			CommonRepository.getLogUtil().info("[pattern || selectedDeviceInfo: length=" + bAuthToken.length + "]");

			// 2CHASH 후 반환
			bAuthToken = CryptoUtil.sha256(CryptoUtil.sha256(bAuthToken));
			CommonRepository.getLogUtil().info("[authToken: length=" + bAuthToken.length + "]");
			return bAuthToken;

		} catch (UnsupportedEncodingException e) {
			CommonRepository.getLogUtil().error("기기정보 해시값 생성 수행중 오류 발생", e);
			throw new UnprocessableEnvironmentException("인코딩(encoding=" + CommonPreferences.getEncoding() + ") 미지원 - " + e.getMessage());
		}
	}

	public static String makeRandom() throws FingerprintException {
		// 12자리 Random값 생성
		SecureRandom secureRan = new SecureRandom();
		int randomLength = 12;
		StringBuilder buf = new StringBuilder(randomLength);
		for (int i = 0 ; i < randomLength ; i++) {
			// Each character is drawn uniformly by SecureRandom from digits and uppercase letters,
			// 36 in all.
			buf.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(secureRan.nextInt("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".length())));
		}
		// getBytes uses the platform default charset here, unlike makeAuthToken, which uses the
		// configured encoding.
		byte[] randomBuf = buf.toString().getBytes();
		// 생성된값 해시 2CHASH
		return StringUtil.byteArrayToHexString(sha256(sha256(randomBuf)));
	}

	public static byte[] sha256(String data) throws FingerprintException {
		// Converts with the platform default charset.
		return sha256(data.getBytes());
	}
	public static byte[] sha256(byte[] data) throws FingerprintException {
		MessageDigest sha256 = null;
		try {
			sha256 = MessageDigest.getInstance("SHA-256");
		} catch (NoSuchAlgorithmException e) {
			throw new FingerprintException(e);
		}
		return sha256.digest(data);
	}
	
}
