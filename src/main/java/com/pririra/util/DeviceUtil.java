/*
 * Static helpers that read device state through Android system services: the active subscription
 * and its phone number, the operator code, power, screen, network and NFC status, and signs of a
 * rooted device. The phone-number paths share one pattern: check permissions and SIM state, read
 * the active subscription list, pick a subscription, read its raw number and pass it through
 * makeDevicePhoneNumber so every comparison with an MDN uses one format. Their failures are logged
 * and reported through FeedbackUtil, then returned as null or a fixed string instead of being
 * thrown.
 */
package com.pririra.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.pririra.launcher.data.LauncherLocalData;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;

import ocs.v;

public class DeviceUtil {
	public static final String EXCEPTION_PHONE_NUMBER = v.c("");

	/**
	 * Returns a TelephonyManager bound to the active subscription whose formatted number equals
	 * mdn, or null. The MDN stored in LauncherLocalData must already equal mdn, so a manager is
	 * only handed out for the number the app has recorded. If the system manager or mdn is null,
	 * or no subscription matches, tmpSimManager is never assigned and null is returned.
	 */
	public static TelephonyManager getSimManager(Context context, String mdn) {
		try {
			if (!SimCheckUtil.checkSimEnable(context)) {
				return null;
			}

			TelephonyManager tmpSimManager = null;
			TelephonyManager simManager = (TelephonyManager) context.getSystemService(v.c(""));
			if (simManager != null && mdn != null) {
				SubscriptionManager subManager = SubscriptionManager.from(context);
				List<SubscriptionInfo> subInfoList = subManager.getActiveSubscriptionInfoList();
				if (subInfoList == null) {
					return null;
				}
				LauncherLocalData localData = LauncherLocalData.getInstance();
				localData.init(context);
				String compareLocalMdn = localData.getMdn();
				if (!compareLocalMdn.equals(mdn)) {
					return null;
				}

				SubscriptionInfo foundSubInfo = null;
				for (SubscriptionInfo subInfoObj : subInfoList) {
					if (subInfoObj == null) {
						// A null entry ends the whole search with null instead of skipping to the
						// next subscription.
						return null;
					}
					String phoneNumber = null;
					// On API 33 and above the number comes from
					// SubscriptionManager.getPhoneNumber; older releases read it from the
					// SubscriptionInfo itself.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						phoneNumber = subManager.getPhoneNumber(subInfoObj.getSubscriptionId());
					} else {
						phoneNumber = subInfoObj.getNumber();
					}
					// The raw number is normalised first so it is compared in the same format the
					// caller's mdn uses.
					String devicePhoneNumber = makeDevicePhoneNumber(subInfoObj, phoneNumber);
					if (devicePhoneNumber.equals(mdn)) {
						foundSubInfo = subInfoObj;
						break;
					}
				}

				if (foundSubInfo != null) {
					tmpSimManager = simManager.createForSubscriptionId(foundSubInfo.getSubscriptionId());
					if (tmpSimManager == null) {
						return null;
					}
				}
			}
			return tmpSimManager;
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
			FeedbackUtil.sendFeedback(context, v.c(""), v.c("")
					+ e.getMessage(), "");
			return null;
		}
	}

	/**
	 * Returns the formatted number of the primary subscription: the default voice subscription if
	 * it is active, otherwise the default SMS one. It returns null when permissions are missing,
	 * the SIM is not enabled, the list is unavailable or neither default matches; a null list
	 * entry or an exception instead yields the fixed string from v.c.
	 */
	public static String getDevicePhoneNumber(Context context) {
		boolean isOkProperty = false;
		// On API 30 and above with the app also targeting 30 or above, two permissions must both
		// be granted; otherwise one permission is required.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
				&& context.getApplicationContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R) {
			isOkProperty = context.checkSelfPermission(v.c("")) == PackageManager.PERMISSION_GRANTED
					&& context.checkSelfPermission(v.c("")) == PackageManager.PERMISSION_GRANTED;
		} else {
			isOkProperty = context.checkSelfPermission(v.c("")) == PackageManager.PERMISSION_GRANTED;
		}

		// this permission alone is enough to go on
		if (context.checkSelfPermission(
				v.c("")) == PackageManager.PERMISSION_GRANTED) {
			isOkProperty = true;
		}

		if (!isOkProperty) {
			return null;
		}

		if (!SimCheckUtil.checkSimEnable(context)) {
			return null;
		}

		try {
			SubscriptionManager subManager = SubscriptionManager.from(context);
			List<SubscriptionInfo> subInfoList = subManager.getActiveSubscriptionInfoList();
			if (subInfoList == null) {
				return null;
			}

			SubscriptionInfo foundSubInfo = null;
			SubscriptionInfo tmpSubInfo = null;
			for (SubscriptionInfo subInfoObj : subInfoList) {
				if (subInfoObj == null) {
					return v.c("");
				}

				// A voice match breaks out at once, so it wins over an SMS match even one found on
				// an earlier entry. When neither default id is valid, no entry can match.
				if (SubscriptionManager.getDefaultVoiceSubscriptionId() != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
					if (subInfoObj
							.getSubscriptionId() == SubscriptionManager.getDefaultVoiceSubscriptionId()) {
						foundSubInfo = subInfoObj;
						break;
					}
				}
				if (SubscriptionManager.getDefaultSmsSubscriptionId() != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
					if (subInfoObj.getSubscriptionId() == SubscriptionManager
							.getDefaultSmsSubscriptionId()) {
						// No break here: the last SMS match is kept while the loop keeps looking
						// for the voice subscription.
						tmpSubInfo = subInfoObj;
					}
				}
			}

			// Example: with subscriptions 1 and 2, an invalid default voice id and default SMS id
			// 2, the loop ends with foundSubInfo null and tmpSubInfo holding subscription 2, which
			// is then used.
			if (foundSubInfo == null) {
				if (tmpSubInfo == null) {
					return null;
				} else {
					foundSubInfo = tmpSubInfo;
				}
			}

			String phoneNumber = null;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				phoneNumber = subManager.getPhoneNumber(foundSubInfo.getSubscriptionId());
			} else {
				phoneNumber = foundSubInfo.getNumber();
			}
			return makeDevicePhoneNumber(foundSubInfo, phoneNumber);
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
			FeedbackUtil.sendFeedback(context, v.c(""), v.c("")
					+ e.getMessage(), "");
			return v.c("");
		}
	}

	/**
	 * Returns the MCC followed by the MNC of the primary subscription, chosen the same way as in
	 * getDevicePhoneNumber, but with no permission or SIM check of its own.
	 */
	public static String getNetworkOperator(Context context) {
		if (context == null) {
			return null;
		}
		try {
			SubscriptionManager subManager = SubscriptionManager.from(context);
			List<SubscriptionInfo> subInfoList = subManager.getActiveSubscriptionInfoList();
			if (subInfoList == null) {
				return null;
			}

			SubscriptionInfo foundSubInfo = null;
			SubscriptionInfo tmpSubinfo = null;
			for (SubscriptionInfo subInfoObj : subInfoList) {
				if (subInfoObj == null) {
					return v.c("");
				}
				if (SubscriptionManager.getDefaultVoiceSubscriptionId() != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
					if (subInfoObj
							.getSubscriptionId() == SubscriptionManager.getDefaultVoiceSubscriptionId()) {
						foundSubInfo = subInfoObj;
						break;
					}
				}
				if (SubscriptionManager.getDefaultSmsSubscriptionId() != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
					if (subInfoObj.getSubscriptionId() == SubscriptionManager
							.getDefaultSmsSubscriptionId()) {
						tmpSubinfo = subInfoObj;
					}
				}
			}

			if (foundSubInfo == null) {
				if (tmpSubinfo == null) {
					return null;
				} else {
					foundSubInfo = tmpSubinfo;
				}
			}

			// From API 29 both codes are read as strings; below that the integer MCC becomes
			// decimal text and the integer MNC is formatted with a fixed pattern under the Korean
			// locale before the two are joined.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				return foundSubInfo.getMccString() + foundSubInfo.getMncString();
			} else {
				String strMcc = String.valueOf(foundSubInfo.getMcc());
				String strMnc = String.format(Locale.KOREA, v.c(""), foundSubInfo.getMnc());
				return strMcc + strMnc;
			}
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
			FeedbackUtil.sendFeedback(context, v.c(""), v.c("")
					+ e.getMessage(), "");
			return null;
		}
	}

	/**
	 * Normalises a raw subscription number by rewriting prefixes with fixed strings; returns null
	 * if either argument is null. The first block depends on the subscription's country ISO.
	 * String.replace rewrites every occurrence of the matched text, not only the leading one. The
	 * last step prepends a fixed prefix when the number lacks it, so every non-null result starts
	 * with that prefix.
	 */
	public static String makeDevicePhoneNumber(SubscriptionInfo subInfo, String rawPhoneNumber) {
		if (subInfo == null || rawPhoneNumber == null) {
			return null;
		}

		String iso = subInfo.getCountryIso();
		if (!StringUtil.isBlank(iso) || !iso
				.equalsIgnoreCase(v.c(""))) {
			if (rawPhoneNumber.startsWith(v.c(""))) {
				rawPhoneNumber = rawPhoneNumber.replace(v.c(""), v.c(""));
			} else if (rawPhoneNumber.startsWith(v.c(""))) {
				rawPhoneNumber = rawPhoneNumber.replace(v.c(""), "");
			}
		}

		String devicePhoneNumber = rawPhoneNumber;
		if (rawPhoneNumber.startsWith(v.c(""))) {
			devicePhoneNumber = rawPhoneNumber.replace(v.c(""), v.c(""));
		}
		if (!devicePhoneNumber.startsWith(v.c(""))) {
			devicePhoneNumber = v.c("") + devicePhoneNumber;
		}

		return devicePhoneNumber;
	}

	/**
	 * Reports whether the user has restricted this app's background work; below API 28 the answer
	 * is always false.
	 */
	public static boolean isBackgroundRestricted(Context context) {
		boolean rtn = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // API 28 이상시
			ActivityManager am = (ActivityManager) context.getSystemService(v.c(""));
			if (am != null) {
				rtn = am.isBackgroundRestricted();
			}
		} else {
			rtn = false;
		}
		return rtn;
	}

	/**
	 * Returns mdn when some active subscription's formatted number equals it, otherwise null. It
	 * applies the same permission gate as getDevicePhoneNumber, looks at every subscription
	 * instead of a default one, and does not consult locally stored data.
	 */
	public static String getServicePossiblePhoneNumber(Context context, String mdn) {
		if (context == null || StringUtil.isBlank(mdn)) {
			return null;
		}

		boolean isOkProperty = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
				&& context.getApplicationContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R) {
			isOkProperty = context.checkSelfPermission(v.c("")) == PackageManager.PERMISSION_GRANTED
					&& context.checkSelfPermission(v.c("")) == PackageManager.PERMISSION_GRANTED;
		} else {
			isOkProperty = context.checkSelfPermission(v.c("")) == PackageManager.PERMISSION_GRANTED;
		}

		// this permission alone is enough to go on
		if (context.checkSelfPermission(v.c("")) == PackageManager.PERMISSION_GRANTED) {
			isOkProperty = true;
		}

		if (!isOkProperty) {
			return null;
		}

		TelephonyManager telMgr = (TelephonyManager) context.getSystemService(v.c(""));
		if (telMgr == null) {
			return null;
		}

		try {
			SubscriptionManager subManager = SubscriptionManager.from(context);
			List<SubscriptionInfo> subInfoList = subManager.getActiveSubscriptionInfoList();
			if (subInfoList == null) {
				return null;
			}

			for (SubscriptionInfo subInfoObj : subInfoList) {
				// Subscriptions without a per-subscription manager are skipped instead of ending
				// the search.
				TelephonyManager tmpSimManager = telMgr.createForSubscriptionId(subInfoObj.getSubscriptionId());
				if (tmpSimManager == null) {
					continue;
				}

				if (!SimCheckUtil.checkSimEnable(context)) {
					continue;
				}
				String phoneNumberFromSim = null;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					phoneNumberFromSim = subManager.getPhoneNumber(subInfoObj.getSubscriptionId());
				} else {
					phoneNumberFromSim = subInfoObj.getNumber();
				}
				// Blank numbers are skipped here, so makeDevicePhoneNumber never receives null
				// from this loop.
				if (StringUtil.isBlank(phoneNumberFromSim)) {
					continue;
				}

				String devicePhoneNumber = makeDevicePhoneNumber(subInfoObj, phoneNumberFromSim);
				if (devicePhoneNumber.equals(mdn)) {
					return devicePhoneNumber;
				}
			}
			return null;
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
			FeedbackUtil.sendFeedback(context, v.c(""),
					v.c("") + e.getMessage(), "");
			return null;
		}
	}

	/**
	 * Battery-saver state from PowerManager, queried only on API 26 and above; older releases
	 * report false.
	 */
	public static boolean isPowerSaveMode(Context context) {
		boolean rtn = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // API 26 이상
			PowerManager pm = (PowerManager) context.getSystemService(v.c(""));
			if (pm != null) {
				rtn = pm.isPowerSaveMode();
			}
		} else {
			rtn = false;
		}

		return rtn;
	}

	/**
	 * Uppercases ASCII letters by subtracting 32 and keeps only digits and A to Z, dropping every
	 * other character. Example: a model "sm-g991n" becomes "SMG991N".
	 */
	public static String getDeviceModelName() {
		String upperModel = Build.MODEL;
		StringBuilder modelName = new StringBuilder();
		char[] modelCharArray = upperModel.toCharArray();
		for (int ii = 0; ii < modelCharArray.length; ii++) {
			if (modelCharArray[ii] >= 'a' && modelCharArray[ii] <= 'z') {
				modelCharArray[ii] = (char) (modelCharArray[ii] - 32);
			}
			if ((modelCharArray[ii] >= '0' && modelCharArray[ii] <= '9') || (modelCharArray[ii] >= 'A'
					&& modelCharArray[ii] <= 'Z')) {
				modelName.append(modelCharArray[ii]);
			}
		}

		return modelName.toString();
	}

	/**
	 * A valid MDN is non-blank, has at least 10 characters and starts with a fixed prefix; a
	 * 9-character string fails before the prefix is checked.
	 */
	public static boolean isValidMdn(String mdn) {
		if (StringUtil.isBlank(mdn)) {
			return false;
		}
		if (mdn.length() < 10) {
			return false;
		}

		return mdn.startsWith((v.c("")));
	}

	/**
	 * True only when the background-restriction status from ConnectivityManager equals the value
	 * held in adnormal; any other status, or a missing manager, gives false.
	 */
	public static boolean isDataSavorEnabled(Context context) {
		boolean ret = false;

		ConnectivityManager ConnMgr = null;
		int adnormal = 3;
		ConnMgr = (ConnectivityManager) context.getSystemService(v.c(""));
		if (ConnMgr != null) {
			if (adnormal == ConnMgr.getRestrictBackgroundStatus()) {
				ret = true;
			}
		}

		return ret;
	}

	public static boolean isScreenOn(Context context) {
		boolean ret = false;
		PowerManager powerManager = (PowerManager) context.getSystemService(v.c(""));
		if (powerManager != null) {
			ret = powerManager.isInteractive();
		}
		return ret;
	}

	/**
	 * Splits an environment variable into directories, runs a command formed from a fixed prefix
	 * and each directory, and reads its output. A line starting with either of two markers is
	 * split, and if its first token ends with a given suffix the scan stops with true. An
	 * exception ends the whole scan with false, even when later directories were not reached.
	 */
	private static boolean checkSuBinaryOnPath() {
		try {
			String pathEnv = System.getenv(v.c(""));
			// An unset variable gives an empty array, so the loop is skipped and the method
			// returns false.
			final String[] dirs = pathEnv != null ? pathEnv.split(v.c("")) : new String[] {};
			String command = null;
			Process svcProcess = null;
			BufferedReader br = null;
			String line = null;
			String[] svc = null;
			PririRaLog.e(v.c(""), v.c("") + pathEnv);
			for (String dir : dirs) {
				command = v.c("") + dir;
				svcProcess = Runtime.getRuntime().exec(command);
				br = new BufferedReader(new InputStreamReader(svcProcess.getInputStream()));
				PririRaLog.e(v.c(""), v.c("") + command + v.c(""));
				while ((line = br.readLine()) != null) {
					if (line.startsWith(v.c("")) || line.startsWith(v.c(""))) {
						PririRaLog.e(v.c(""), v.c("") + line);
						svc = line.split(v.c(""));
						if (svc.length > 0) {
							PririRaLog.e(v.c(""), svc[0]);
							if (svc[0].endsWith(v.c(""))) {
								PririRaLog.e(v.c(""), v.c(""));
								return true;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
		}

		return false;
	}

	/**
	 * Runs one fixed command and returns true at the first output line containing a marker at an
	 * index above zero; a marker at the very start of a line does not count. A failed exec is
	 * logged and gives false.
	 */
	private static boolean checkRootCommandOutput() {
		String buffer = null;
		String command = v.c("");
		boolean isRooted = false;
		BufferedReader input = null;
		try {
			java.lang.Process localProcess = Runtime.getRuntime().exec(command);

			input = new BufferedReader(new InputStreamReader(localProcess.getInputStream()));
			while ((buffer = input.readLine()) != null) {
				if (buffer.indexOf(v.c("")) > 0) {
					isRooted = true;
					break;
				}
			}
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
		}
		return isRooted;
	}

	/**
	 * Runs the root probes in order and returns true at the first hit: a fixed file path, a file
	 * name in the known system directories, checkRootCommandOutput, checkSuBinaryOnPath, then a
	 * marker in Build.TAGS. Last it tries to execute a fixed command; if exec starts it the device
	 * counts as unsupported, and only an exception from exec leads to false.
	 */
	public static boolean checkUnSupportDevice() {
		String deviceTags = Build.TAGS;
		String rootBuildCheckString = v.c("");
		PririRaLog.e(v.c(""), v.c("") + deviceTags);
		File file;
		boolean ret = false;
		file = new File(v.c(""));
		if (file.exists()) {
			PririRaLog.e(v.c(""),
					v.c(""));
			return true;
		}

		ret = hasFileInSystemPaths(v.c(""));
		if (ret) {
			PririRaLog.e(v.c(""), v.c(""));
			return true;
		}

		ret = checkRootCommandOutput();
		if (ret) {
			PririRaLog.e(v.c(""),
					v.c(""));
			return true;
		}

		ret = checkSuBinaryOnPath();
		if (ret) {
			return true;
		}

		if (deviceTags != null && deviceTags.contains(rootBuildCheckString)) {
			return true;
		}

		try {
			Runtime.getRuntime().exec(v.c(""));
			PririRaLog.e(v.c(""),
					v.c(""));
			return true;
		} catch (Exception e) {
			PririRaLog.e(v.c(""), v.c(""));
			return false;
		}
	}

	/**
	 * Runs a fixed prefix plus cmd and looks for the first output line containing matchStr after
	 * its first character; the result is true only if that line does not start with a fixed
	 * string. No match or an exception returns false.
	 */
	private boolean execAndMatchOutput(String cmd, String matchStr) {
		String buffer = null;
		boolean isContained = false;
		String command = v.c("") + cmd;
		try {
			java.lang.Process localProcess = Runtime.getRuntime().exec(command);
			BufferedReader input = new BufferedReader(new InputStreamReader(localProcess.getInputStream()));

			while ((buffer = input.readLine()) != null) {
				// only the first matching line decides the result
				if (buffer.indexOf(matchStr) > 0) {
					isContained = !buffer.startsWith(v.c(""));
					break;
				}
			}
		} catch (Exception e) {
			PririRaLog.printStackTrace(e);
		}

		return isContained;
	}

	/**
	 * True while the keyguard restricts input, as reported by KeyguardManager; false if the
	 * service is unavailable.
	 */
	public static boolean isScreenLock(Context context) {
		boolean ret = false;
		KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(v.c(""));
		if (keyguardManager != null) {
			ret = keyguardManager.inKeyguardRestrictedInputMode();
		}
		return ret;
	}

	/**
	 * Without the required permission or the telephony service the result is false. On API 30 and
	 * above the data network type is checked; older releases use getNetworkType.
	 */
	public static boolean isNetworkUnknown(Context context) {
		boolean ret = false;

		if (context.checkSelfPermission(v.c("")) == PackageManager.PERMISSION_GRANTED) {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(v.c(""));
			if (telephonyManager != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					if (telephonyManager.getDataNetworkType() == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
						ret = true;
					}
				} else {
					if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
						ret = true;
					} else {
						ret = false;
					}
				}
			}
		} else {
			ret = false;
		}
		return ret;
	}

	/**
	 * Appends filename to each of eight fixed directory prefixes and returns true at the first
	 * path that exists; no separator is added between prefix and name.
	 */
	private static boolean hasFileInSystemPaths(String filename) {
		boolean exist = false;
		String[] knownPaths = new String[] { v.c(""), v.c(""),
				v.c(""),
				v.c(""), v.c(""),
				v.c(""), v.c(""),
				v.c("") };

		for (String knownPath : knownPaths) {
			if (new File(knownPath + filename).exists()) {
				exist = true;
				break;
			}
		}
		return exist;
	}

	/**
	 * True when the device has an NFC adapter at all; whether NFC is switched on is not checked.
	 */
	public static boolean isNFCAvailable(Context context) {
		boolean ret = false;
		NfcAdapter nfcManager = NfcAdapter.getDefaultAdapter(context);
		if (nfcManager != null) {
			ret = true;
		}
		return ret;
	}

	public static boolean isNotificationEnabled(Context context) {
		return NotificationUtil.areNotificationEnabled(context);
	}
}
