package com.solrelia.smartmedic.core;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/** Binds SmartMedicJni's native methods, under Robolectric, to the malware engine stand-in in stubs/. */
@Implements(value = SmartMedicJni.class, isInAndroidSdk = false)
public class ShadowSmartMedicJni {
    @RealObject
    private SmartMedicJni real;

    @Implementation
    protected void nativeSetDbPathReload(Context context, String licenseDbPath, String verifyName, String licenseDbContext) {
        SmartMedicLibrary.loadDb(licenseDbPath);
    }

    @Implementation
    protected String nativeLastDbLog() {
        return SmartMedicLibrary.lastDbLog();
    }

    @Implementation
    protected void nativeCheckCancel(Context context) {
        SmartMedicLibrary.cancel();
    }

    @Implementation
    protected int nativeCheckAll(Context context, boolean checkVersion, boolean fastMode) {
        return SmartMedicLibrary.checkAll(context, (code, message) -> real.callbackEvent(0, code, message));
    }

    @Implementation
    protected String nativeCheckFile(Context context, String checkFile) {
        return SmartMedicLibrary.match(new java.io.File(checkFile));
    }

    @Implementation
    protected String nativeCheckFilePath(Context context, String checkType, String path) {
        return SmartMedicLibrary.checkPath(path, (code, message) -> real.callbackEvent(0, code, message));
    }

    @Implementation
    protected String nativeCheckRootAndReturnPackage(Context context, boolean killProcess, String[] rootPackage) {
        return SmartMedicLibrary.checkRoot(context, rootPackage);
    }

    @Implementation
    protected String nativeCheckRoot1(Context context, boolean killProcess) {
        return SmartMedicLibrary.checkRoot(context, new String[1]);
    }

    @Implementation
    protected int nativeIsWhiteEmDevice(Context context) {
        return SmartMedicLibrary.isWhiteDevice();
    }
}
