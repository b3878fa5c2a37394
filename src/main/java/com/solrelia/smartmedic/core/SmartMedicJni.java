/*
 * Wraps a native checking library behind Java methods, and all but isWhiteApp run their native
 * call while holding one static ReentrantLock, so calls from every instance and thread take turns.
 * The root constructor builds database paths under the app's files directory and passes them to
 * native code only while dbLoaded is false. If the native method is unbound, it loads the library
 * again from SmartMedic.libraryPath and retries once. Most wrappers return a native string or int,
 * or fall back to an empty or preset value when the caught throwable occurs. Native code calls
 * back into the callback methods, which forward to the interface given at construction unless
 * disableCallbacks has set disabledFlag.
 */
package com.solrelia.smartmedic.core;

import android.content.Context;
import android.util.Log;

import com.dalleria.mvaccine.crypto.BlockCipher;
import com.dalleria.mvaccine.crypto.StringDecoder;
import com.solrelia.smartmedic.SmartMedic;
import com.solrelia.smartmedic.VLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class SmartMedicJni {
	public static SmartMedicJni smartMedicJni = null;
	/**
	 * Static, so it is shared by all instances; it also guards the check and update of dbLoaded in
	 * the root constructor.
	 */
	public static ReentrantLock jniLock = new ReentrantLock();
	
	public Context appContext;
	public Callback callback;
	public ApkInfoCallback apkInfoCallback;
	public PkgHashCallback pkgHashCallback;
	/**
	 * Set by disableCallbacks and cleared at the start of each checkAll; callbackEvent,
	 * rootCallbackEvent and pkgHashCallbackEvent read it.
	 */
	public boolean disabledFlag;
	public boolean checkedFlag;
	
	/**
	 * Set true only by a successful loadLibrary; reset with dbLoaded when a native call fails to
	 * link.
	 */
	public static boolean loaded = false;
	public static boolean dbLoaded = false;
	
	/**
	 * Read only when checkRootAndReturnPackage passes them to nativeOptionSetup before each root
	 * check.
	 */
	public static int checkSUFile = 0;
	public static int rooting_DelayExit = 0;
	
	public static int CB_START = 0;
	public static int CB_FILE_START = 1;
	public static int CB_FILE_END = 2;
	public static int CB_END = 3;
	
	public static int RT_EXIT_PROC = 1;
	
	/**
	 * Static buffer that each root constructor replaces and callbackElfCheckList appends to, so a
	 * new root instance discards entries collected by earlier ones.
	 */
	public static StringBuilder ElfCheckFile;
	
	// constructor for root
	public SmartMedicJni(Context context, Callback callback) {
		appContext = context;
		this.callback = callback;
		
		ElfCheckFile = new StringBuilder(StringDecoder.decode(""));
		
		String dbPath = "";
		String dbSrc = "";
		String dbVer = "";
		// In both branches dbVer is the files directory path itself; only dbPath and dbSrc get a
		// suffix appended.
		if(SmartMedic.isDebug) {
			dbPath = new StringBuilder().insert(0, context.getFilesDir().getAbsolutePath()).append(BlockCipher.decode("")).toString();
			dbSrc = new StringBuilder().insert(0, context.getFilesDir().getAbsolutePath()).append(StringDecoder.decode("")).toString();
			dbVer = new StringBuilder().insert(0, context.getFilesDir().getAbsolutePath()).toString();
		} else {
			dbPath = new StringBuilder().insert(0, context.getFilesDir().getAbsolutePath()).append("").toString();
			dbSrc = new StringBuilder().insert(0, context.getFilesDir().getAbsolutePath()).append(BlockCipher.decode("")).toString();
			dbVer = new StringBuilder().insert(0, context.getFilesDir().getAbsolutePath()).toString();
		}

		// Holding the lock across the test and set of dbLoaded keeps two constructors on different
		// threads from both loading the database.
		jniLock.lock();
		try {
			Log.d(StringDecoder.decode(""), new StringBuilder().insert(0, BlockCipher.decode("")).append(dbLoaded).toString());
			if(!dbLoaded) {
				nativeSetDbPathReload(context, dbPath, dbVer, dbSrc);
				dbLoaded = true;
			}
		} catch (UnsatisfiedLinkError e) {
			VLog.log(null, e.getMessage());
			loaded = false;
			dbLoaded = false;
			if(SmartMedic.libraryPath.length() > 0) {
				loadLibrary(SmartMedic.libraryPath);
			}
			try {
				nativeSetDbPathReload(context, dbPath, dbVer, dbSrc);
			} catch (UnsatisfiedLinkError e2) {
				VLog.log(null, e.getMessage());
				loaded = false;
				dbLoaded = false;
			}
		} finally {
			jniLock.unlock();
		}
	}
	
	// constructor for specified android package properties
	public SmartMedicJni(Context context, Callback callback, ApkInfoCallback apkInfoCallback) {
		appContext = context;
		this.apkInfoCallback = apkInfoCallback;
	}
	
	// constructor for specified android package hash
	public SmartMedicJni(Context context, Callback callback, PkgHashCallback pkgHashCallback) {
		appContext = context;
		this.pkgHashCallback = pkgHashCallback;
	}
	
	/**
	 * System.load needs an absolute file path. On success the path is saved in
	 * SmartMedic.libraryPath so the root constructor can reload from it. The method returns false
	 * on any Exception or UnsatisfiedLinkError.
	 */
	public static boolean loadLibrary(String libPath) {
		try {
			System.load(libPath);
			loaded = true;
			SmartMedic.libraryPath = libPath;
			VLog.log(StringDecoder.decode(""), BlockCipher.decode(""));
			return true;
		} catch (Exception e) {
			VLog.log(StringDecoder.decode(""), e.getMessage());
		} catch (UnsatisfiedLinkError e) {
			VLog.log(BlockCipher.decode(""), e.getMessage());
		}
		return false;
	}

	/**
	 * These are bound to the loaded library at call time; any of them throws UnsatisfiedLinkError
	 * if no matching native symbol is loaded.
	 */
	public native int nativeCheckAll(Context context, boolean checkVersion, boolean fastMode);
	public native void nativeCheckCancel(Context context);
	public native String nativeCheckRmAllPkg(Context context);
	public native int nativeGetPkgInfo(Context context);
	public native int nativeGetPkgHash(Context context, String packageName);
	
	public static native byte[] getMasterKey();
	public static native byte[] getKeyedHash(byte[] masterKey, byte[] data);
	
	public native String nativeLastDbLog();
	public native String nativeGetSpecialPkgInfo(Context context);
	public native String nativeCheckFile(Context context, String checkFile);
	public native String nativeCheckFilePath(Context context, String checkType, String file);
	public native String nativeCheckRoot1(Context context, boolean killProcess);
	public native void nativeOptionSetup(Context context, int checkSUFile, int rooting_DelayExit, int extraOption);
	public native void nativeStrOptionSetup(Context context, String licenseKey, String siteId, String message);
	public native String nativeGetDetectedPkgInfo(Context context);
	public native boolean nativeIsWhiteApp(String packageName);
	public native int nativeIsWhiteEmDevice(Context context);
	public native void nativeReload();
	public native String nativeCheckRmInternal(Context context);
	public native void nativeSetDbPathReload(Context context, String licenseDbPath, String verifyName, String licenseDbContext);
	public native String nativeCheckRoot();
	public native String nativeGetInstRtApps(Context context);
	public native String nativeCheckRootAndReturnPackage(Context context, boolean killProcess, final String[] rootPackage);
	
	/**
	 * onEvent receives the code argument of callbackEvent, and onRootEvent receives the reason
	 * argument of rootCallbackEvent.
	 */
	public interface Callback {
		public void onEvent(int type, String extra);
		public void onRootEvent(int type, String extra);
	}
	
	public interface ApkInfoCallback {
		void onApkInfo(List properties);
	}
	
	public interface PkgHashCallback {
		public void onPkgHash(String packageHash);
	}
	
	/**
	 * Returns "" instead of a native result when the method is not linked.
	 */
	public String lastDbLog() {
		jniLock.lock();
		try {
			return nativeLastDbLog();
		} catch (UnsatisfiedLinkError e) {
		} finally {
			jniLock.unlock();
		}
		return "";
	}
	
	/**
	 * The license key and site id from Constants are pushed to native code before the query. A
	 * result equal, ignoring case, to the decoded marker is replaced by a second decoded string,
	 * and a null passes through unchanged.
	 */
	public String getSpecialPkgInfo() {
		jniLock.lock();
		String specialPkgInfo = "";
		try {
			nativeStrOptionSetup(appContext, Constants.license_key, Constants.site_id, "");
			specialPkgInfo = nativeGetSpecialPkgInfo(appContext);
		} catch (UnsatisfiedLinkError e) {
		} finally {
			jniLock.unlock();
		}
		if (specialPkgInfo != null && specialPkgInfo.equalsIgnoreCase(BlockCipher.decode("")))
			specialPkgInfo = StringDecoder.decode("");
		return specialPkgInfo;
	}
	
	public void reload() {
		jniLock.lock();
		try {
			nativeReload();
		} catch (UnsatisfiedLinkError e) {
		} finally {
			jniLock.unlock();
		}
	}
	
	/**
	 * Only Exception is caught here, so an UnsatisfiedLinkError propagates to the caller after the
	 * lock is released.
	 */
	public String getRmInternal() {
		jniLock.lock();
		String rmProcess = "";
		try {
			nativeStrOptionSetup(appContext, Constants.license_key, Constants.site_id, "");
			rmProcess = nativeCheckRmInternal(appContext);
		} catch (Exception e) {
		} finally {
			jniLock.unlock();
		}
		return rmProcess;
	}
	
	public void cancelCheck() {
		jniLock.lock();
		try {
			nativeCheckCancel(appContext);
		} catch (UnsatisfiedLinkError e) {
		} finally {
			jniLock.unlock();
		}
	}
	
	public String getInstRtApps() {
		jniLock.lock();
		String apps = "";
		try {
			apps = nativeGetInstRtApps(appContext);
		} catch (Exception e) {
		} finally {
			jniLock.unlock();
		}
		return apps;
	}
	
	/**
	 * Makes the same native call, under the same lock, as cancelCheck.
	 */
	public void cancelCheckQuiet() {
		jniLock.lock();
		try {
			nativeCheckCancel(appContext);
		} catch (UnsatisfiedLinkError e) {
		} finally {
			jniLock.unlock();
		}
	}
	
	/**
	 * String.split treats the delimiter as a regular expression and drops trailing empty pieces,
	 * and each piece becomes one list entry. This needs the ApkInfoCallback constructor, and it
	 * always returns 1.
	 */
	public int dispatchApkInfo(String propString) {
		List properties = new ArrayList();
		String delim = BlockCipher.decode("");
		String props[] = propString.split(delim);
		for (int i = 0; i < props.length; i++) {
			properties.add(props[i]);
		}

		apkInfoCallback.onApkInfo(properties);

		return 1;
	}
	
	public String checkRoot1(Context context, boolean terminate) {
		String psResponse = BlockCipher.decode("");
		try {
			// Waits at most 60 seconds for the lock; on timeout it returns the preset default
			// without calling native code.
			if(!jniLock.tryLock(60000, TimeUnit.MILLISECONDS)) {
				return psResponse;
			}
		} catch (InterruptedException e) {
		}
		try {
			psResponse = nativeCheckRoot1(context, terminate);
		} catch (Exception e) {
		} finally {
			jniLock.unlock();	
		}
		return psResponse;
	}
	
	public String checkRootAndReturnPackage(Context context, boolean terminate, final String[] rootPackage) {
		String psResponse = StringDecoder.decode("");
		try {
			if(!jniLock.tryLock(60000, TimeUnit.MILLISECONDS)) {
				return psResponse;
			}
		} catch (InterruptedException e1) {}
		try {
			// The static option fields are pushed first so the check uses their current values. An
			// Exception from either call falls back to nativeCheckRoot1 while still holding the
			// lock.
			nativeOptionSetup(context, checkSUFile, rooting_DelayExit, 0);
			psResponse = nativeCheckRootAndReturnPackage(context, terminate, rootPackage);
		} catch (Exception e) { 
			try {
				psResponse = nativeCheckRoot1(context, terminate);
			} catch (Exception e2) {}
		} finally {
			jniLock.unlock();
		}
		return psResponse;
	}
	
	public String checkRoot() {
		String psResponse = BlockCipher.decode("");
		try {
			if(!jniLock.tryLock(60000, TimeUnit.MILLISECONDS)) {
				return psResponse;
			}
		} catch (InterruptedException e) {
		}
		try {
			psResponse = nativeCheckRoot();
		} catch (Exception e) {
		} finally {
			jniLock.unlock();	
		}
		return psResponse;
	}
	
	/**
	 * Returns "" when the native call throws an Exception.
	 */
	public String checkFile(String checkFile) {
		jniLock.lock();
		try {
			return nativeCheckFile(appContext, checkFile);
		} catch (Exception e) {
		} finally {
			jniLock.unlock();
		}
		return "";
	}
	
	/**
	 * Unlike the other wrappers, this uses the caller's license key and site id rather than
	 * Constants. A result matching the decoded marker is logged and turned into "".
	 */
	public String checkRmAll(String licenseKey, String siteId) {
		jniLock.lock();
		String rmall = "";
		try {
			nativeStrOptionSetup(appContext, licenseKey, siteId, "");
			rmall = nativeCheckRmAllPkg(appContext);
		} catch (Exception e) {
		} finally {
			jniLock.unlock();
		}
		if (rmall != null && rmall.equalsIgnoreCase(StringDecoder.decode("")))
		{
			VLog.log(BlockCipher.decode(""), StringDecoder.decode(""));
			return "";
		}
		return rmall;
	}
	
	public void checkAll() {
		checkAll(false);
	}
	
	/**
	 * noSU goes to the native checkVersion parameter and fastMode is false. Clearing disabledFlag
	 * first lets callbacks from this run reach the listener again.
	 */
	public void checkAll(boolean noSU) {
		disabledFlag = false;
		jniLock.lock();
		try {
			nativeCheckAll(appContext, noSU, false);
		} catch (Exception e) {
		} finally {
			jniLock.unlock();
		}
	}
	
	public void checkAll(boolean noSU, boolean fastMode) {
		disabledFlag = false;
		jniLock.lock();
		try {
			nativeCheckAll(appContext, noSU, fastMode);
		} catch (Exception e) {
		} finally {
			jniLock.unlock();
		}
	}
	
	/**
	 * True only when native code returns exactly 1; a link error leaves 0 and gives false.
	 */
	public boolean isWhiteEmDevice() {
		jniLock.lock();
		int isWhiteDevice = 0;
		try {
			isWhiteDevice = nativeIsWhiteEmDevice(appContext);
		} catch (UnsatisfiedLinkError e) {
		} finally {
			jniLock.unlock();
		}
		return isWhiteDevice == 1;
	}
	
	public void callNativeGetPkgHash(String packageName) {
		jniLock.lock();
		try {
			nativeGetPkgHash(appContext, packageName);
		} catch (Exception e) {
		} finally {
			jniLock.unlock();
		}
	}
	
	public void callNatvieGetPkgInfo() {
		jniLock.lock();
		try {
			nativeGetPkgInfo(appContext);
		} catch (Exception e) {
		} finally {
			jniLock.unlock();
		}
	}
	
	// JNI CALLBACK METHOD
	public int callbackElfCheckList(String filename) {
		ElfCheckFile = ElfCheckFile.append(new StringBuilder().insert(0, StringDecoder.decode("")).append(filename).toString());
		return 1;
	}
	
	/**
	 * When disabled, only code 2 with a non-empty message is forwarded, and the result is 0. For
	 * example, code 2 with "x" is delivered while code 1 is dropped. When enabled, every event is
	 * forwarded and the result is 1.
	 */
	public int callbackEvent(int vid, int code, String msg) {
		if (disabledFlag) {
			if (code == 2)
			{
				if (msg.length() > 0) {
					callback.onEvent(code, msg);
				}
			}
			return 0;
		} else {
			callback.onEvent(code, msg);
			return 1;
		}
	}
	
	public String getDetectedPkgInfo() {
		jniLock.lock();
		String detectInfo = "";
		try {
			nativeStrOptionSetup(appContext, Constants.license_key, Constants.site_id, "");
			detectInfo = nativeGetDetectedPkgInfo(appContext);
		} catch (UnsatisfiedLinkError e) {
		} finally {
			jniLock.unlock();
		}
		if (detectInfo != null && detectInfo.equalsIgnoreCase(BlockCipher.decode(""))) {
			detectInfo = StringDecoder.decode("");
		}
		return detectInfo;
	}
	
	public String checkFilePath(String checkType, String checkPath) {
		jniLock.lock();
		try {
			return nativeCheckFilePath(appContext, checkType, checkPath);
		} catch (Exception e) {
		} finally {
			jniLock.unlock();
		}
		return "";
	}
	
	/**
	 * Stays in effect until the next checkAll clears it.
	 */
	public void disableCallbacks() {
		disabledFlag = true;
	}
	
	/**
	 * The lock is not taken here, so this native call can run at the same time as the locked ones.
	 */
	public boolean isWhiteApp(String packageName) {
		return nativeIsWhiteApp(packageName);
	}
	
	/**
	 * Forwards reason, not code, as the event type, and returns 0 without forwarding while
	 * disabled.
	 */
	public int rootCallbackEvent(int code, int reason, String msg) {
		if (disabledFlag) {
			return 0;
		}
		callback.onRootEvent(reason, msg);
		return 1;
	}
	
	/**
	 * Needs the PkgHashCallback constructor; returns 0 without forwarding while disabled.
	 */
	public int pkgHashCallbackEvent(int code, String packageHash) {
		if (disabledFlag) {
			return 0;
		}
		pkgHashCallback.onPkgHash(packageHash);
		return 1;
	}
}
