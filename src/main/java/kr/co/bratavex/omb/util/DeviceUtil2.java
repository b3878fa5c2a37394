package kr.co.bratavex.omb.util;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import kr.co.bratavex.omb.config.AppConfig;

/** What the app asks of the device, and the forms of its addresses and request values. */
public class DeviceUtil2 {

    private static final String PREFS = "device_util";
    private static final String KEY_UUID = "device_uuid";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_SHARE = "share_info";
    private static final String KEY_BADGE = "badge_count";
    private static final String UTF8 = "UTF-8";

    private static Context appContext;

    private DeviceUtil2() {
    }

    // ---- addresses

    /** A menu id, path or address as an address on the server that the settings name. */
    public static String toWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return AppConfig.baseUrl;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return AppConfig.baseUrl + (url.startsWith("/") ? url : "/" + url);
    }

    public static String buildWebUrl(String url) {
        return toWebUrl(url);
    }

    public static String resolveUrl(String url) {
        return toWebUrl(url);
    }

    public static String toAbsoluteUrl(String url) {
        return toWebUrl(url);
    }

    public static String getFullUrl(String url) {
        return toWebUrl(url);
    }

    public static String toUrl(String url) {
        return toWebUrl(url);
    }

    public static String buildParam(String url) {
        return toWebUrl(url);
    }

    public static String prepareUrl(String url) {
        return toWebUrl(url);
    }

    /** The address trimmed: its callers put the server address before it. */
    public static String normalizeUrl(String url) {
        return sanitize(url);
    }

    public static String encodeUrl(String url) {
        return toWebUrl(url);
    }

    /** The address trimmed; null gives "". */
    public static String sanitize(String url) {
        return url == null ? "" : url.trim();
    }

    // ---- values

    public static String safeString(String value) {
        return value == null ? "" : value;
    }

    public static String toSafeValue(String value) {
        return safeString(value);
    }

    public static String convert(String value) {
        return safeString(value);
    }

    public static String decodeText(String value) {
        return decodeParam(value);
    }

    /** URL-decodes a request parameter; null gives "". */
    public static String decodeParam(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLDecoder.decode(value, UTF8);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    /** URL-encodes a query made of name=value pairs joined by &amp;, keeping the separators. */
    public static String encodeQuery(String query) {
        if (query == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String pair : query.split("&", -1)) {
            if (out.length() > 0) out.append('&');
            int eq = pair.indexOf('=');
            out.append(eq < 0 ? encode(pair) : encode(pair.substring(0, eq)) + "=" + encode(pair.substring(eq + 1)));
        }
        return out.toString();
    }

    /** name=value pairs from alternating names and values, URL-encoded and joined by &amp;. */
    public static String buildQuery(String... namesAndValues) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            if (out.length() > 0) out.append('&');
            out.append(encode(namesAndValues[i])).append('=').append(encode(namesAndValues[i + 1]));
        }
        return out.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(safeString(value), UTF8);
        } catch (UnsupportedEncodingException e) {
            return safeString(value);
        }
    }

    /** A file name from the time, unique enough for the images of one upload. */
    public static String generateName() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date()) + "_" + (int) (Math.random() * 10000);
    }

    // ---- the device

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static boolean isOldDevice() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    public static String getSimState(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : String.valueOf(tm.getSimState());
    }

    /** The app's own id for this installation, made once and kept. */
    public static String getDeviceUuid(Context context) {
        appContext = context.getApplicationContext();
        String uuid = PrefUtil.getString(context, PREFS, KEY_UUID, "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            PrefUtil.putString(context, PREFS, KEY_UUID, uuid);
        }
        return uuid;
    }

    public static String getDeviceId(Context context) {
        return getDeviceUuid(context);
    }

    public static String getUuid(Context context) {
        return getDeviceUuid(context);
    }

    public static String getUserId(Context context) {
        return TextUtils.isEmpty(AppConfig.userId) ? getDeviceUuid(context) : AppConfig.userId;
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        return getAppVersionName(context);
    }

    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context) + " " + context.getPackageName() + "/" + getAppVersionName(context);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** Narrower than 360dp. */
    public static boolean isSmallScreen(Context context) {
        DisplayMetrics dm = metrics(context);
        return dm.widthPixels / dm.density < 360;
    }

    /** USB debugging (adb) is switched on in the developer options. */
    public static boolean isUsbDebugEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    /** The developer options are switched on. */
    public static boolean isUnsafeEnvironment(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1;
    }

    /** The platform is older than the app supports safely. */
    public static boolean isSecurityRisk() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public static boolean isBiometricAvailable(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        BiometricManager bm = context.getSystemService(BiometricManager.class);
        return bm != null && bm.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /** A certificate for the simple login is kept on this device. */
    public static boolean isCertAvailable(Context context) {
        File certs = new File(context.getFilesDir(), "cert");
        String[] names = certs.list();
        return names != null && names.length > 0;
    }

    public static boolean canUseSelfCert(Context context) {
        return isCertAvailable(context);
    }

    // ---- kept values

    public static String getSavedUserType() {
        return appContext == null ? "" : PrefUtil.getString(appContext, PREFS, KEY_USER_TYPE, "");
    }

    /** Forgets what this device kept of the user (the installation id stays). */
    public static void clearPreferences(Context context) {
        appContext = context.getApplicationContext();
        PrefUtil.putString(context, PREFS, KEY_USER_TYPE, "");
        PrefUtil.putString(context, PREFS, KEY_SHARE, "");
    }

    public static void saveShareInfo(Context context, String holderName, String status, String nickName, String maskedNo, String accountNo) {
        PrefUtil.putString(context, PREFS, KEY_SHARE, TextUtils.join("|", new String[]{safeString(holderName),
                safeString(status), safeString(nickName), safeString(maskedNo), safeString(accountNo)}));
    }

    /** Keeps the count of unread messages that the launcher's badge shows. */
    public static void setBadgeCount(Context context, int count) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_BADGE, count).apply();
    }
}
