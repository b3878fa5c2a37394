/*
 * Static helpers used across the app for URL encoding and decoding, device, network and security
 * checks, Kakao SDK sharing, calendar events, preferences stored as JSON, bitmap work and small
 * string tools. The class has no instance state. Its mutable statics are the shared Random behind
 * the random codes, the public cachedValue and retryYn strings, and the shared dateFormat that
 * getTimestamp appends after an eight-character random code. Several helpers build on each other:
 * getUserAgentInfo combines getDeviceIdentifier, getOsVersion, getAppVersionName and
 * getDeviceModel, and the short decode and encode aliases near the end forward to urlDecode and
 * urlEncode. Most failures are logged through AppLogger and replaced by a default return value
 * rather than thrown.
 */
package com.ai.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.ext.SdkExtensions;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.kakao.sdk.common.util.KakaoCustomTabsClient;
import com.kakao.sdk.share.ShareClient;
import com.kakao.sdk.share.WebSharerClient;
import com.kakao.sdk.template.model.Button;
import com.kakao.sdk.template.model.Content;
import com.kakao.sdk.template.model.FeedTemplate;
import com.kakao.sdk.template.model.Link;
import com.dalleria.ksw.RSKSWCertManager;
import com.dalleria.ksw.RSKSWException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import com.ai.obf.AuthStateHolder;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.LoginExtendRetrofit;
import kr.co.bratavex.omb.api.retrofit.response.ResCommon;
import kr.co.bratavex.omb.base.app.WBApplication;
import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.data.AppGlobalData;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlEncoder {
    /**
     * Serves as the default result, as a comparison value, and as the preference-file and package
     * name in several calls, so changing it changes all of those uses together.
     */
    private static final String EMPTY = "";
    /**
     * Lookup table for randomChar. Indexes 0 to 9 give the digits and 10 to 35 the lower-case
     * letters, so codes from randomCode use only these 36 characters.
     */
    private static final char[] BASE36_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
            'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};
    /**
     * One generator is shared by every code. It is created without a seed, so codes differ from
     * run to run.
     */
    private static Random random = new Random();
    /**
     * No method in this class reads or writes this field.
     */
    public static String cachedValue = "";
    /** 신분증 재촬영 여부(OCR 로그, 결과 전송) */
    public static String retryYn = "";
    /**
     * Shared by every getTimestamp call. SimpleDateFormat keeps internal state while formatting,
     * so calls must not overlap across threads.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(ResCommon.decodeString(""));

    /**
     * Returns defaultVal both for null or empty text and for text Integer.parseInt rejects; a
     * rejection also logs a warning. For example "42" gives 42, while "4x" or null gives
     * defaultVal.
     */
    public static int parseIntOr(String inputStr, int defaultVal) {
        if (TextUtils.isEmpty(inputStr)) {
            return defaultVal;
        }
        try {
            return Integer.parseInt(inputStr);
        } catch (NumberFormatException e) {
            AppLogger.logWarning(
                    ResCommon.decodeString(""),
                    UserSession.xorDecode5(""));
            return defaultVal;
        }
    }

    public static boolean isPhotoPickerSupported() {
        // From API 33 the answer is true without looking at SDK extensions.
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        }
        // Only API 32 reaches the extension check: it must be above 31, and 33 and later returned
        // earlier. There the SDK extension level for R must be at least 2. API 31 and below always
        // get false.
        return Build.VERSION.SDK_INT > 31 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2;
    }

    /**
     * Returns the certificate list from the certificate manager singleton, or an empty list when
     * the manager throws RSKSWException. Issuer and policy-OID filters are applied only when the
     * config message, its body and its RES_DATA_PART are all non-null. Otherwise the singleton
     * keeps whatever filters it already had.
     */
    public static ArrayList<?> loadCertificates(Context mContext, int option) {
        ArrayList certTypeArray = new ArrayList();
        try {
            RSKSWCertManager mKSWCertManager =
                    RSKSWCertManager.getInstance(mContext);
            // Bits 1 and 2 are always ORed into the caller's option, so option 4 gives mode 7 and
            // option 0 gives mode 3.
            mKSWCertManager.setCertLoadingMode
                    (option | 1 | 2);

            if (AppConfigData.getInstance().getMsg()!=null&&AppConfigData.getInstance().getMsg().getBody() != null
                    && AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
                // 발급자 기반 필터링 설정
                String issuerFilter = AppConfigData.getInstance().getISSUER_CERT_FILTER();
                // Each filter setting is split into an array on a delimiter. A null setting throws
                // NullPointerException here, and only RSKSWException is caught.
                mKSWCertManager.filterIssuer = issuerFilter.split(UserSession.xorDecode5(""));

                // 정책 기반 필터링 설정
                String policyOidFilter = AppConfigData.getInstance().getPOLICY_OID_CERT_FILTER_P();
                mKSWCertManager.filterPolicyOid = policyOidFilter.split(ResCommon.decodeString(""));
            }

            // Replaces the empty default list, so callers see either the manager's list or an
            // empty one.
            certTypeArray = mKSWCertManager.getArrCert();
        } catch (RSKSWException e) {
            AppLogger.logInfo(UserSession.xorDecode5("") + e.getMessage());
        }
        return certTypeArray;
    }

    /**
     * Builds an eight-character code, each character drawn independently by randomChar, for
     * example "k3f0z9aa". That gives 36^8 possible codes.
     */
    private static String randomCode() {
        char[] code = new char[8];
        code[0] = randomChar();
        code[1] = randomChar();
        code[2] = randomChar();
        code[3] = randomChar();
        code[4] = randomChar();
        code[5] = randomChar();
        code[6] = randomChar();
        code[7] = randomChar();
        return String.copyValueOf(code);
    }

    /**
     * Reads one query parameter from AppConfig2.referrerUrl, URL-decodes it, and maps it to one of
     * two fixed strings depending on whether it equals an expected value. The initial value is
     * returned when there is no referrer URL, the parameter is missing or empty, or parsing
     * throws.
     */
    public static String getQueryReferrer() {
        String reusltRef = "";
        if (!TextUtils.isEmpty(AppConfig2.referrerUrl)) {
            try {
                Uri uri = Uri.parse(AppConfig2.referrerUrl);
                // urlDecode turns a missing parameter (null) into EMPTY, so the isEmpty check
                // below never sees null.
                String referrer = urlDecode(uri.getQueryParameter(ResCommon.decodeString("")));

                if (!TextUtils.isEmpty(referrer)) {
                    reusltRef = UserSession.xorDecode5("").equals(referrer) ? ResCommon.decodeString("") : UserSession.xorDecode5("");
                }

            } catch (IllegalStateException e) {
                // IllegalStateException is caught before the broader RuntimeException so the two
                // are logged with different messages. Neither reaches the caller.
                AppLogger.logInfo(ResCommon.decodeString("") + e.getMessage());
            } catch (RuntimeException e) {
                AppLogger.logInfo(UserSession.xorDecode5("") + e.getMessage());
            }
        }
        return reusltRef;
    }

    /**
     * Returns BASE36_DIGITS[randomIndex()], with '0' as the fallback for an index outside 0 to 35.
     * The string check after it works on a one-character string.
     */
    private static char randomChar() {
        int index = randomIndex();

        char randomCharResult = '0';
        if (0 <= index && index < BASE36_DIGITS.length) {
            randomCharResult = BASE36_DIGITS[index];
        }
        String temp = String.valueOf(randomCharResult);
        if (TextUtils.isEmpty(temp)) return '0';

        return randomCharResult;
    }

    private static int randomIndex() {
        // nextInt(36) returns 0 to 35 inclusive, so the clamp below passes every value through
        // unchanged and the index is always in range for BASE36_DIGITS.
        int index = random.nextInt(36);
        return index > 0 ? index : 0;
    }

    /**
     * Builds a Kakao FeedTemplate with one button linking to url. It shares through KakaoTalk when
     * sharing there is available, and otherwise opens the web sharer URL in Custom Tabs. The size
     * passed into Content defaults to 800 by 800 and takes the bitmap's width and height when a
     * bitmap is given.
     */
    private static void shareFeed(Context ctx, Bitmap bitmap, String btnNm, String title, String contents, String url, String share) {

        FeedTemplate params = null;
        int width = 800;
        int hight = 800;
        if (bitmap != null) {
            AppLogger.logTrace(UserSession.xorDecode5("") + width);
            AppLogger.logTrace(ResCommon.decodeString("") + width);
            width = bitmap.getWidth();
            hight = bitmap.getHeight();
        } else {
            AppLogger.logTrace(UserSession.xorDecode5("") + width);
            AppLogger.logTrace(ResCommon.decodeString("") + width);
        }

        // share must be non-null, because equalsIgnoreCase is called on it. The plain button link
        // is used only when share matches EMPTY ignoring case and btnNm is non-null. Every other
        // case builds a link that carries scrapParams as both execution-parameter maps.
        if (share.equalsIgnoreCase(EMPTY) && btnNm != null) {
            params = new FeedTemplate(
                    new Content(title
                            , contents
                            , new Link(url, url)
                            , null
                            , width, hight)

                    , null, null, Arrays.asList(new Button[]{new Button(btnNm, new Link(url, url))}));
            AppLogger.logTrace(UserSession.xorDecode5("") + share);
        } else {
            // The one entry in this map is passed to Link twice, once as the Android execution
            // parameters and once as the iOS ones.
            Map<String, String> scrapParams = new HashMap<String, String>();
            scrapParams.put(ResCommon.decodeString(""), UserSession.xorDecode5(""));
            params = new FeedTemplate(
                    new Content(title
                            , contents
                            , new Link(url, url)
                            , null, width, hight)

                    , null, null, Arrays.asList(new Button[]{new Button(btnNm, new Link(url, url, scrapParams, scrapParams))}));
            AppLogger.logTrace(ResCommon.decodeString("") + share);
        }

        // Sharing through KakaoTalk is asynchronous. The callback gets either an error, shown as a
        // toast, or a result whose intent is started from ctx.
        if (ShareClient.getInstance().isKakaoTalkSharingAvailable(ctx)) {


            // This method returns before the callback runs, so callers cannot learn whether
            // sharing succeeded.
            ShareClient.getInstance().shareDefault(ctx, params, (sharingResult, error) -> {
                if (error != null) {
                    AppLogger.logTrace(ResCommon.decodeString(""));
                    Toast.makeText(ctx, R.string.common_error_self_cert, Toast.LENGTH_SHORT).show();
                } else if (sharingResult != null) {
                    AppLogger.logTrace(UserSession.xorDecode5(""));


                    Intent shareIntent = sharingResult.getIntent();
                    ctx.startActivity(shareIntent);

                }
                // The callback is a Kotlin function type returning Unit, so the Java lambda has to
                // return null.
                return null;
            });
        } else {
            // 카카오톡 미설치: 웹뷰(카카오스토리/톡 웹 공유 페이지) 이용 URL 생성


            Uri sharerUrl = WebSharerClient.getInstance().makeDefaultUrl(params);

            // Fallback chain: Custom Tabs with the default browser, then any browser, then a
            // toast.
            openWithCustomTabs(ctx, sharerUrl);

        }
    }

    // 1. CustomTabs으로 웹뷰 띄우기
    private static void openWithCustomTabs(Context ctx, Uri uri) {
        try {
            // If this throws UnsupportedOperationException, the same URI is handed to
            // openInBrowser.
            KakaoCustomTabsClient.INSTANCE.openWithDefault(ctx, uri);
        } catch (UnsupportedOperationException e) {
            openInBrowser(ctx, uri);
        }
    }

    // 2. 디바이스 기본 브라우저로 웹뷰 띄우기
    private static void openInBrowser(Context ctx, Uri uri) {
        try {
            // This is the last fallback. If it also throws UnsupportedOperationException, nothing
            // opens and only a toast is shown.
            KakaoCustomTabsClient.INSTANCE.open(ctx, uri);
        } catch (UnsupportedOperationException e) {
            Toast.makeText(ctx, R.string.common_error_self_cert, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes b as a JPEG at quality 100 to path + name. The two are joined with no separator, so
     * path must end with one, for example "/data/x/" plus "a.jpg". The File is returned even when
     * creating or writing failed and was logged. The method returns null only when closing the
     * stream throws.
     */
    public static File saveBitmapAsJpeg(Bitmap b, String path, String name) {
        File eventImgFile = new File(path + name);
        OutputStream out = null;
        try {
            // createNewFile returns false without error when the file already exists, and
            // FileOutputStream then truncates it, so an existing image is overwritten.
            eventImgFile.createNewFile();
            out = new FileOutputStream(eventImgFile);
            b.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (FileNotFoundException e) {
            AppLogger.logWarning(ResCommon.decodeString(""), UserSession.xorDecode5(""));
        } catch (IOException e) {
            AppLogger.logWarning(ResCommon.decodeString(""), UserSession.xorDecode5(""));
        } finally {
            try {
                if (out != null) out.close();
                AppLogger.logWarning(ResCommon.decodeString(""), UserSession.xorDecode5(""));
            } catch (IOException e) {
                AppLogger.logWarning(ResCommon.decodeString(""), UserSession.xorDecode5(""));
                eventImgFile = null;
            }
        }

        return eventImgFile;
    }

    /**
     * Replaces the value under targetKey with EncryptionHelper.encrypt of its string form, in
     * place, and returns the same object. If the key is absent nothing changes. Any JSON or
     * cryptographic failure is logged and leaves the original value in place.
     */
    public static JSONObject encryptJsonField(Context ctx, JSONObject j, String targetKey) {
        Iterator<String> keys = j.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (key.equals(targetKey)) {
                try {
                    // Putting a new value under an existing key adds or removes no keys, so the
                    // live key iterator stays valid during the loop.
                    j.put(key, EncryptionHelper.encrypt(j.getString(key)));
                } catch (JSONException e) {
                    AppLogger.logWarning(UserSession.xorDecode5(""), e.getMessage());
                } catch (NoSuchAlgorithmException e) {
                    AppLogger.logWarning(ResCommon.decodeString(""), e.getMessage());
                } catch (InvalidKeyException e) {
                    AppLogger.logWarning(UserSession.xorDecode5(""), e.getMessage());
                } catch (InvalidAlgorithmParameterException e) {
                    AppLogger.logWarning(ResCommon.decodeString(""), e.getMessage());
                } catch (NoSuchPaddingException e) {
                    AppLogger.logWarning(UserSession.xorDecode5(""), e.getMessage());
                } catch (BadPaddingException e) {
                    AppLogger.logWarning(ResCommon.decodeString(""), e.getMessage());
                } catch (UnsupportedEncodingException e) {
                    AppLogger.logWarning(UserSession.xorDecode5(""), e.getMessage());
                } catch (IllegalBlockSizeException e) {
                    AppLogger.logWarning(ResCommon.decodeString(""), e.getMessage());
                }
            }

        }

        return j;
    }

    /**
     * Queries a content URI for a name column and a value column, and logs each row's pair at
     * debug level. Nothing is returned.
     */
    public static void dumpCursorRows(Context ctx) {
        String COLUMN_FCM_COOKIE_NAME = UserSession.xorDecode5("");
        String COLUMN_FCM_COOKIE_VALUE = ResCommon.decodeString("");
        final String[] projection =
                {
                        COLUMN_FCM_COOKIE_NAME,
                        COLUMN_FCM_COOKIE_VALUE
                };

        Uri notifyContentUri = Uri.parse(UserSession.xorDecode5(""));
        Cursor c =
                ctx.getContentResolver().query(
                        notifyContentUri,
                        projection,
                        null,
                        null,
                        null);
        // The close call sits inside this branch, so it runs only when the query returned at least
        // one row.
        if (c.moveToFirst()) {
            // The column indexes are looked up once, before the loop, because they are the same
            // for every row.
            int nColumnIndex = c.getColumnIndex(COLUMN_FCM_COOKIE_NAME);
            int vColumnIndex = c.getColumnIndex(COLUMN_FCM_COOKIE_VALUE);
            do {
                String nCookie = c.getString(nColumnIndex);
                String vCookie = c.getString(vColumnIndex);
                AppLogger.logDebug(ResCommon.decodeString(""), UserSession.xorDecode5("") + nCookie + ResCommon.decodeString("") + vCookie);
            } while (c.moveToNext());

            c.close();
        }

    }

    /**
     * Returns the telephony device id, or null when the telephony service is unavailable or
     * getDeviceId throws SecurityException, which recent Android releases do for ordinary apps.
     */
    public static String getDeviceId(Context ctx) {
        // deviceID
        TelephonyManager telephonyManager;
        String deviceid = null;
        if (null != (telephonyManager =
                (TelephonyManager) ctx.getSystemService(UserSession.xorDecode5("")))) {
            try {
                deviceid = telephonyManager.getDeviceId();
            } catch (SecurityException e) {
                AppLogger.logWarning(EMPTY, ResCommon.decodeString("") + e.getMessage());
            }
        }
        return deviceid;
    }

    /**
     * Reads a settings integer, where 1 means enabled and a missing value defaults to 0. The table
     * depends on the API level: System below CUPCAKE, Secure up to API 16, and Global for 17
     * through 25. From API 26 the method returns false without reading anything.
     */
    public static boolean isDeveloperOptionsEnabled(Context ctx) {


        boolean devOptionsEnabled = false;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.CUPCAKE) {
            devOptionsEnabled = Settings.System.getInt(
                    ctx.getContentResolver(),
                    UserSession.xorDecode5(""),
                    0
            ) == 1;
        } else if (Build.VERSION.SDK_INT < 17) {
            devOptionsEnabled = Settings.Secure.getInt(
                    ctx.getContentResolver(),
                    ResCommon.decodeString(""),
                    0
            ) == 1;
        } else if (Build.VERSION.SDK_INT <= 25) {
            devOptionsEnabled = Settings.Global.getInt(
                    ctx.getContentResolver(),
                    UserSession.xorDecode5(""),
                    0
            ) == 1;
        } else {
            devOptionsEnabled = false;
        }

        return devOptionsEnabled;
    }

    /**
     * True only when AuthStateHolder reports biometrics as both supported and enabled. The
     * combined result is logged before it is returned.
     */
    public static boolean checkSecurityStatus(Context ctx) {
        boolean bioSupported = AuthStateHolder.getInstance().checkBioSupported(ctx);
        boolean bioAvailable = AuthStateHolder.getInstance().isBioEnabled(ctx);
        boolean isSupportFP = bioSupported && bioAvailable;

        AppLogger.logWarning("", UserSession.xorDecode5("") + isSupportFP);
        return isSupportFP;
    }

    /**
     * Serializes the map to a JSON object string and stores it under prefKey in the private
     * preference file named EMPTY, replacing any earlier value. loadStringMap reads it back into a
     * map.
     */
    public static void savePreferenceMap(Context ctx, HashMap<String, String> hashmap, String prefKey) {
        SharedPreferences pref = ctx.getSharedPreferences(EMPTY, 0); // 0 - for private mode
        SharedPreferences.Editor editor;

        if (pref != null) {
            // The raw Map cast lets JSONObject copy the entries. Each key and value becomes a JSON
            // string member.
            String jsonMap = new JSONObject((Map) hashmap).toString();
            editor = pref.edit();
            // The removal is committed by itself, then the new string is committed, so two
            // synchronous disk writes happen. The value left stored is the new JSON.
            editor.remove(prefKey).commit();
            editor.putString(prefKey, jsonMap);
            editor.commit();
        }
    }

    /**
     * Returns the SIM's line number with matching characters removed, and with a two-character
     * prefix dropped when it matches a fixed start. It returns EMPTY when neither checked
     * permission is granted, and null when the telephony manager gives no number.
     */
    public static String getPhoneNumber(Context ctx) {
        String phNumber = EMPTY;
        TelephonyManager manager =
                (TelephonyManager) ctx.getSystemService(ResCommon.decodeString(""));

        // Access is refused only when both permissions in the pair are denied; either one alone is
        // enough to continue.
        if (Build.VERSION.SDK_INT >= 30) {
            if (ActivityCompat.checkSelfPermission(ctx, UserSession.xorDecode5("")) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(ctx, ResCommon.decodeString("")) != PackageManager.PERMISSION_GRANTED) {
                return phNumber;
            }
        } else {
            if (ActivityCompat.checkSelfPermission(ctx, UserSession.xorDecode5("")) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(ctx, ResCommon.decodeString("")) != PackageManager.PERMISSION_GRANTED) {
                return phNumber;
            }
        }

        String phoneNumber = manager.getLine1Number();

        if (TextUtils.isEmpty(phoneNumber)) return null;

        phoneNumber = phoneNumber.replaceAll(UserSession.xorDecode5(""), "");

        // The first two characters are dropped and EMPTY is put in front of the rest, for example
        // a twelve-character number starting with the checked prefix leaves ten characters.
        if (phoneNumber.startsWith(ResCommon.decodeString(""))) {
            String subPhoneNumber = phoneNumber.substring(2);
            phoneNumber = phNumber + subPhoneNumber;
        }

        AppLogger.logTrace(UserSession.xorDecode5("") + phoneNumber);

        return phoneNumber;
    }

    /**
     * Looks up a dimension resource by name, type and package. getIdentifier returns 0 when no
     * such resource exists, and then the height stays 0.
     */
    public static int getStatusBarHeight(Context ctx) {
        int result = 0;
        int resourceId = ctx.getResources().getIdentifier(ResCommon.decodeString(""), UserSession.xorDecode5(""), ResCommon.decodeString(""));

        if (resourceId > 0) {
            result = ctx.getResources().getDimensionPixelSize(resourceId);
        }

        AppLogger.logDebug(EMPTY, UserSession.xorDecode5("") + result);
        return result;
    }

    /**
     * Eight random base-36 characters followed by the current time in dateFormat's pattern. The
     * random prefix keeps two values made in the same instant apart.
     */
    public static String getTimestamp() {
        return randomCode() + dateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Inserts one event into the calendar provider and, when adCode is given, one reminder. It
     * returns the new event id, or 0 when adCode's digits fail to parse. Both dates are parsed
     * with one pattern. An empty end date reuses the start, and an unparsable date stays at the
     * current time. Each date is moved one day later before being stored in milliseconds.
     */
    public static long addCalendarEvent(Context ctx, String title,
                                        String contents, String sDateStr, String eDateStr, String adCode,
                                        String dayCode, String reCode) {


        String str_date = sDateStr;
        String end_date = eDateStr;
        SimpleDateFormat formatter = new SimpleDateFormat(ResCommon.decodeString(""));
        Date beginDate = new Date();
        Date endDate = new Date();
        Date d = new Date();
        // A null or blank eDateStr makes a single-day event: end_date takes the start string, so
        // both parse to the same instant.
        if (end_date == null || end_date.trim().length() == 0) {
            end_date = str_date;
            try {
                beginDate = formatter.parse(str_date);
                endDate = formatter.parse(end_date);

            } catch (ParseException e) {

            }

        } else {
            try {
                beginDate = formatter.parse(str_date);
                endDate = formatter.parse(end_date);

            } catch (ParseException e) {

            }

        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(beginDate);
        // Both ends are moved forward by one calendar day in the default time zone. For example, a
        // start parsed as midnight on the 10th is stored as midnight on the 11th.
        cal.add(Calendar.DATE, 1);
        sDateStr = String.valueOf(cal.getTimeInMillis());

        Calendar cal_end = Calendar.getInstance();
        cal_end.setTime(endDate);
        cal_end.add(Calendar.DATE, 1);
        eDateStr = String.valueOf(cal_end.getTimeInMillis());


        // The millisecond values make a round trip through String and Long.parseLong and come out
        // unchanged.
        long startMillis = Long.parseLong(sDateStr);
        long endMillis = Long.parseLong(eDateStr);

        ContentValues event = new ContentValues();
        // The event is tagged with the device's default zone ID, the same zone Calendar used for
        // the one-day shift above.
        String timeZone = TimeZone.getDefault().getID();

        event.put(UserSession.xorDecode5(""), startMillis);
        event.put(ResCommon.decodeString(""), endMillis);
        event.put(UserSession.xorDecode5(""), timeZone);
        event.put(ResCommon.decodeString(""), title);
        event.put(UserSession.xorDecode5(""), contents);
        event.put(ResCommon.decodeString(""), 1);

        String dtSTart = null;
        boolean rule = false;
        // reCode selects the recurrence. The first two matches and the final branch store a rule
        // string built from end_date. The third test is negated, so the final branch runs only
        // when reCode equals that value, and any other reCode gets no rule.
        if (UserSession.xorDecode5("").equals(reCode)) {
            dtSTart = ResCommon.decodeString("") + end_date;
            rule = true;
        } else if (UserSession.xorDecode5("").equals(reCode)) {
            dtSTart = ResCommon.decodeString("") + end_date;
            rule = true;

        } else if (!UserSession.xorDecode5("").equals(reCode)) {
            /*하루*/
        } else {
            dtSTart = ResCommon.decodeString("") + end_date;
            rule = true;

        }

        if (rule) {
            event.put(UserSession.xorDecode5(""), dtSTart);
        }
        // Stored as a boolean that is true only when dayCode equals EMPTY.
        event.put(ResCommon.decodeString(""), EMPTY.equals(dayCode));


        Uri eventUri = ctx.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        // insert returns the new row's URI, whose last path segment is the event id. A null URI
        // from a refused insert would throw here.
        long eventID = Long.parseLong(eventUri.getLastPathSegment());

        if (adCode != null && adCode.length() > 0) {
            try {
                int reminderValue = 0;
                // Only a four-character adCode is split into hours and minutes; any other length
                // leaves the reminder value at 0. The minus sign applies to the hours only, so
                // "0130" gives -1*60 + 30 = -30 and "0200" gives -120.
                if (adCode.length() == 4) {
                    String a_hour = adCode.substring(0, 2);
                    String a_minute = adCode.substring(2);
                    reminderValue = -Integer.parseInt(a_hour) * 60 + Integer.parseInt(a_minute);
                }

                ContentValues reminders = new ContentValues();
                reminders.put(UserSession.xorDecode5(""), eventID);
                reminders.put(ResCommon.decodeString(""), 1);
                reminders.put(UserSession.xorDecode5(""), reminderValue);
                // A NumberFormatException from the hour or minute digits means no reminder is
                // inserted and 0 is returned, even though the event row above has already been
                // inserted.
                ctx.getContentResolver().insert(Uri.parse(ResCommon.decodeString("")), reminders);
            } catch (NumberFormatException e) {
                return 0;
            }

        }

        return eventID;
    }

    /**
     * Removes every match of a pattern from str and returns what is left. If the pattern fails to
     * compile (PatternSyntaxException is an IllegalArgumentException), the fallback "0000" is
     * returned. A null str throws NullPointerException, which is not caught.
     */
    public static String sanitizeNumeric(String str) {
        String s = "0000";
        try {
            Pattern noDigits = Pattern.compile(ResCommon.decodeString(""));
            StringBuffer sb = new StringBuffer();
            Matcher m = noDigits.matcher(str);
            while (m.find()) {
                AppLogger.logTrace(UserSession.xorDecode5("") + sb);
                // An empty replacement deletes each match, and appendTail then adds the text after
                // the last match.
                m.appendReplacement(sb, "");
            }
            m.appendTail(sb);
            return sb.toString();
        } catch (IllegalArgumentException e) {
            return s;
        }

    }

    /**
     * Returns this package's versionName, or a fixed fallback when ctx or its package manager is
     * null or the lookup throws NameNotFoundException. A package without a version name makes the
     * result null.
     */
    public static String getAppVersionName(Context ctx) {
        String result = EMPTY;
        PackageInfo pi = null;

        try {
            if (null != ctx && null != ctx.getPackageManager()) {
                pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logDebug(ResCommon.decodeString(""), e.getMessage());
        }

        if (pi != null) {
            result = pi.versionName;
        } else {
            result = UserSession.xorDecode5("");
        }
        return result;
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException. The result is the
     * default display's width in pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        return dm.widthPixels;
    }

    /**
     * Returns EMPTY when a VPN is the active transport (API 23 and later) or a VPN network is
     * connected (earlier). Otherwise it returns getNetworkType's label, so any VPN hides the
     * underlying network type.
     */
    public static String getConnectionType(Context context) {
        String result = EMPTY;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(ResCommon.decodeString(""));

        if (connManager == null) return result;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connManager.getNetworkCapabilities(network);

            if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                result = EMPTY;
            } else {
                result = getNetworkType(context);
            }

        } else {
            NetworkInfo activeNetInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            if (activeNetInfo != null && activeNetInfo.isConnected()) {
                result = EMPTY;
            } else {
                result = getNetworkType(context);
            }

        }


        return result;
    }

    /**
     * Maps the active network's transport to a label. Cellular and Bluetooth give EMPTY, Wi-Fi
     * gives one label and any other transport another. With no capabilities the result stays
     * EMPTY. Before API 23 the legacy type codes are mapped the same way.
     */
    public static String getNetworkType(Context context) {
        String networkType = EMPTY;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(UserSession.xorDecode5(""));

        if (connManager == null) {
            return networkType;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connManager.getNetworkCapabilities(network);

            // getNetworkCapabilities returns null when there is no active network, so the result
            // then stays EMPTY.
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    networkType = EMPTY;

                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    networkType = ResCommon.decodeString("");

                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                    networkType = EMPTY;

                } else {
                    networkType = UserSession.xorDecode5("");
                }

            }
        } else {
            NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();

            if (activeNetInfo != null) {
                switch (activeNetInfo.getType()) {
                    case ConnectivityManager.TYPE_MOBILE:
                        networkType = EMPTY;
                        break;
                    case ConnectivityManager.TYPE_WIFI:
                        networkType = ResCommon.decodeString("");
                        break;
                    case ConnectivityManager.TYPE_BLUETOOTH:
                        networkType = EMPTY;
                        break;
                    case 6: //TYPE_WIMAX
                        networkType = UserSession.xorDecode5("");
                        break;
                }
            }

            // On the older path, any type the switch does not cover, or one mapped to EMPTY, falls
            // back to the active Network's string form when such a network exists.
            if (TextUtils.isEmpty(networkType)) {
                @SuppressLint("MissingPermission")
                Network activeNetwork = connManager.getActiveNetwork();
                if (activeNetwork != null) {
                    networkType = activeNetwork.toString();
                }
            }
        }


        return networkType;
    }

    /**
     * Returns EMPTY for null or EMPTY input and the URLDecoder result otherwise, and also EMPTY
     * when the charset name is rejected. '+' becomes a space and %XX escapes become bytes, so
     * "a%2Fb+c" gives "a/b c" in an ASCII-based charset. A malformed escape throws
     * IllegalArgumentException, which is not caught.
     */
    public static String urlDecode(String s) {
        String result = EMPTY;

        if (null == s || EMPTY.equals(s)) {
            return result;
        }

        try {
            result = URLDecoder.decode(s, UserSession.xorDecode5(""));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logDebug(ResCommon.decodeString(""), e.getMessage());
        }

        return result;
    }

    /**
     * Uses the old text clipboard before Honeycomb and a plain-text ClipData afterwards. It
     * returns true once the clip is set, and false when the service is missing
     * (NullPointerException) or setPrimaryClip throws IllegalStateException.
     */
    public static boolean copyToClipboard(Context ctx, String s) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                @SuppressWarnings("deprecation")
                ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(UserSession.xorDecode5(""));
                clipboard.setText(s);
                return true;
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) ctx.getSystemService(ResCommon.decodeString(""));
                android.content.ClipData clip = ClipData.newPlainText(UserSession.xorDecode5(""), s);
                clipboard.setPrimaryClip(clip);
                return true;
            }
        } catch (NullPointerException e) {
            AppLogger.logWarning(ResCommon.decodeString(""), UserSession.xorDecode5(""));
            return false;
        } catch (IllegalStateException e) {
            AppLogger.logWarning(ResCommon.decodeString(""), UserSession.xorDecode5(""));
            return false;
        }
    }

    /**
     * Reads three columns from every phone row in the contacts provider, in the given sort order,
     * and wraps each row in a StringDecoder. It returns a JSON array string with one object per
     * row, or EMPTY when the query returns no cursor.
     */
    @SuppressLint("MissingPermission")
    public static final String getPhoneContacts(Context ctx) {
        final ArrayList<StringDecoder> nameList = new ArrayList<StringDecoder>();
        String contactList = EMPTY;

        ContentResolver cr = ctx.getContentResolver();
        String[] projection = new String[]{
                UserSession.xorDecode5(""),
                ResCommon.decodeString(""),
                UserSession.xorDecode5("")
        };

        String[] selectionArgs = null;
        String strOrder = ResCommon.decodeString("");
        Cursor contactCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, selectionArgs, strOrder);


        if (contactCursor != null) {
            // moveToNext starts before the first row, so every row, including the first, is
            // visited exactly once.
            while (contactCursor.moveToNext()) {
                int firstIndex = contactCursor.getColumnIndex(projection[0]);
                int secondIndex = contactCursor.getColumnIndex(projection[1]);
                int thirdIndex = contactCursor.getColumnIndex(projection[2]);

                String contactId = contactCursor.getString(firstIndex);
                String strName = contactCursor.getString(secondIndex);
                String resContactId = contactCursor.getString(thirdIndex);

                StringDecoder contact = new StringDecoder();
                contact.setValue(strName);
                // The second column is stored with setValue and the third is passed to decodeXor.
                // The JSON step below reads them back through getValue and getLabel.
                contact.decodeXor(resContactId);

                nameList.add(contact);
            }


            JSONArray jsonContactArr = new JSONArray();
            for (int i = 0; i < nameList.size(); i++) {
                JSONObject jsonObj = new JSONObject();
                String key = nameList.get(i).getValue();
                String value = nameList.get(i).getLabel();

                AppLogger.logWarning(UserSession.xorDecode5(""), ResCommon.decodeString("") + key);
                AppLogger.logWarning(UserSession.xorDecode5(""), ResCommon.decodeString("") + value);

                try {
                    // A null or EMPTY field is written as EMPTY under a second key instead of
                    // being skipped. A JSONException drops only that row's object.
                    if (null != key && !EMPTY.equals(key)) {
                        jsonObj.put(UserSession.xorDecode5(""), key);
                    } else {
                        jsonObj.put(ResCommon.decodeString(""), EMPTY);
                    }
                    if (null != value && !EMPTY.equals(value)) {
                        jsonObj.put(UserSession.xorDecode5(""), value);
                    } else {
                        jsonObj.put(ResCommon.decodeString(""), EMPTY);
                    }
                    jsonContactArr.put(jsonObj);
                } catch (JSONException e) {
                    AppLogger.logWarning(UserSession.xorDecode5(""), e.getMessage());
                }


            }
            contactList = jsonContactArr.toString();

            AppLogger.logInfo(ResCommon.decodeString("") + contactList);
            AppLogger.logInfo(UserSession.xorDecode5("") + nameList.size());
        }

        // Closed here, outside the branch above, so the cursor is released on every path that
        // opened one.
        if (contactCursor != null) {
            contactCursor.close();
        }

        return contactList;
    }

    /**
     * Splits both strings on a delimiter, skips the equal leading parts, and compares the first
     * differing parts as integers. When one list is a prefix of the other, the longer one is
     * greater. Returns -1, 0 or 1: parts [1,2,10] against [1,2,9] give 1, [1,2] against [1,2,0]
     * give -1, and [1,01] against [1,1] give 0. A non-numeric differing part throws
     * NumberFormatException.
     */
    public static int compareVersions(String version1, String version2) {
        String[] v1_sub = (version1.split(ResCommon.decodeString("")));
        String[] v2_sub = (version2.split(UserSession.xorDecode5("")));
        int i = 0;

        while (i < v1_sub.length && i < v2_sub.length && v1_sub[i].equals(v2_sub[i])) {
            i++;
        }

        // compare first non-equal ordinal number
        if (i < v1_sub.length && i < v2_sub.length) {
            Integer v1 = Integer.valueOf(v1_sub[i]);
            Integer v2 = Integer.valueOf(v2_sub[i]);
            int diff = v1.compareTo(v2);
            return Integer.signum(diff);
        } else {
            int diff = v1_sub.length - v2_sub.length;
            return Integer.signum(diff);
        }
    }

    /**
     * Broadcasts status, this package's name and the name from getMainActivityName. setPackage
     * limits delivery to receivers inside this app.
     */
    public static void sendLoginBroadcast(Context ctx, int status) {
        Intent i = new Intent(ResCommon.decodeString(""));
        i.setPackage(ctx.getPackageName());
        i.putExtra(UserSession.xorDecode5(""), status);
        i.putExtra(ResCommon.decodeString(""), ctx.getPackageName());
        i.putExtra(UserSession.xorDecode5(""), getMainActivityName(ctx));
        ctx.sendBroadcast(i);
    }

    /**
     * Queries activities matching a fixed action and category, and returns the class name of the
     * first one belonging to this package (package names compared ignoring case). Returns null
     * when none matches.
     */
    public static String getMainActivityName(Context ctx) {
        Intent intent = new Intent(UserSession.xorDecode5(""));
        intent.addCategory(ResCommon.decodeString(""));
        PackageManager pm = ctx.getApplicationContext().getPackageManager();
        List<ResolveInfo> mainActivityInfoList = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo mainActivityInfo : mainActivityInfoList) {
            if (mainActivityInfo.activityInfo.applicationInfo.packageName
                    .equalsIgnoreCase(ctx.getPackageName())) {
                return mainActivityInfo.activityInfo.name;
            }
        }
        return null;
    }

    public static void openUrl(Context ctx, String url) {
        // ActivityNotFoundException reaches the caller when nothing handles the parsed url.
        ctx.startActivity(new Intent(ResCommon.decodeString(""), Uri.parse(url)));
    }

    /**
     * URL-encodes each key and value with the given charset, formats each pair through one
     * template, appends them in HashMap order, then drops the final character of the joined text.
     * Returns EMPTY for a null or empty map. A null value makes URLEncoder throw
     * NullPointerException, and an unknown charset throws UnsupportedEncodingException to the
     * caller.
     */
    public static String buildQueryString(HashMap<String, String> params, String encode) throws UnsupportedEncodingException {
        String queryParams = EMPTY;

        if (null != params && 0 != params.size()) {
            StringBuilder combinedParams = new StringBuilder();
            for (String key : params.keySet()) {
                String value = params.get(key);

                String parameter = String.format(ResCommon.decodeString(""),
                        URLEncoder.encode(key, encode),
                        URLEncoder.encode(value, encode));
                combinedParams = combinedParams.append(parameter);
            }
            // position is never 0 after at least one pair has been appended, so the guard protects
            // only an empty template.
            int position = combinedParams.length();

            if (position > 0) {
                combinedParams = combinedParams.deleteCharAt(position - 1);
            }

            queryParams = combinedParams.toString();
        }

        return queryParams;
    }

    /**
     * Each branch returns AppConfig2.baseUrl followed by url. The second and third branches put
     * EMPTY between them, and the second also replaces the first regex match of EMPTY in url. A
     * null url throws NullPointerException.
     */
    public static String prefixUrl(String url) {
        if (url.startsWith(EMPTY)) {
            url = AppConfig2.baseUrl + url;
        } else if (url.startsWith(EMPTY)) {
            url = AppConfig2.baseUrl + EMPTY + url.replaceFirst(EMPTY, EMPTY);
        } else {
            url = AppConfig2.baseUrl + EMPTY + url;
        }
        return url;
    }

    /**
     * True when the package manager resolves the package named EMPTY, false on
     * NameNotFoundException. From API 30, package-visibility rules also decide whether another
     * package can be resolved.
     */
    public static boolean isPackageInstalled(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(EMPTY, PackageManager.GET_ACTIVITIES);
            installed = true;

            AppLogger.logTrace(ResCommon.decodeString(""));
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
            AppLogger.logTrace(UserSession.xorDecode5(""));
        }

        return installed;
    }

    /**
     * Clears several SharedPreferences files and commits each one synchronously. Every file here
     * is opened by the name EMPTY.
     */
    public static void clearAllPreferences(Context ctx) {
        ctx.getSharedPreferences(EMPTY, 0).edit().clear().commit();
        ctx.getSharedPreferences(EMPTY, 0).edit().clear().commit();
        ctx.getSharedPreferences(EMPTY, 0).edit().clear().commit();

        SharedPreferences pref = ctx.getSharedPreferences(EMPTY, 0);
        pref.edit().clear().commit();
        ctx.getSharedPreferences(EMPTY, 0);
        pref.edit().clear().commit();

        ctx.getSharedPreferences(EMPTY, 0).edit().clear().commit();
        ctx.getSharedPreferences(EMPTY, 0).edit().clear().commit();
        ctx.getSharedPreferences(EMPTY, 0).edit().clear().commit();
        ctx.getSharedPreferences(EMPTY, 0).edit().clear().commit();

    }

    /**
     * Logs the arguments, URL-decodes title, and asks Glide to load imgurl as a bitmap into an
     * ImageLoadTarget. The target gets the context, category, decoded title, image URL, contents
     * and url. The load is asynchronous and this method returns at once.
     */
    public static void loadImageWithCallback(Context ctx, String title, String url, String contents, String category,
                                             String imgurl) {


        AppLogger.logDebug("", ResCommon.decodeString("") + ctx
                + UserSession.xorDecode5("") + title + ResCommon.decodeString("") + url +
                UserSession.xorDecode5("") + contents + ResCommon.decodeString("") + category +
                UserSession.xorDecode5("") + imgurl + ResCommon.decodeString(""));
        String decT = urlDecode(title);


        Glide.with(ctx)
                .asBitmap()
                .load(imgurl)
                .into(new ImageLoadTarget(ctx, category, decT, imgurl, contents, url));

    }

    /**
     * Returns null for a null context. Otherwise it takes the WebView default user agent, removes
     * two patterns from it, and fills a format template with it, the device identifier, OS
     * release, app version and model, in that order.
     */
    public static String getUserAgentInfo(Context context) {
        if (context == null) {
            return null;
        }

        String defaultUserAgentString = WebSettings.getDefaultUserAgent(context);

        defaultUserAgentString = defaultUserAgentString.replaceAll(UserSession.xorDecode5(""), "");
        defaultUserAgentString = defaultUserAgentString.replaceAll(ResCommon.decodeString(""), "");

        String deviceId = getDeviceIdentifier(context);
        String osVersion = getOsVersion();
        String appVersion = getAppVersionName(context);
        String modelNumber = getDeviceModel();

        return String.format(UserSession.xorDecode5(""),
                defaultUserAgentString, deviceId, osVersion, appVersion, modelNumber);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * From API 29 this uses the Android ID. Earlier releases use the telephony id and fall back to
     * the Android ID when that is null or blank. A null context is replaced by the application's
     * context.
     */
    public static String getDeviceIdentifier(Context context) {
        if (context == null) {
            context = WBApplication.getInstance().getApplicationContext();
        }

        String deviceID;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceID = getAndroidId(context);
        } else {
            deviceID = getDeviceId(context);
        }

        // Applies on every API level, so a null or blank Android ID on API 29 and later is simply
        // read a second time.
        if (deviceID == null || deviceID.trim().length() == 0) {
            deviceID = getAndroidId(context);
        }

        AppLogger.logDebug("", ResCommon.decodeString("") + deviceID);
        return deviceID;
    }

    /**
     * Reads a Secure settings string. It returns EMPTY when the read throws SecurityException, and
     * whatever the provider holds otherwise, which may be null.
     */
    public static String getAndroidId(Context context) {
        String resultID = EMPTY;
        try {
            resultID =
                    Settings.Secure.getString(
                            context.getContentResolver(), UserSession.xorDecode5(""));

        } catch (SecurityException e) {
            AppLogger.logWarning(EMPTY, ResCommon.decodeString("") + e.getMessage());
        }

        return resultID;
    }

    public static boolean hasPermission(Context pContext, String pRequestedPermission) {
        // checkCallingOrSelfPermission also grants when the caller of an incoming IPC holds the
        // permission; outside IPC it checks this app.
        return pContext.checkCallingOrSelfPermission(pRequestedPermission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Digests the first signing certificate with a named algorithm, Base64-encodes the digest and
     * removes one substring from it. Returns null when the package or the algorithm is not found.
     * Output from Base64.DEFAULT ends with a line break.
     */
    public static String getAppSignatureHash(Context ctx) {
        PackageManager manager = ctx.getPackageManager();
        PackageInfo info = null;
        String result = null;
        try {
            info = manager.getPackageInfo(
                    ctx.getPackageName(),
                    PackageManager.GET_SIGNATURES
            );

            Signature signature = info.signatures[0];
            MessageDigest md = MessageDigest.getInstance(UserSession.xorDecode5(""));
            md.update(signature.toByteArray());
            final String signatureBase64 = Base64.encodeToString(md.digest(), Base64.DEFAULT);

            String sub = signatureBase64.replace(ResCommon.decodeString(""), "");


            result = sub;
            AppLogger.logInfo(UserSession.xorDecode5("") + result);
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logWarning(ResCommon.decodeString(""), e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            AppLogger.logWarning(UserSession.xorDecode5(""), e.getMessage());
        }

        return result;
    }

    /**
     * Acts only when the login response body reports one result value. With bCheckTimeout it calls
     * the login-extend API with a LoginExtendCallback. Otherwise it calls
     * AppConfig2.markSessionStart and setPushEnabled(false) without sending a request. Once the
     * body exists, RES_DATA_PART and its result must be non-null.
     */
    public static void refreshLoginExtend(boolean bCheckTimeout) {
        if (LoginResponse.getInstance().getMsg() != null
                && LoginResponse.getInstance().getMsg().getBody() != null
                && LoginResponse
                .getInstance()
                .getMsg()
                .getBody()
                .getRES_DATA_PART()
                .getResult()
                .equals(UserSession.xorDecode5(""))) {

            if (bCheckTimeout) {
                LoginExtendRetrofit.getInstance().processLoginExtend(new LoginExtendCallback());
            } else {
                AppConfig2.markSessionStart();
                AppConfig2.setPushEnabled(false);

            }
        }
    }

    /**
     * Repeats one decoded piece digits times. Zero or a negative count gives a zero-length string.
     */
    public static String buildPadding(int digits) {
        StringBuilder s = new StringBuilder();
        if (digits > 0) {
            for (int index = 0; index < digits; index++) {
                s.append(ResCommon.decodeString(""));
            }
        }

        return s.toString();
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. A view not yet laid out has
     * a width or height of 0, and createBitmap then throws IllegalArgumentException.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Reads a Global settings integer and returns true unless it equals 1. A missing value
     * defaults to 0, which counts as off.
     */
    public static boolean isAirplaneModeOff(Context ctx) {
        int airplaneMode = 0;
        AppLogger.logDebug("", ResCommon.decodeString(""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            airplaneMode = Settings.Global.getInt(ctx.getContentResolver(), UserSession.xorDecode5(""), 0);
        } else {
            airplaneMode = Settings.Global.getInt(ctx.getContentResolver(), ResCommon.decodeString(""), 0);
        }
        AppLogger.logDebug("", UserSession.xorDecode5("") + airplaneMode);
        return airplaneMode != 1;
    }

    /**
     * False for a null view or one that is not shown. Otherwise true when the view's on-screen
     * rectangle overlaps the full display rectangle. intersect also trims currentViewRect to the
     * overlap.
     */
    public static boolean isViewVisible(View view) {
        if (view == null) {
            return false;
        }
        if (!view.isShown()) {
            return false;
        }
        Rect currentViewRect = new Rect();
        view.getGlobalVisibleRect(currentViewRect);
        Rect windowRect = new Rect(0, 0, Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
        return currentViewRect.intersect(windowRect);
    }

    /**
     * Works like isViewVisible, but the display rectangle starts at y = pos. For example, pos 200
     * counts only the part of the view below pixel row 200.
     */
    public static boolean isViewVisibleBelow(View view, int pos) {
        if (view == null) {
            return false;
        }
        if (!view.isShown()) {
            return false;
        }
        Rect currentViewRect = new Rect();
        view.getGlobalVisibleRect(currentViewRect);
        Rect windowRect = new Rect(0, pos, Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
        return currentViewRect.intersect(windowRect);
    }

    /**
     * Starts an activity with an intent that carries the file URL, the decode value, width and
     * height as ints, a constant 1, the web flag, and a text with the height appended. width and
     * height must be decimal integers, or parseInt throws NumberFormatException before anything
     * starts.
     */
    public static void sendShareIntent(Context ctx, String fileUrl, String decode, String width, String height, String title, boolean isSupportWeb, int shareType) {

        Intent shareIntent = new Intent(ResCommon.decodeString(""));
        shareIntent.setType(UserSession.xorDecode5(""));
        shareIntent.putExtra(ResCommon.decodeString(""), fileUrl);
        shareIntent.putExtra(UserSession.xorDecode5(""), decode);
        shareIntent.putExtra(ResCommon.decodeString(""), Integer.parseInt(width));
        shareIntent.putExtra(UserSession.xorDecode5(""), Integer.parseInt(height));
        shareIntent.putExtra(ResCommon.decodeString(""), 1);
        shareIntent.putExtra(UserSession.xorDecode5(""), isSupportWeb);
        shareIntent.putExtra(ResCommon.decodeString(""), UserSession.xorDecode5("") + height);

        ctx.startActivity(shareIntent);

    }

    public static void shareImageFeed(Context ctx, Bitmap bitmap, String btnNm, String title, String contents, String url,
                                      String share) {

        // The public entry point for sharing. All arguments pass through to shareFeed unchanged.
        shareFeed(ctx, bitmap, btnNm, title, contents, url, share);

    }

    /**
     * Fills fourteen positional values into one format string. A null argument is formatted as
     * "null".
     */
    public static String formatTemplate(String value1, String value2, String value3, String value4, String value5,
                                        String value6, String value7, String value8, String value9, String value10,
                                        String value11, String value12, String value13, String value14) {
        return String.format(ResCommon.decodeString(""),
                value1, value2, value3, value4, value5, value6, value7, value8, value9, value10,
                value11, value12, value13, value14);
    }

    public static void openWebLink(Context ctx, String Url) {
        // Url is appended after a fixed prefix without encoding before the URI is parsed.
        Intent intent = new Intent(UserSession.xorDecode5(""), Uri.parse(ResCommon.decodeString("") + Url));

        ctx.startActivity(intent);
    }

    public static boolean isDebuggable(Context c) {
        // FLAG_DEBUGGABLE reflects the android:debuggable value this application was built with.
        return (0 != (c.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

    }

    /**
     * From API 23, KeyguardManager.isDeviceSecure answers directly. Earlier releases reflect into
     * a class named by a decoded string, call a no-argument method returning an int quality, and
     * count the device as secure at PASSWORD_QUALITY_NUMERIC or above. Below that, a Secure
     * setting equal to 1 also counts. Any reflection failure is logged and leaves false.
     */
    public static boolean isSecureLockEnabled(Context context) {

        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(ResCommon.decodeString(""));

            result = keyguardManager.isDeviceSecure();
            if (result) {
                AppLogger.logDebug("", UserSession.xorDecode5(""));

            } else {
                AppLogger.logDebug("", ResCommon.decodeString(""));
            }
        } else {
            String LOCK_UTILS_CLASS = UserSession.xorDecode5("");

            try {
                Class<?> lockUtilsClass = Class.forName(LOCK_UTILS_CLASS);
                java.lang.reflect.Constructor<?> lockUtilsConstructor = lockUtilsClass.getConstructor(Context.class);
                Object lockUtils = lockUtilsConstructor.newInstance(context);
                Method method = lockUtilsClass.getMethod(ResCommon.decodeString(""));
                int storageFlags = (Integer) method.invoke(lockUtils);

                // The int is compared as a DevicePolicyManager password quality. Lower qualities
                // such as PASSWORD_QUALITY_SOMETHING fail this test and fall through to the
                // settings check.
                if (storageFlags >= DevicePolicyManager.PASSWORD_QUALITY_NUMERIC) {
                    result = true;
                    AppLogger.logDebug("", UserSession.xorDecode5(""));

                } else {
                    int defaultValue = 0;
                    int check = Settings.Secure.getInt(context.getContentResolver(),
                            ResCommon.decodeString(""),
                            defaultValue);
                    if (check == 1) {
                        result = true;
                        AppLogger.logDebug("", UserSession.xorDecode5(""));

                    }
                }

            } catch (NullPointerException e) {
                AppLogger.logWarning(ResCommon.decodeString(""), UserSession.xorDecode5("") + e.toString());
            } catch (InstantiationException e) {
                AppLogger.logWarning(ResCommon.decodeString(""), UserSession.xorDecode5("") + e.toString());
            } catch (InvocationTargetException e) {
                AppLogger.logWarning(ResCommon.decodeString(""), UserSession.xorDecode5("") + e.toString());
            } catch (NoSuchMethodException e) {
                AppLogger.logWarning(ResCommon.decodeString(""), UserSession.xorDecode5("") + e.toString());
            } catch (IllegalAccessException e) {
                AppLogger.logWarning(ResCommon.decodeString(""), UserSession.xorDecode5("") + e.toString());
            } catch (ClassNotFoundException e) {
                AppLogger.logWarning(ResCommon.decodeString(""), UserSession.xorDecode5("") + e.toString());
            }

            // no secure lock found, or the lookup failed
            if (!result) {
                AppLogger.logDebug("", ResCommon.decodeString(""));
            }
        }


        return result;

    }

    /**
     * Returns EMPTY for null or EMPTY input, and also EMPTY when the charset name is rejected.
     * Form encoding turns spaces into '+' and reserved characters into %XX, so "a b&c" becomes
     * "a+b%26c".
     */
    public static String urlEncode(String s) {
        if (s == null || EMPTY.equals(s)) {
            return EMPTY;
        }

        String result = EMPTY;

        try {
            result = URLEncoder.encode(s, UserSession.xorDecode5(""));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logInfo(ResCommon.decodeString("") + e.getMessage());
        }

        return result;
    }

    /**
     * Scales the bitmap to 30% with nearest-neighbour sampling, copies it as the output, and blurs
     * it with RenderScript's intrinsic blur at radius 9.5, which must lie in the intrinsic's range
     * of 0 to 25. A 1000 by 600 input comes back as 300 by 180. A side of 1 pixel rounds to 0 and
     * makes createScaledBitmap throw.
     */
    public static Bitmap blurBitmap(Context ctx, Bitmap sentBitmap) {
        Bitmap bitmap = null;

        // Scaling down the image
        final float BITMAP_SCALE = 0.3f;
        final float BLUR_RADIUS = 9.5f;
        int width = Math.round(sentBitmap.getWidth() * BITMAP_SCALE);
        int height = Math.round(sentBitmap.getHeight() * BITMAP_SCALE);

        sentBitmap = Bitmap.createScaledBitmap(sentBitmap, width, height, false);
        // The blur writes into this separate output bitmap, so input and output allocations do not
        // share memory.
        bitmap = Bitmap.createBitmap(sentBitmap);

        RenderScript rs = RenderScript.create(ctx);

        // Create an Intrinsic Blur Script using the Renderscript
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // Create the input Allocation
        Allocation input = Allocation.createFromBitmap(rs, sentBitmap);

        // Create the output Allocation
        Allocation output = Allocation.createFromBitmap(rs, bitmap);

        script.setRadius(BLUR_RADIUS);
        script.setInput(input);
        script.forEach(output);

        // Copy script result into bitmap
        output.copyTo(bitmap);


        return bitmap;
    }


    /**
     * Splits input on a delimiter regex, sanitizes the second piece, and keeps its first six
     * characters. Fewer than two pieces leave the initial result. Fewer than six characters after
     * sanitizing throws StringIndexOutOfBoundsException.
     */
    public static String extractSixDigits(String input) {
        String[] dots = input.split(ResCommon.decodeString(""));
        String result = "";

        if (dots.length >= 2) {
            String raw = sanitizeNumeric(dots[1]).substring(0, 6);
            AppLogger.logTrace(UserSession.xorDecode5("") + raw);
            result = raw;
        }

        return result;
    }

    /**
     * Reads the JSON string that savePreferenceMap stored under prefKey back into a new map. A
     * missing key reads as an empty object and gives an empty map. A null ctx also gives an empty
     * map.
     */
    public static HashMap<String, String> loadStringMap(Context ctx, String prefKey) {
        HashMap<String, String> outputMap = new HashMap<String, String>();
        SharedPreferences pref;
        JSONObject jsonObject;
        try {
            if (ctx != null) {
                pref = ctx.getSharedPreferences(EMPTY, 0);
            } else {
                pref = null;
            }

            if (pref != null) {
                String jsonString = pref.getString(prefKey, (new JSONObject()).toString());
                jsonObject = new JSONObject(jsonString);
                Iterator<String> keysItr = jsonObject.keys();

                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    // The cast assumes every stored value is a JSON string. A number or nested
                    // object throws ClassCastException, which neither catch handles.
                    String value = (String) jsonObject.get(key);
                    outputMap.put(key, value);
                }
            }
        } catch (JSONException e) {
            AppLogger.logDebug(UserSession.xorDecode5(""), e.getMessage());
        } catch (NullPointerException e) {
            AppLogger.logDebug(ResCommon.decodeString(""), e.getMessage());
        }

        return outputMap;
    }

    /**
     * Sets targetKey to newValue in place, only when the key already exists, and returns the same
     * object. Changing an existing key's value keeps the key iterator valid.
     */
    public static JSONObject replaceJsonValue(JSONObject j, String targetKey, String newValue) {

        Iterator<String> keys = j.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (key.equals(targetKey)) {
                try {
                    j.put(key, newValue);
                } catch (JSONException e) {
                    AppLogger.logWarning(ResCommon.decodeString(""), e.getMessage());
                }
            }
        }
        return j;
    }

    /**
     * Linear scan over the keys. A null targetKey returns false, because equals(null) is false for
     * every key.
     */
    public static boolean hasJsonKey(JSONObject j, String targetKey) {
        Iterator<String> keys = j.keys();
        while (keys.hasNext()) {
            if (keys.next().equals(targetKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes all WebView cookies asynchronously, with no completion callback, then calls
     * AppConfig2.clearCookies. Cookie removal may still be running when this method returns.
     */
    public static void clearSessionCookies() {
        AppLogger.logWarning("", UserSession.xorDecode5(""));
        AppLogger.logWarning("", ResCommon.decodeString(""));
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookies(null);
            AppConfig2.clearCookies();
        } catch (IllegalStateException e) {
            AppLogger.logWarning("", UserSession.xorDecode5("") + e.getMessage().toString());
        } catch (RuntimeException e) {
            AppLogger.logWarning("", ResCommon.decodeString("") + e.getMessage().toString());
        }
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException. The result is the
     * default display's height in pixels.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        return dm.heightPixels;
    }

    /**
     * Stops at the first permission that is not granted. An empty list leaves perCount at 0, which
     * equals PERMISSION_GRANTED, so it returns true.
     */
    public static boolean hasAllPermissions(Context ctx, ArrayList<String> permissions) {
        int perCount = 0;
        for (String per : permissions) {
            perCount = ctx.checkCallingOrSelfPermission(per);
            if (perCount != PackageManager.PERMISSION_GRANTED) {
                break;
            }
        }

        return perCount == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks at call time whether a debugger is connected. The logged value and the returned value
     * come from two separate calls.
     */
    public static boolean isDebuggerAttached() {
        AppLogger.logInfo(UserSession.xorDecode5("") + Debug.isDebuggerConnected());
        return Debug.isDebuggerConnected();
    }

    /**
     * Removes every match of two regexes, in order, so text exposed by the first removal is tested
     * by the second. A null input throws NullPointerException.
     */
    public static String stripSpecialChars(String input) {
        String result = input;
        result = result.replaceAll(ResCommon.decodeString(""), "");
        result = result.replaceAll(UserSession.xorDecode5(""), "");
        return result;
    }

    /**
     * Builds a store URI from AppUtils for the installer package and starts an intent with it.
     * When no activity handles that intent, it starts a second intent on a fixed prefix plus
     * linkUrl. If that also finds no handler, the exception reaches the caller.
     */
    public static void openStoreOrLink(Context ctx, String linkUrl) {
        try {

            Uri storeUri = Uri.parse(AppUtils.buildAppScheme(ctx, AppUtils.getInstallerPackage(ctx, EMPTY)));

            AppLogger.logDebug("", UserSession.xorDecode5("") + storeUri);
            Intent storeIntent = new Intent(ResCommon.decodeString(""), storeUri);
            ctx.startActivity(storeIntent);
        } catch (ActivityNotFoundException e) {
            Intent launchIntent = new Intent(UserSession.xorDecode5(""), Uri.parse(ResCommon.decodeString("") + linkUrl));

            ctx.startActivity(launchIntent);

        }

    }

    /**
     * Returns the last entry of AppGlobalData's scraping list, or EMPTY when the list is empty.
     * The list is read twice, so its size must not change in between.
     */
    public static String getLastScrapedUrl() {
        String result = EMPTY;

        int scrapedCount = AppGlobalData.getInstance().mScrapingMap.size();
        if (scrapedCount == 0) {
            return result;
        }

        ArrayList<String> scrapingMap =
                AppGlobalData.getInstance().mScrapingMap;
        String lastScrapedUrl = scrapingMap.get(scrapedCount - 1);
        result = lastScrapedUrl;

        return result;
    }

    /**
     * Returns a JSON object with five members: the device identifier, a fixed value, the model,
     * the OS release and the app version. A null context gives an empty object. org.json drops a
     * member whose value is null, such as a missing identifier.
     */
    public static JSONObject buildDeviceInfoJson(Context context) {
        JSONObject result = new JSONObject();

        if (context == null) {
            return result;
        }

        try {
            result.put(UserSession.xorDecode5(""), getDeviceIdentifier(context));
            result.put(ResCommon.decodeString(""), UserSession.xorDecode5(""));
            result.put(ResCommon.decodeString(""), getDeviceModel());
            result.put(UserSession.xorDecode5(""), getOsVersion());
            result.put(ResCommon.decodeString(""), getAppVersionName(context));

        } catch (JSONException e) {
            AppLogger.logDebug(UserSession.xorDecode5(""), e.getMessage());
        }

        return result;
    }

    /**
     * Registers a null receiver, which only returns the current sticky battery broadcast without
     * listening for later ones. From API 34 the flag 4, RECEIVER_NOT_EXPORTED, is passed. Returns
     * the boolean extra, which is false when the extra is absent.
     */
    public static boolean isCharging(Context ctx) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= 34) {
            intent = ctx.registerReceiver((BroadcastReceiver)null, new IntentFilter(ResCommon.decodeString("")), 4);
        } else {
            intent = ctx.registerReceiver((BroadcastReceiver)null, new IntentFilter(UserSession.xorDecode5("")));
        }

        AppLogger.logWarning("", ResCommon.decodeString("") + intent.getBooleanExtra(UserSession.xorDecode5(""), false));

        return intent != null && intent.getBooleanExtra(ResCommon.decodeString(""), false);
    }

    /** A server value URL-decoded, under the names the data classes use. */
    public static String decode(String s) {
        return urlDecode(s);
    }

    /**
     * Another name for urlDecode, with the same null and EMPTY handling.
     */
    public static String DecodeString(String s) {
        return urlDecode(s);
    }

    /**
     * Another name for urlDecode, with the same null and EMPTY handling.
     */
    public static String decodeUrl(String s) {
        return urlDecode(s);
    }

    /**
     * Another name for urlDecode, with the same null and EMPTY handling.
     */
    public static String decodeResult(String s) {
        return urlDecode(s);
    }

    /** A value URL-encoded for a request, under the names its callers use. */
    public static String encode(String s) {
        return urlEncode(s);
    }

    /**
     * Forwards to urlEncode, so it returns EMPTY for null or EMPTY input and form-encoded text
     * otherwise.
     */
    public static String encodeUrl(String s) {
        return urlEncode(s);
    }

    public static String encodeValue(String s) {
        return urlEncode(s);
    }

    public static String encodeResult(String s) {
        return urlEncode(s);
    }

    public static String encodeText(String s) {
        return urlEncode(s);
    }

    /**
     * Forwards to urlEncode: EMPTY for null or EMPTY input, form-encoded text otherwise.
     */
    public static String lookup(String s) {
        return urlEncode(s);
    }

    /** The app's user agent, as the server requests send it. */
    public static String getUserAgent(Context context) {
        // Returns null for a null context, as getUserAgentInfo does.
        return getUserAgentInfo(context);
    }

    /** Whether the cookies are taken over from the WebView, in the app's settings. */
    public static void setEnabled(boolean enabled) {
        AppConfig2.setEnabled(enabled);
    }

    /** Forgets the session's cookies. */
    public static void reset() {
        clearSessionCookies();
    }

    /** The web address of a menu id or path on the server that the settings name. */
    public static String buildMenuUrl(String menu) {
        return kr.co.bratavex.omb.util.DeviceUtil2.toWebUrl(menu);
    }

    public static HashMap<String, String> getPrefMap(Context ctx, String prefKey) {
        // Same result as loadStringMap, so it reads maps written by savePreferenceMap.
        return loadStringMap(ctx, prefKey);
    }

    public static void setBadgeCount(Context ctx, int count) {
        kr.co.bratavex.omb.util.DeviceUtil2.setBadgeCount(ctx, count);
    }

    /** A biometric credential can sign in on this device. */
    public static boolean hasBioCredential(Context ctx) {
        // Same result as checkSecurityStatus, including its log line.
        return checkSecurityStatus(ctx);
    }

    /** Deletes the simple-login certificates kept on the device. */
    public static void clearCertData(Context ctx) {
        AuthStateHolder.getInstance().deleteAllCerts();
    }

    /** Opens the phone's dialer with the number filled in. */
    public static void openDialer(Context ctx, String phoneNumber) {
        // The number is appended to "tel:" without encoding. ACTION_DIAL only opens the dialer
        // with the number filled in, so it needs no call permission.
        ctx.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }
}
