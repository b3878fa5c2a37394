/*
 * Answers yes/no questions a launcher asks before it proceeds: terms-agreement state from stored
 * local data, system-app status of a package, network and SIM availability, granted permissions
 * and overlay ability, OS level, time windows for server access and config download,
 * signing-certificate match and package suspension. Every method that takes a Context returns
 * false when it is null. The two time checks share state: both load the service config after
 * init(context), and both read a last-connection time in milliseconds from the same
 * SharedPreferences file, whose name is built from the app's package name.
 */
package com.pririra.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.pririra.launcher.data.LauncherAgreementData;
import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.launcher.data.LauncherServiceConfigData;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Locale;

import ocs.InstanceHolder;
import ocs.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <p>런처 앱 컴포넌트와 사용권한을 체크하는 Utility 클래스</p>
 */
public class CheckValidUtil {

    /**
     * <p>단말기에 런처앱 약관 동의상태 체크</p>
     *
     * @param context Android Context
     * @return boolean - true : 약관 동의 상태, false : 약관 재동의 상태
     */
    public boolean checkValidAgreementApp(Context context) {
        // A null context is reported as the re-agreement state rather than the agreed state.
        if(context == null)
            return false;

        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));

        String strAgreeState = null;
        LauncherLocalData localData = LauncherLocalData.getInstance();
        localData.init(context);
        LauncherAgreementData agreementData = LauncherAgreementData.getInstance();
        agreementData.init(context);
        if(localData.exists() == true) {
            strAgreeState = localData.getAgreeState();
        }

        // Agreement data is read after local data, so when both exist the agreement data's state
        // overrides the local one.
        if(agreementData.exists() == true) {
            strAgreeState = agreementData.getAgreeState();
        }

        // A null state never equals the decoded constant, so a device with neither store present
        // is reported as agreed; only an exact match of the stored state gives false.
        return !StringDecoder.decode("").equals(strAgreeState);
    }

    /**
     * 클라이언트 프로퍼티 Preinstalled 값을 가져와서 프리인스톨 앱인지 체크
     */
    public boolean checkValidPreInstalledApp(Context context, String pkgName) {
        if(context == null)
            return false;

        try {
            // An unknown package name throws NameNotFoundException, which is swallowed so the
            // method falls through to false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            if(packageInfo == null)
                return false;

            // Checking FLAG_UPDATED_SYSTEM_APP as well keeps a preinstalled app counted after the
            // user installs an update over it.
            if((packageInfo.applicationInfo.flags&ApplicationInfo.FLAG_SYSTEM) != 0 ||
                    (packageInfo.applicationInfo.flags&ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)
                return true;
        }catch(PackageManager.NameNotFoundException nnf) {

        }

        return false;
    }

    /**
     * <p>단말기에 네트워크 인터넷 연결 유효상태 체크</p>
     *
     * @param context Android Context
     * @return boolean - true : 인터넷 연결 상태, false : 인터넷 미연결 상태
     */
    public boolean CheckValidNetworkConnected(Context context) {
        if(context == null)
            return false;

        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));

        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(""));
        if(connectivityManager != null) {
            // With no active network, getActiveNetwork yields null and the capabilities lookup is
            // expected to return null, leaving the result false.
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // Only NET_CAPABILITY_INTERNET is tested, so a network that declares internet access
            // counts even if that access has not been validated.
            if(networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                isConnected = true;
            }else {
                networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if(networkCapabilities != null) {
                    if(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                        isConnected = true;
                    }
                }
            }
        }

        return isConnected;
    }

    /**
     * <p>단말기에 네트워크 유효상태 체크</p>
     *
     * @param context Android Context
     * @return boolean - true : 네트워크 연결 상태, false : 네트워크 미연결 상태
     */
    public boolean CheckValidNetworkService(Context context) {
        if(context == null)
            return false;

        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));

        boolean isConnected = false;
        TelephonyManager thManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(""));
        if(thManager != null) {
            // Devices on API R or later use getDataNetworkType, older ones getNetworkType; either
            // one returning NETWORK_TYPE_UNKNOWN means false. Both report the mobile network only,
            // so a Wi-Fi-only connection does not make this true.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if(thManager.getDataNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                    isConnected = true;
                }
            }else {
                if(thManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                    isConnected = true;
                }
            }
        }

        return isConnected;
    }

    /**
     * <p>런처단말로 접속 가능시간 체크</p>
     *
     * @param context Android Context
     * @return boolean - true : 접속가능 시간 상태, false : 접속불가 시간 상태
     */
    public boolean CheckValidConnectASServer(Context context) {
        if(context == null)
            return false;

        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));

        boolean isValid = false;

        LauncherServiceConfigData configData = LauncherServiceConfigData.getInstance();
        configData.init(context);
        // With no stored service config there is no delay rule to enforce, so access is allowed.
        if(StringUtil.isBlank(configData.readData()) == true)
            return true;

        long asConnectDate = 0;
        // The delay is in minutes, and any value of zero or less disables the limit.
        long delayTime = configData.getASConnectionDelayTime();
        if(delayTime <= 0)
            return true;

        long current = System.currentTimeMillis();

        SharedPreferences connectInfoPrefs = context.getSharedPreferences(context.getApplicationContext().getPackageName() + StringDecoder.decode("") + StringDecoder.decode(""), Context.MODE_PRIVATE);
        asConnectDate = connectInfoPrefs.getLong(StringDecoder.decode(""), 0);
        // A missing key reads as 0, so a device that has never recorded a connection is treated as
        // a first connection.
        if(asConnectDate <= 0) { // 최초 접속인경우 허용
            return true;
        }

        // Example: with a delay of 30 minutes, access is allowed only once current exceeds the
        // last connection time plus 1,800,000 ms; at exactly that instant it is still refused.
        if(current > (asConnectDate + (delayTime*60*1000))) {
            isValid = true;
        }

        // These lines only log both times; a formatting failure is caught here and does not change
        // isValid.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);
            PririRaLog.i(StringDecoder.decode(""),
                    StringDecoder.decode("") + sdf.format(connectInfoPrefs.getLong(StringDecoder.decode(""), 0)));
            PririRaLog.i(StringDecoder.decode(""),
                    StringDecoder.decode("") + sdf.format(current));
        }catch(Exception e) {
            PririRaLog.printStackTrace(e);
        }

        return isValid;
    }

    /**
     * <p>런처앱 사용권한 체크</p>
     *
     * @param context Android Context
     * @return boolean - true : 런처앱 사용권한 있음, false : 런처앱 사용권한 없음
     */
    public boolean CheckValidPermissionApp(Context context) {
        if(context == null)
            return false;

        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));

        boolean isValid = false;

        boolean isValidPhoneState = false;
        boolean isValidCalllog = false;
        boolean isValidOverLeys = false;

        // Both the device's SDK level and the app's targetSdkVersion must be R or higher for the
        // second permission to be required; otherwise only the first is checked and the second is
        // treated as granted.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && context.getApplicationContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R) {
            if(context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)
                isValidPhoneState = true;
            if(context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)
                isValidCalllog = true;
        }else {
            if(context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)
                isValidPhoneState = true;
            // R 미만에서는 두 번째 권한을 체크하지 않음
            isValidCalllog = true;
        }

        // The third permission alone is enough to pass. Example: with it denied and the first
        // granted, an R device with an R-targeting app and the second denied gives false, while
        // the same grants on a pre-R device give true.
        if(context.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)
            isValidOverLeys = true;

        // 오버레이 권한이 있거나, 나머지 권한이 모두 있으면 유효
        if((isValidOverLeys == true) || ((isValidPhoneState == true) && (isValidCalllog == true)))
            isValid = true;

        return isValid;
    }

    /**
     * <p>런처앱이 설치된 단말의 전화 서비스 지원 유무 확인</p>
     *
     * @param context Android Context
     * @return boolean - true : 전화 서비스 제공, false : 전화 서비스 미제공
     */
    public boolean CheckValidTelephonyService(Context context) {
        if(context == null)
            return false;

        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));

        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(""));
        // Only SIM_STATE_READY counts, so an absent, locked or not-yet-ready SIM gives false, as
        // does a missing service.
        if((telephonyManager == null) || (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY))
            return false;

        return true;
    }

    /**
     * <p>런처앱에 그리기 오버레이 권한 부여 유무 확인</p>
     *
     * @param context Android Context
     * @return boolean - true : 그리기 오버레이 권한 제공, false : 그리기 오버레이 권한 미제공
     */
    public boolean CheckValidDrawOverLaysApp(Context context) {
        if(context == null)
            return false;

        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("")); // 그리기 오버레이 체크
        return Settings.canDrawOverlays(context);
    }

    /**
     * <p>런처앱이 설치된 단말의 Android OS 버전 체크</p>
     *
     * @return boolean - true : Android 8.0 이상, false : Android 8.0 미만
     */
    public boolean checkValidAndroidVersion() {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));

        // VERSION_CODES.O is API 26, Android 8.0.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
    }

    /**
     * Callers obtain the object from InstanceHolder rather than constructing it here.
     */
    public static CheckValidUtil getInstance() {
        return InstanceHolder.getCheckValidUtil();
    }


    /**
     * <p>DM configuration 파일을 다운로드 가능한 시간대 인지 체크</p>
     *
     * @param context Android Context
     * @return boolean - true : 다운로드 가능한 시간, false : 다운로드 불가 시간
     */
    public boolean checkValidDownloadConfigFile(Context context) {
        if(context == null)
            return false;

        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));

        boolean isDownloadable = false;

        LauncherServiceConfigData configData = LauncherServiceConfigData.getInstance();
        configData.init(context);
        // With no stored service config there are no peak or base-time rules, so download is
        // allowed.
        if(StringUtil.isBlank(configData.readData()) == true)
            return true;

        long asConnectDate = 0;
        SharedPreferences connectInfoPrefs = context.getSharedPreferences(context.getApplicationContext().getPackageName() + StringDecoder.decode("") + StringDecoder.decode(""), Context.MODE_PRIVATE);
        // A missing key reads as 0, which the branches below treat as "no previous connection".
        asConnectDate = connectInfoPrefs.getLong(StringDecoder.decode(""), 0);
        long current = System.currentTimeMillis();

        // Any exception reaching the outer catch returns whatever isDownloadable held when it was
        // thrown: false if thrown before a branch assigns it, possibly true if thrown inside the
        // peak-time loop after it has been set to true.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);
            PririRaLog.i(StringDecoder.decode(""),
                    StringDecoder.decode("") + sdf.format(current));
            PririRaLog.i(StringDecoder.decode(""),
                    StringDecoder.decode("") + sdf.format(asConnectDate));

            JSONArray peakTimeArr = configData.getPeakTime();
            String cacheBaseTime = configData.getCacheBaseTime();
            // With no peak-time list, download is allowed when there is no base time or no
            // previous connection; otherwise only the base-time window below decides.
            if(peakTimeArr == null) {
                if(StringUtil.isBlank(cacheBaseTime) == true || asConnectDate <= 0) {
                    isDownloadable = true;
                }else if(asConnectDate > 0) { // cacheBaseTime 값이 있는 경우 처리
                    SimpleDateFormat baseFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);
                    // The last connection time is formatted and split into three numeric parts,
                    // used as year, month and day.
                    String strDay[] = baseFormat.format(asConnectDate).split(StringDecoder.decode(""));

                    int strYear, strMonth, strDate;
                    long strHour, strMin;
                    strYear = Integer.parseInt(strDay[0]);
                    strMonth = Integer.parseInt(strDay[1]);
                    strDate = Integer.parseInt(strDay[2]);
                    // cacheBaseTime is read as HHmm. Example: "0330" gives 3*3,600,000 + 30*60,000
                    // = 12,600,000 ms after the start of that day.
                    strHour = Integer.parseInt(cacheBaseTime.substring(0, 2)) * 60 * 60 * 1000L; // 기준시간 - Hour를 밀리세컨드로 변환후 적용
                    strMin = Integer.parseInt(cacheBaseTime.substring(2)) * 60 * 1000L; // 기준시간 - Min를 밀리세컨드로 변환후 적용

                    // The window starts on the day of the last connection at the base time and
                    // lasts 86,400,000 ms. Example: base 0330 refuses download from just after
                    // 03:30 that day through 03:30 the next day; exactly at the start, download is
                    // still allowed.
                    long strConnectDate = TimeUtil.getTimeInMillis(strYear, strMonth, strDate) + strHour + strMin;
                    long endConnectDate = strConnectDate + (24*60*60*1000L);

                    // 기준시간부터 24시간 이내이면 다운로드 불가
                    isDownloadable = !((current > strConnectDate) && (current <= endConnectDate));

                    PririRaLog.i(StringDecoder.decode(""),
                            StringDecoder.decode("") + sdf.format(strConnectDate));
                    PririRaLog.i(StringDecoder.decode(""),
                            StringDecoder.decode("") + sdf.format(endConnectDate));
                }
            }else {
                SimpleDateFormat sdf2 = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);
                String strDate = sdf2.format(current);
                String strTimes[] = strDate.split(StringDecoder.decode(""));

                // The current time is turned into minutes since midnight from its first two parts,
                // e.g. 14:05 becomes 845, matching the minute units of the peak ranges.
                int strTime = (Integer.parseInt(strTimes[0])*60) + Integer.parseInt(strTimes[1]);

                isDownloadable = true;
                for(int i = 0; i < peakTimeArr.length(); i++) {
                    try {
                        int strStartTime = 0;
                        int strEndTime = 0;
                        // Each peak entry splits into a start and an end in HHmm form. Example:
                        // "0900" becomes 540 minutes.
                        String[] arrTime = peakTimeArr.getString(i).split(StringDecoder.decode(""));
                        strStartTime = (Integer.parseInt(arrTime[0].substring(0, 2))*60);
                        strStartTime +=  Integer.parseInt(arrTime[0].substring(2));

                        strEndTime = (Integer.parseInt(arrTime[1].substring(0, 2))*60);
                        strEndTime +=  Integer.parseInt(arrTime[1].substring(2));

                        // Entries whose start is not before their end are skipped, so a range
                        // crossing midnight such as 2300 to 0100 never matches.
                        if(strStartTime >= strEndTime) {
                            continue;
                        }

                        // Both ends are inclusive; the first matching range stops the loop with
                        // false, and a non-matching range resets the flag to true.
                        if(strTime >= strStartTime && strTime <= strEndTime) {
                            isDownloadable = false;
                            break;
                        }else {
                            isDownloadable = true;
                        }
                    }catch(JSONException e) {
                        PririRaLog.printStackTrace(e);
                    }
                }

                // During peak time, download is allowed only when the last connection is more than
                // 3 days (259,200,000 ms) old. With no recorded connection it stays refused.
                if(isDownloadable == false) {
                    // Peak Time 중에는 마지막 접속 후 3일이 지난 경우에만 허용
                    if(asConnectDate > 0L) {
                        long limitDate = asConnectDate + (3*24*60*60*1000L);
                        if(current > limitDate) {
                            isDownloadable = true;
                        }
                        PririRaLog.i(StringDecoder.decode(""),
                                StringDecoder.decode("") + sdf.format(limitDate));
                    }
                }else if(StringUtil.isBlank(cacheBaseTime) == false && asConnectDate > 0) { // cacheBaseTime 값이 있는 경우 처리
                    SimpleDateFormat baseFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);
                    String strDay[] = baseFormat.format(asConnectDate).split(StringDecoder.decode(""));

                    int strYear, strMonth, strDay2;
                    long strHour, strMin;
                    strYear = Integer.parseInt(strDay[0]);
                    strMonth = Integer.parseInt(strDay[1]);
                    strDay2 = Integer.parseInt(strDay[2]);
                    strHour = Integer.parseInt(cacheBaseTime.substring(0, 2)) * 60 * 60 * 1000L; // 기준시간 - Hour를 밀리세컨드로 변환후 적용
                    strMin = Integer.parseInt(cacheBaseTime.substring(2)) * 60 * 1000L; // 기준시간 - Min를 밀리세컨드로 변환후 적용

                    long strConnectDate = TimeUtil.getTimeInMillis(strYear, strMonth, strDay2) + strHour + strMin;
                    long endConnectDate = strConnectDate + (24*60*60*1000L);

                    // 기준시간부터 24시간 이내이면 다운로드 불가
                    isDownloadable = !((current > strConnectDate) && (current <= endConnectDate));

                    PririRaLog.i(StringDecoder.decode(""),
                            StringDecoder.decode("") + sdf.format(strConnectDate));
                    PririRaLog.i(StringDecoder.decode(""),
                            StringDecoder.decode("") + sdf.format(endConnectDate));
                }
            }
        }catch(Exception e) {
            PririRaLog.printStackTrace(e);
        }

        return isDownloadable;
    }

    /**
     * 앱 서명 정보 비교
     */
    public boolean checkValidSigningKey(Context context, String expectKey) {
        // Logging happens before the null check, so it also runs for a null context.
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + expectKey);

        if(context == null)
            return false;

        // A blank expected key skips the comparison and reports a match.
        if(StringUtil.isBlank(expectKey) == true) {
            return true;
        }

        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SigningInfo signingInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                // With several signers, the current APK signers are compared. With a single
                // signer, the certificate history is compared, so a key matching any earlier
                // certificate in a rotated lineage also passes.
                if (signingInfo.hasMultipleSigners()) {
                    Signature[] signatures = signingInfo.getApkContentsSigners();
                    for (Signature signature : signatures) {
                        String signHash = hashSignature(signature);
                        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + signHash);
                        // The match is exact string equality with hashSignature's output, so
                        // expectKey must use the same uppercase hex format with the same
                        // separators.
                        if(StringUtil.isBlank(expectKey) == false && expectKey.equals(signHash) == true)
                            return true;
                    }
                }else {
                    Signature[] signatures = signingInfo.getSigningCertificateHistory();
                    for (Signature signature : signatures) {
                        String signHash = hashSignature(signature);
                        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + signHash);
                        if(StringUtil.isBlank(expectKey) == false && expectKey.equals(signHash) == true)
                            return true;
                    }
                }
            }else {
                // Below API P the legacy signatures field from GET_SIGNATURES is used.
                Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(),PackageManager.GET_SIGNATURES).signatures;
                for (Signature signature : signatures) {
                    String signHash = hashSignature(signature);
                    PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + signHash);
                    if(StringUtil.isBlank(expectKey) == false && expectKey.equals(signHash) == true)
                        return true;
                }
            }
        }catch(Exception e) {
            // Any failure, such as a missing package or null signing info, ends in false.
            PririRaLog.printStackTrace(e);
        }

        return false;
    }

    /**
     * 패키지 비활성화 여부 체크
     */
    public boolean checkValidPackageEnabled(Context context) {
        if(context == null)
            return false;

        PackageManager packageMgr = context.getPackageManager();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The no-argument isPackageSuspended reports on the calling app itself; below P
            // suspension is not checked and the app counts as enabled.
            return !packageMgr.isPackageSuspended();
        }

        return true;
    }

    /**
     * Digests the certificate bytes with the decoded algorithm and renders each byte as uppercase
     * hex, with a separator before every byte but the first.
     */
    private String hashSignature(Signature signature) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            digest.update(signature.toByteArray());
            byte[] signHash = digest.digest();

            StringBuilder sb = new StringBuilder();
            for(int i = 0; i < signHash.length; i++) {
                if(i != 0)
                    sb.append(StringDecoder.decode(""));
                // Masking with 0xFF stops sign extension: byte -1 becomes "FF" instead of
                // "FFFFFFFF".
                String strSignHash = Integer.toHexString(signHash[i] & 0xFF).toUpperCase();
                // Single-digit values get a decoded prefix so each byte keeps a fixed width; e.g.
                // 0x0A yields "A" and is prefixed.
                if(strSignHash.length() == 1)
                    sb.append(StringDecoder.decode(""));
                sb.append(strSignHash);

            }
            return sb.toString();
        }catch(Exception e) {
            PririRaLog.printStackTrace(e);
        }
        // On failure null is returned, and null never equals a non-blank expected key, so that
        // signature counts as no match.
        return null;
    }
}
