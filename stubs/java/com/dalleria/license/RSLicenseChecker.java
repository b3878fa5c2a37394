package com.dalleria.license;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the maker's licence library, which can't be had: a licence can only be verified
 * with the maker's key, so this one never passes. A licence file missing from the app's assets
 * gives -8001, any licence data present gives -8002; the double check fails and no options are
 * licensed.
 */
public class RSLicenseChecker {
    public static final int ERROR_NO_LICENSE_FILE = -8001;
    public static final int ERROR_LICENSE_NOT_VERIFIED = -8002;

    private static RSLicenseChecker instance;
    private final Context context;

    private RSLicenseChecker(Context context) {
        this.context = context;
    }

    public static synchronized RSLicenseChecker getInstance(Context context) {
        if (instance == null) {
            instance = new RSLicenseChecker(context.getApplicationContext());
        }
        return instance;
    }

    public int checkLicenseFile(String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] data = new byte[in.available()];
            int n = in.read(data);
            return checkLicenseData(n < 0 ? new byte[0] : data);
        } catch (IOException e) {
            RSLLog.d("license", "no licence file " + fileName);
            return ERROR_NO_LICENSE_FILE;
        }
    }

    public int checkLicenseData(byte[] data) {
        return data == null ? ERROR_NO_LICENSE_FILE : ERROR_LICENSE_NOT_VERIFIED;
    }

    public boolean doubleCheckLicense() {
        return false;
    }

    public String getSchema_Options() {
        return null;
    }

    public String getLicenseType() {
        return "";
    }

    public String getExpireDate() {
        return "";
    }
}
