/*
 * Static helpers that collect device and app facts from a caller-supplied Context: the SIM line
 * number as domestic digits, a Base64 SHA-1 fingerprint of the app's signing certificate with its
 * issuer, a JSON list of service codes that depends on fingerprint readiness, and a hashed device
 * identifier. getSupportedServiceCodes builds on checkFingerprintStatus, and no method reads state
 * left by another. Failures surface as KFTCFDidException on the phone and service-code paths, and
 * as null from getAppSignature.
 */
package kr.or.alvivik.fdid.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import androidx.core.app.ActivityCompat;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import org.json.JSONArray;

public class KFTCFDidDeviceInfo implements KFTCFDidConst
{
	private static Context appContext = null;

	/**
	 * Any failure lands in the catch and becomes ERROR_4005, so callers get one code for every
	 * problem. This includes a null line number, a missing phone permission or a missing telephony
	 * service.
	 */
	public static String getPhoneNumber(Context mContext) throws KFTCFDidException
	{
		try
		{
			TelephonyManager telephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
			String phoneNumber = telephonyManager.getLine1Number().trim();
			KFTCFDidDebug.logMessage("getPhoneInfoNumber : " + phoneNumber);

			if (phoneNumber == null || phoneNumber.length() == 0)
			{
				throw new KFTCFDidException(String.valueOf(KFTCFDidErrorCode.ERROR_4005));
			}

			// Example: "+82-10-1234-5678" loses its dashes to "+821012345678", and the +82 prefix
			// becomes 0, giving "01012345678". The last step then strips any remaining non-digits
			// such as spaces or brackets.
			phoneNumber = phoneNumber.trim().replace("-", "");
			if (phoneNumber.startsWith("+82"))
			{
				phoneNumber = phoneNumber.replaceFirst("\\+82", "0");
			}
			else if (phoneNumber.startsWith("82"))
			{
				// replaceFirst hits the leading 82 because the string starts with it, so
				// "821012345678" becomes "01012345678".
				phoneNumber = phoneNumber.replaceFirst("82", "0");
			}
			phoneNumber = phoneNumber.replaceAll("[^0-9]", "");

			return phoneNumber;
		}
		catch (Exception e)
		{
			throw new KFTCFDidException(String.valueOf(KFTCFDidErrorCode.ERROR_4005));
		}
	}

	/**
	 * Returns the Base64 SHA-1 of the first signing certificate's DER encoding, joined by "|" to
	 * the issuer DN. Any failure, including an empty signature array, returns null instead of
	 * throwing.
	 */
	public static String getAppSignature(Context mContext)
    {
        PackageInfo packageInfo;
        Signature[] signs;
        X509Certificate cert;
        byte[] certHash = null;
        byte[] digestedHashCode = null;
        String signMsg = null;
        try
        {
            packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            signs = packageInfo.signatures;
            CertificateFactory certFactory = CertificateFactory.getInstance("X509");
            InputStream input = new ByteArrayInputStream(signs[0].toByteArray());
            cert = (X509Certificate)certFactory.generateCertificate(input);

            KFTCFDidDebug.logMessage("getIssuerDN : " + cert.getIssuerDN());
            KFTCFDidDebug.logMessage("getSubjectDN : " + cert.getSubjectDN());

            MessageDigest md = MessageDigest.getInstance("SHA1");
            certHash = cert.getEncoded();
            digestedHashCode = md.digest(certHash);
            // A 20-byte SHA-1 digest encodes to 27 characters without padding, and NO_WRAP keeps
            // it on one line.
            signMsg = Base64.encodeToString(digestedHashCode, Base64.NO_PADDING | Base64.NO_WRAP);
            String apkKeyHash = "android:apk-key-hash:" + signMsg;
            KFTCFDidDebug.logMessage("[AppSignData] : " + signMsg + "|" + cert.getIssuerDN());

            return signMsg + "|" + cert.getIssuerDN();
        }
        catch (Exception e)
        {
            return null;
        }
    }
	
	/**
	 * Returns a JSON array string: ["100","121","116"] when the fingerprint status is 0 or 2,
	 * otherwise ["121","116"].
	 */
	public static String getSupportedServiceCodes(final Context mContext) throws KFTCFDidException
	{
		ArrayList<String> supportedServiceCodeList = new ArrayList<String>();

		// 지문인식 (0: 사용 가능, 2: 등록된 지문 없음)
		try
		{
			int fingerprintStatus = checkFingerprintStatus(mContext);
			if ( fingerprintStatus == 0 || fingerprintStatus == 2 )
			{
				supportedServiceCodeList.add("100");
			}
		}
		catch (KFTCFDidException de)
		{
			throw new KFTCFDidException("[FDID DeviceInfo] Fingerprint Check Fail");
		}
		
		supportedServiceCodeList.add("121");
		supportedServiceCodeList.add("116");

		return new JSONArray(supportedServiceCodeList).toString();
	}

	/**
	 * Hashes ANDROID_ID plus the fixed suffix with SHA-256 and returns 64 uppercase hex
	 * characters, so repeated calls on one device give the same ID. A null ANDROID_ID enters the
	 * hash as the text "null".
	 */
	public static String getDeviceId(Context mContext) throws KFTCFDidException
	{
		String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		KFTCFDidDebug.logMessage("[DeviceInfo] Android Id : " + androidId);

		final String PRIVATE_ID = "DEVICE_ID_SALT_PLACEHOLDER";

		String param = androidId + PRIVATE_ID;
		byte[] hashedText = KFTCFDidCrypto.sha256OfText(param);
		String deviceIdString = KFTCFDidUtil.toUpperHex(hashedText);
		KFTCFDidDebug.logMessage("[DeviceInfo] Device ID : " + deviceIdString);
		
		return deviceIdString;
	}
	
	// -1: 권한 없음, 0: 사용 가능, 1: 미지원, 2: 등록된 지문 없음
	public static int checkFingerprintStatus(final Context context) throws KFTCFDidException
	{
		// Starts at 1 so devices below API 23 report no support, and an exception thrown midway
		// returns the value set before it.
		int result = 1;
		try
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			{
				FingerprintManager mFingerprintManager;
				// Permission is checked before the fingerprint service is fetched, so a denied
				// permission returns -1 without any hardware query.
				if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED)
				{
					KFTCFDidDebug.logMessage("[FINGERPRINT] Has no permissions");
					result = -1;
				}
				else
				{
					mFingerprintManager = (FingerprintManager)context.getSystemService(Context.FINGERPRINT_SERVICE);
					if (!mFingerprintManager.isHardwareDetected())
					{
						KFTCFDidDebug.logMessage("[FINGERPRINT] Device doesn't support fingerprint authentication");
						result = 1;
					}
					else if (!mFingerprintManager.hasEnrolledFingerprints())
					{
						KFTCFDidDebug.logMessage("[FINGERPRINT] User hasn't enrolled any fingerprints to authenticate with");
						result = 2;
					}
					else
					{
						KFTCFDidDebug.logMessage("[FINGERPRINT] Everything is ready for fingerprint authentication");
						result = 0;
					}
				}
			}
		}
		catch (Exception e)
		{
			return result;
		}
		
		return result;
	}
	
}
