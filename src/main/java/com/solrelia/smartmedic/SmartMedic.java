package com.solrelia.smartmedic;

import android.content.Context;
import android.os.Build;

import com.solrelia.smartmedic.core.SmartMedicJni;
import com.solrelia.smartmedic.core.Util;

import java.io.File;

/** Entry point of the SmartMedic engine: loads the native engine and its pattern DB, and says whether it is ready. */
public final class SmartMedic {
    public static final String LIBRARY = "smartmedic";
    public static final String ENGINE_NAME = "SmartMedic";

    /** Real-time (install-time) scanning wanted. */
    public static boolean l = true;
    /** The licence file is to be checked (debug licence). */
    public static boolean a = false;
    public static boolean isDebug = false;
    /** Patterns may be updated before a check. */
    public static boolean checkEnabled = true;
    /** Where the engine library was loaded from, when not from the app's own libraries. */
    public static String libraryPath = "";
    /** Why the engine last failed to get ready, or null. */
    public static Failure lastError;

    private static SmartMedicJni engine;

    private SmartMedic() {
    }

    /** Why the engine is not ready. */
    public static final class Failure {
        public final String message;
        public final String source;
        public final int code;

        public Failure(String message, String source, int code) {
            this.message = message;
            this.source = source;
            this.code = code;
        }
    }

    /** The engine's name and version, with the last failure's message. */
    public static final class Info {
        public final String message;
        public final String name;
        public final String version;

        Info(String message, String name, String version) {
            this.message = message;
            this.name = name;
            this.version = version;
        }
    }

    /** Loads the engine library, then its pattern DB. */
    public static synchronized void init(Context context) {
        if (!SmartMedicJni.loaded) {
            try {
                System.loadLibrary(LIBRARY);
                SmartMedicJni.loaded = true;
            } catch (UnsatisfiedLinkError e) {
                if (libraryPath.length() == 0 || !SmartMedicJni.loadLibrary(libraryPath)) {
                    lastError = new Failure(e.getMessage(), "load", 1);
                    throw new IllegalStateException("engine library not loaded", e);
                }
            }
        }
        if (engine == null) {
            engine = new SmartMedicJni(context.getApplicationContext(), null);
        }
    }

    /** The engine is loaded and its pattern DB too; reload reads the DB again. */
    public static synchronized boolean isReady(Context context, boolean reload) {
        try {
            init(context);
        } catch (IllegalStateException e) {
            return false;
        }
        if (reload) {
            engine.reload();
        }
        if (!SmartMedicJni.dbLoaded) {
            lastError = new Failure(engine.lastDbLog(), "db", 2);
            return false;
        }
        lastError = null;
        return true;
    }

    public static boolean e_5(Context context, boolean reload) {
        return isReady(context, reload);
    }

    /** The engine library was installed with the app. */
    public static boolean isInstalled(Context context) {
        String dir = Util.getNativeLibraryDir(context);
        return dir != null && new File(dir, "lib" + LIBRARY + ".so").exists();
    }

    public static boolean anyValidIdentifierName_7(Context context) {
        return isInstalled(context);
    }

    /** The engine's licence: the licence key of Constants is not known to be valid here, so there is none. */
    public static boolean hasLicense(Context context) {
        lastError = new Failure("no valid licence", "licence", 3);
        return false;
    }

    public static boolean M_2(Context context) {
        return hasLicense(context);
    }

    /** The engine libraries come for one ABI only. */
    public static boolean usesFixedAbi(Context context) {
        return Build.SUPPORTED_ABIS.length == 1;
    }

    public static Info getInfo() {
        Failure failure = lastError;
        return new Info(failure == null ? "" : failure.message, ENGINE_NAME, engine == null ? "" : engine.lastDbLog());
    }
}
