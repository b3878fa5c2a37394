/*
 * Decides once, at construction, whether the app holds a valid license and which feature bits it
 * grants, then answers feature queries from that stored state. The constructor runs checkLicense.
 * That check stops early, leaving status 0 and no flags, when a hook signature appears on the call
 * stack. Otherwise RSLicenseChecker validates a license file and falls back to a second decoded
 * file name on a negative result. A passing double check then turns the schema options into a bit
 * sum in featureFlags. Denied features overwrite licenseStatus, so one denial carries into later
 * calls.
 */
package com.quarira.transkey.support;

import android.content.Context;

import com.dalleria.license.RSLicenseChecker;
import com.quarira.transkey.PopupWindows;

public class LicenseManager {
    private final String tag = getClass().getSimpleName();
    private String licenseKey;
    private Context context;
    /**
     * Holds the checker's result, -1 after a failed double check, or NO_LICENSE_CODE after a
     * denied feature; any negative value means not licensed.
     */
    private int licenseStatus;
    /**
     * Sum of the PatternFlag values named in the license options, tested bitwise by checkFeature.
     */
    private int featureFlags;

    private final static String EMPTY = "";
    private final static int NO_LICENSE_CODE = -1000;

    public final static String hookSignatures[] = {
            PopupWindows.decrypt(""),
            PopupWindows.decrypt(""),
            PopupWindows.decrypt(""),
            PopupWindows.decrypt("")
    };

    public LicenseManager(Context context, String licenseKey) {
        this.licenseKey = licenseKey;
        this.context = context;
        licenseStatus = 0;
        featureFlags = 0;
        checkLicense();
    }

    private void checkLicense() {
        Logger2.logDebug(tag, PopupWindows.decrypt("") + licenseKey);
        Logger2.logDebug(tag, PopupWindows.decrypt("") + isInstrumented());
        // Under instrumentation both fields stay 0, so checkFeature(PATTERN) finds 1 & 0 = 0,
        // denies it and stores NO_LICENSE_CODE, while checkStatus before that call still reports
        // 0.
        if (isInstrumented()) {
            return;
        }

        RSLicenseChecker checker = RSLicenseChecker.getInstance(context);

        licenseStatus = checker.checkLicenseFile(licenseKey + PopupWindows.decrypt(""));
        Logger2.logDebug(tag, PopupWindows.decrypt("") + licenseStatus);
        // When the first file is rejected a second name is tried; if that is also negative, the
        // checker's code is kept and no flags are read.
        if (licenseStatus < 0) {
            licenseStatus = checker.checkLicenseFile(PopupWindows.decrypt(""));
            if (licenseStatus < 0)
                return;
        }

        boolean checkResult = checker.doubleCheckLicense();
        Logger2.logDebug(tag, PopupWindows.decrypt("") + checkResult);
        if (checkResult) {
            String option = checker.getSchema_Options();
            Logger2.logDebug(tag, PopupWindows.decrypt("") + option);
            if (option != null) {
                // Sum the values of all flags named in the license options
                String[] flags = option.split(PopupWindows.decrypt(""));
                for (String flag : flags) {
                    for (PatternFlag pattern : PatternFlag.values()) {
                        // Names match exactly and case-sensitively, so an option naming no
                        // PatternFlag adds nothing.
                        if (flag.equals(pattern.getName())) {
                            featureFlags += pattern.value;
                        }
                    }
                }
            }
            Logger2.logDebug(tag, PopupWindows.decrypt("") + featureFlags);
        } else {
            // A failed double check marks the license invalid even when a file was accepted.
            licenseStatus = -1;
        }
    }

    /**
     * Leaves licenseStatus unchanged for null or an already negative status; otherwise every bit
     * of the pattern's value must be set in featureFlags. For example, value 1 with flags 1
     * passes, and with flags 0 it stores NO_LICENSE_CODE for all later calls.
     */
    public int checkFeature(PatternFlag pattern) {
        if (pattern == null || licenseStatus < 0)
            return licenseStatus;

        if (pattern.getValue() != (pattern.getValue() & featureFlags))
            licenseStatus = NO_LICENSE_CODE;

        Logger2.logDebug(tag, PopupWindows.decrypt("") + licenseStatus);
        return licenseStatus;
    }

    public int getLicenseStatus() {
        return licenseStatus;
    }

    // True when any frame of the current call stack contains one of the hook signatures;
    // a signature that stands hidden as "" names no frame
    public boolean isInstrumented() {
        StackTraceElement[] elements = new Exception().getStackTrace();
        for (int i = 0; i < elements.length; i++) {
            for (int j = 0; j < hookSignatures.length; j++) {
                if (!hookSignatures[j].isEmpty() && elements[i].toString().contains(hookSignatures[j]))
                    return true;
            }
        }

        return false;
    }

    /**
     * Passing null skips the feature test, so this only reports the stored status.
     */
    public int checkStatus() {
        return checkFeature(null);
    }
}
