/*
 * Keeps process-wide license state for the library. The first successful getInstance call checks
 * the license file, runs a second check, loads the native core and turns the license's option
 * string into feature bits in the static STATE. Feature classes then ask getLibraryState for their
 * bits, and a negative STATE is an error code that blocks every feature. Packages on a skip list,
 * empty here, bypass these checks entirely.
 */
package com.dalleria.ksw;

import android.content.Context;
import android.os.Build;

import com.dalleria.crypto.KSNative;
import com.dalleria.license.RSLLog;
import com.dalleria.license.RSLicenseChecker;

public class RSKSWLibrary {

    private static final String KSW_JNI_LIB = "/libRSKSW_Android_Core.so";
    static Context mContext;

    // 강제로 체크를 생략할 패키지 명을 여기에 넣어 주십시오.(c:여러개 지정 가능합니다.)
    private static final String[] NON_CHECK_PACKAGE_NAME = {};

    protected static String OPT_CERT = "CERT";
    protected static String OPT_CHE = "CHE";
    protected static String OPT_ICRP = "ICRP";
    protected static String OPT_QR = "QR";
    protected static String OPT_FM = "FM";
    protected static String OPT_CR_PUSH = "CRPUSH";
    protected static String OPT_FINCERT = "FINCERT";
    protected static String OPT_MYDATA = "MYDATA";
    protected static String OPT_CLOUDCERT = "CLOUDCERT";

    /**
     * Negative values are error codes and non-negative values are a bitmask of active features; it
     * starts at -8010 until the options are parsed.
     */
    protected static int STATE = -8010;

    /**
     * Feature bits tested by getLibraryState; bit 1 is not assigned.
     */
    protected static int STATE_ACTIVATE_CERT = 1 << 0;
    protected static int STATE_ACTIVATE_CHE = 1 << 2;
    protected static int STATE_ACTIVATE_ICRP = 1 << 3;
    protected static int STATE_ACTIVATE_QR = 1 << 4;
    protected static int STATE_ACTIVATE_FM = 1 << 5;
    protected static int STATE_ACTIVATE_CR_PUSH = 1 << 6;
    protected static int STATE_ACTIVATE_FINCERT = 1 << 7;
    protected static int STATE_ACTIVATE_MYDATA = 1 << 8;           // 마이데이터
    protected static int STATE_ACTIVATE_CLOUDCERT = 1 << 9;        // cloud cert

    protected static int STATE_ACTIVATE;

    private static RSKSWLibrary instance;

    /**
     * A failed construction is logged and leaves instance null, so this returns null and the next
     * call tries again, while STATE keeps the code that errorProc stored.
     */
    public static synchronized RSKSWLibrary getInstance(Context context){
        if (instance == null) {
            try {
                instance = new RSKSWLibrary(context);
            } catch (RSKSWException e) {
                instance = null;
                RSKSWLog.printStackTrace(e);
            }
        }
        return instance;
    }

    /**
     * Only makes sure KSNative's singleton exists; it returns 0 on every path that completes.
     */
    public static synchronized int initJniLib(Context context) throws RSKSWException {

        int iRet = 0;

        KSNative.getInstance();

        return iRet;
    }

    /**
     * Stores a negative result in STATE before throwing, so getLibraryState keeps reporting it
     * after the failed construction.
     */
    private static void errorProc(int iRet) throws RSKSWException {
        if (iRet < 0) {
            STATE = iRet;
            if (STATE < 0) {
                throw new RSKSWException(STATE);
            }
        }
    }

    /**
     * The steps run in order: license file, double check, native library, then options; a failing
     * step throws before STATE is set from the options. A skipped package returns at once with
     * STATE at its initial value, which getLibraryState ignores for skipped packages.
     */
    private RSKSWLibrary(Context context) throws RSKSWException {

        mContext = context;

        if(nonCheckLicensePackage()) return;

        RSLicenseChecker licenseObj = RSLicenseChecker.getInstance(mContext);
        int iRet = licenseObj.checkLicenseFile("RSKSW2_license.rsl");
        RSLLog.d("ksw", "checkLicense ret : " + iRet);
        errorProc(iRet);

        boolean bRet = licenseObj.doubleCheckLicense();
        if(!bRet){
            errorProc(-8011);
        }
        RSLLog.d("ksw", "doubleCheckLicense ret : " + bRet);

        initJniLib(mContext);

        String currentOpt = licenseObj.getSchema_Options();
        checkLicenseOpt(currentOpt);
    }

    /**
     * API 9 and later use nativeLibraryDir with a trailing slash; older versions build dataDir
     * plus /lib without one.
     */
    public static String getLibraryDirAPI(Context context) {
        String dir;

        if(Build.VERSION.SDK_INT >= 9) {
            dir = context.getApplicationContext().getApplicationInfo().nativeLibraryDir + "/";
        }
        else {
            dir = context.getApplicationInfo().dataDir + "/lib";
        }
        return dir;
    }

    public boolean isTempLicense() {

        RSLicenseChecker licenseObj = RSLicenseChecker.getInstance(mContext);
        if(licenseObj.getLicenseType().equals("TEST")) {
            RSLLog.d("ksw", "임시 라이선스 입니다. 유효기간 : " + licenseObj.getExpireDate());
        }

        return RSLicenseChecker.getInstance(mContext).getLicenseType().equals("TEST");
    }

    /**
     * Options are matched by substring, so OPT_CERT also matches FINCERT and CLOUDCERT: an option
     * string of FINCERT sets 0x80 | 0x1 = 0x81. A null or empty string leaves STATE at 0, and a
     * non-empty string matching nothing sets -8012.
     */
    private void checkLicenseOpt(String opt) throws RSKSWException {
        STATE = 0;
        if(opt != null && opt.length() > 0) {

            if (opt.contains(OPT_CERT)) {
                STATE |= STATE_ACTIVATE_CERT;
            }

            if (opt.contains(OPT_CHE)) {
                STATE |= STATE_ACTIVATE_CHE;
            }

            if (opt.contains(OPT_ICRP)) {
                STATE |= STATE_ACTIVATE_ICRP;
            }

            if (opt.contains(OPT_QR)) {
                STATE |= STATE_ACTIVATE_QR;
            }

            if (opt.contains(OPT_FM)) {
                STATE |= STATE_ACTIVATE_FM;
            }

            if (opt.contains(OPT_CR_PUSH)) {
                STATE |= STATE_ACTIVATE_CR_PUSH;
            }

            if (opt.contains(OPT_FINCERT)) {
                STATE |= STATE_ACTIVATE_FINCERT;
            }

            if (opt.contains(OPT_MYDATA)) {
                STATE |= STATE_ACTIVATE_MYDATA;
            }

            if (opt.contains(OPT_CLOUDCERT)) {
                STATE |= STATE_ACTIVATE_CLOUDCERT;
            }

            if(STATE == 0)
                STATE = -8012;
        }
        RSLLog.d("ksw", "checkLicenseOpt : " + String.format("%x", STATE));
    }

    /**
     * 각 모듈 라이선스 체크
     */
    public static int getLibraryState(int checkLibrary) {
        if(nonCheckLicensePackage()) return 0;

        // Returns the masked bits only if all requested bits are set: with STATE 0x81, asking for
        // ICRP (0x8) gives -8013, while asking for CERT gives 1.
        if(STATE < 0 || checkLibrary == 0) return STATE;

        return ((STATE & checkLibrary) == checkLibrary) ? STATE & checkLibrary : -8013;
    }

    /**
     * 패키지명 또는 Stack 에서 NON_CHECK_PACKAGE_NAME 에 포함된 패키지 명이 있으면 true
     */
    public static boolean nonCheckLicensePackage() {

        // If mContext is not yet set, the exception from getPackageName is caught and logged, and
        // the stack check below still runs.
        try{
            String packageName = mContext.getPackageName();
            if(packageName != null) {
                for (String pkg : NON_CHECK_PACKAGE_NAME) {
                    if (packageName.equals(pkg)) {
                        return true;
                    }
                }
            }

        }catch (Exception e){
            RSKSWLog.printStackTrace(e);
        }

        try {
            // A match in any frame of the current call stack also counts, so code called from a
            // listed package is exempt; with the list empty, both loops find nothing and the
            // result is false.
            StackTraceElement[] arr = new Exception().getStackTrace();
            if (arr != null) {
                for (StackTraceElement stackTraceElement : arr) {
                    for (String pkg : NON_CHECK_PACKAGE_NAME) {
                        if (stackTraceElement.toString().contains(pkg)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            RSKSWLog.printStackTrace(e);
        }

        return false;
    }
}
