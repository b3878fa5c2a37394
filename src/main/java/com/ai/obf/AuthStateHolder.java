package com.ai.obf;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import androidx.biometric.BiometricManager;

import co.ab180.airbridge.Airbridge;
import co.ab180.airbridge.event.StandardEventCategory;

import com.ai.ui.AppConfig2;
import com.ai.ui.AppConfig3;
import com.ai.ui.AppLogger;
import com.ai.ui.CertNetworkListener;
import com.ai.ui.DialogUtil;
import com.ai.ui.EvaluateScriptTask;
import com.ai.ui.JavascriptRunnable;
import com.ai.ui.JsScriptRunnable;
import com.ai.ui.PrefsHelper;
import com.ai.ui.ProgressCallback;
import com.ai.ui.SelfCertNetworkListener;
import com.ai.ui.ServerResponseCallback;
import com.ai.ui.TextUtil;
import com.cyralia.omnica.OmniCA;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList1;
import kr.co.bratavex.omb.api.retrofit.core.cookie.CookieHandler;
import kr.co.bratavex.omb.api.retrofit.service.LoginAPIService;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.base.app.WBApplication;
import kr.co.bratavex.omb.data.bridge.CheckCustomerCode;
import kr.co.bratavex.omb.data.selfcert.LoginIntegratedResponse;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.data.selfcert.PasswordAuthResponse;
import kr.co.bratavex.omb.data.selfcert.PatternAuthResponse;
import kr.co.bratavex.omb.data.selfcert.SelfCertNewResponse;
import kr.co.bratavex.omb.data.selfcert.SelfCertResponse;
import kr.co.bratavex.omb.view.selfcert.SelfCertViewModel;

import m.client.push.library.PushManager;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Although it extends OmniCA, each method here that uses OmniCA builds its own instance for that
 * call. Error text is read from FH_GetLastError of that same instance, so it must come from the
 * object that ran the failing operation, not from this holder.
 */
public class AuthStateHolder extends OmniCA {
    /**
     * Created lazily by getInstance; handleIntegratedResult reads certificate expiry through this
     * instance rather than through the object that received the reply.
     */
    private static AuthStateHolder INSTANCE;

    /**
     * Biometric type values that checkBiometricType posts as obj: FINGERPRINT_BIO_TYPE when
     * FH_CheckBIO returns 1 and NO_BIO_TYPE for every other value; no method here posts
     * VOICE_BIO_TYPE.
     */
    public static final String NO_BIO_TYPE = "BIO_NOTHING";
    public static final String FINGERPRINT_BIO_TYPE = "BIO_FINGERPRINT";
    public static final String VOICE_BIO_TYPE = "BIO_VOICE";

    /**
     * Result codes carried in Message.arg1. RESULT_ERROR_LOGIN is posted only by requestLogin and
     * requestPatternLogin when the status is not 200, which keeps a transport failure apart from a
     * rejected login that carries RESULT_ERROR; RESULT_BIO_CHANGED is posted only by
     * requestFingerprintAuth.
     */
    public static final int RESULT_OK = 0;
    public static final int RESULT_ERROR = -1;
    public static final int RESULT_ERROR_LOGIN = -2;
    public static final int RESULT_BIO_CHANGED = -3;
    /**
     * Passed as the timeout of every FH_Communication call, which is 30 seconds;
     * sendSelfCertVerify sets its own 70-second OkHttp timeouts instead, and requestCertAuth
     * relies on whatever client LoginAPIService builds.
     */
    public static final int TIMEOUT_MS = 30000;

    /**
     * Message codes are placed in Message.what. Some constants share a value: CERT_TYPE_DEFAULT
     * and MSG_CODE_1 are both 1, MSG_CODE_30 and EXPIRY_WARNING_DAYS are both 30, and MSG_BIO_CN
     * and MSG_CODE_31 are both 31, so a handler switching on what cannot tell such pairs apart.
     * requestCertDownload posts raw numbers, and requestPinAuth and requestCertIssueWithCode post
     * a code chosen by their caller.
     */
    public static final int MSG_CODE_1 = 1;
    public static final int CERT_TYPE_DEFAULT = 1;
    public static final int MSG_BIO_CHECK = 2;
    public static final int MSG_CODE_3 = 3;
    public static final int MSG_CODE_4 = 4;
    public static final int MSG_CODE_5 = 5;
    public static final int MSG_CODE_6 = 6;
    public static final int MSG_REGISTER = 7;
    public static final int MSG_PASSWORD_AUTH = 8;
    public static final int MSG_CODE_9 = 9;
    public static final int MSG_PATTERN_LOGIN = 10;
    public static final int MSG_PASSWORD_CHECK = 11;
    public static final int MSG_CERT_ISSUE = 12;
    public static final int MSG_BIO_LOGIN = 13;
    public static final int MSG_AUTH_VERIFY = 14;
    public static final int MSG_CODE_15 = 15;
    public static final int MSG_CERT_CHECK = 16;
    public static final int MSG_CODE_17 = 17;
    public static final int MSG_CODE_18 = 18;
    public static final int MSG_PASSWORD_ERROR_INFO = 19;
    public static final int MSG_PATTERN_CHECK = 20;
    public static final int MSG_CERT_RESULT = 21;
    public static final int MSG_CERT_INFO = 22;
    public static final int MSG_CERT_TYPE = 23;
    public static final int MSG_CODE_24 = 24;
    public static final int MSG_CODE_25 = 25;
    public static final int MSG_CODE_26 = 26;
    public static final int MSG_CERT_CHECK_ALT = 27;
    public static final int MSG_CODE_28 = 28;
    public static final int MSG_LOGIN_TYPE = 29;
    public static final int MSG_CODE_30 = 30;
    /**
     * Equal to the 30-day threshold that checkCertExpiry and handleIntegratedResult write as the
     * literal 30L, so changing this constant alone does not move those checks.
     */
    public static final int EXPIRY_WARNING_DAYS = 30;
    public static final int MSG_BIO_CN = 31;
    public static final int MSG_CODE_31 = 31;
    public static final int MSG_BIO_NONCE = 32;
    public static final int MSG_CERT_COMPARE = 33;
    public static final int MSG_WEB_VERIFY = 34;
    public static final int MSG_LOGIN = 35;
    public static final int MSG_INTEGRATED_AUTH = 36;
    public static final int MSG_SELF_CERT = 37;
    public static final int MSG_CODE_38 = 38;

    private final String TAG = "SelfCert";
    /**
     * Passed as the mode argument of every FH_Communication call; no method here assigns it, so it
     * keeps its initial 0, and getRequestMode exposes it to other code.
     */
    private int requestStep = 0;
    private int requestVersion = 1;
    private int requestMode = 0;

    /**
     * Receives almost all results through sendBioHandlerMessage; while it is null, every result is
     * silently dropped.
     */
    private Handler bioHandler;
    /**
     * Used only by sendHandlerMessage, which requestCertDownload calls in addition to the bio
     * handler when AppConfig2.isNewLoginMode() is true.
     */
    private Handler handler = null;

    /**
     * Overwritten by requestLoginType from a nested field of the raw reply, or directly through
     * setLastResult.
     */
    private String lastResult = "";
    /**
     * Inserted into every self-cert URL by buildRequestUrl. Inside the request callbacks, a lambda
     * parameter also named token shadows this field and holds the response body, not this value.
     */
    private String token = "";
    /**
     * Rebuilt by buildRequestUrl before each send and reassigned inside chained callbacks, so a
     * later request replaces the value an earlier one set; the static getRequestUrl and
     * setRequestUrl read and replace it from outside.
     */
    private String requestUrl = "";

    /**
     * Sends term with the device info. On a 200 reply it checks the result code of the parsed
     * response itself instead of calling parseResultMessage, so the SelfCertResponse singleton is
     * not updated. On success it posts term back as obj; otherwise it posts the server's error
     * message, or the common_error_self_cert text when the status is not 200.
     */
    public void requestSelfCert(final Context context, String cert_name, String term){
        AppLogger.logWarning(TAG, HoldDpstAccList1.decode(""));
        final OmniCA omniCA = new OmniCA();
        ((BaseActivity)context).showProgressDialog();
        // Device information from TextUtil.getDeviceInfo goes into nearly every request body in
        // this class.
        String storeType = TextUtil.getDeviceInfo(context);
        AppLogger.logVerbose(TAG, StringDecoder.decode("") + storeType);
        String data = String.format(HoldDpstAccList1.decode(""), "", term, storeType);
        requestUrl = buildRequestUrl();
        AppLogger.logVerbose(TAG, StringDecoder.decode("") + requestUrl + data);
        // FH_Communication takes the URL, the header map, the user agent, a fixed type string, the
        // body, the mode and the timeout. It then calls the callback with the HTTP status, the
        // response body text and a header map whose values are lists.
        omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), HoldDpstAccList1.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            ((BaseActivity)context).closeProgressDialog();
            if(stateCode == 200){
                AppLogger.logTrace(TAG, HoldDpstAccList1.decode("") + token);
                SelfCertResponse response = new Gson().fromJson(token, SelfCertResponse.class);
                response.setMsg(response.getMsg());
                String exCode = response.getMsg().getCommon().getResCode();
                // A result code equal to this fixed value selects the success branch; any other
                // code is treated as a server-side rejection.
                if (StringDecoder.decode("").equals(exCode)) {
                    sendBioHandlerMessage(MSG_SELF_CERT, RESULT_OK, term);
                    return;
                }
                sendBioHandlerMessage(MSG_SELF_CERT, RESULT_ERROR, response.getMsg().getCommon().getErrorMessage());
                return;
            }
            AppLogger.logWarning(TAG, HoldDpstAccList1.decode("") + token);
            sendBioHandlerMessage(MSG_SELF_CERT, RESULT_ERROR, context.getString(R.string.common_error_self_cert));
        });
    }

    /**
     * Sends the password for checking. A 200 reply is parsed twice: parseResultMessage fills the
     * SelfCertResponse singleton and yields the result text, and a second Gson pass fills the
     * PasswordAuthResponse singleton from the same body, so screens that read either singleton
     * afterwards see this reply.
     */
    public void requestPasswordAuth(final Context context, final String password){
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
        BaseActivity activity = (BaseActivity)context;
        // This guard only catches a null context; a context that is not a BaseActivity has already
        // thrown ClassCastException at the cast on the line above.
        if(activity == null)return;
        final OmniCA omniCA = new OmniCA();

        activity.showProgressDialog();
        String storeType = TextUtil.getDeviceInfo(context);

        // The format's leading argument is an empty string, followed by the raw password and the
        // device info; the password is not URL-encoded here, unlike in requestPasswordCheck.
        String data = String.format(StringDecoder.decode(""),
                "",
                password,
                storeType);
        requestUrl = buildRequestUrl();
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + requestUrl + data);
        omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), StringDecoder.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            ((BaseActivity)context).closeProgressDialog();

            if(stateCode == 200){
                AppLogger.logTrace(TAG, StringDecoder.decode("") + token);
                String result = parseResultMessage(token);

                PasswordAuthResponse response = new Gson().fromJson(token, PasswordAuthResponse.class);
                PasswordAuthResponse.getInstance().setMsg(response.getMsg());

                AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + result);
                // The text returned by parseResultMessage is compared with a fixed value; a server
                // error message or an empty string from a failed parse falls through to
                // RESULT_ERROR.
                if(StringDecoder.decode("").equals(result)){
                    AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
                    sendBioHandlerMessage(MSG_PASSWORD_AUTH, RESULT_OK, result);
                    return;
                }
                AppLogger.logVerbose(TAG, StringDecoder.decode(""));
                sendBioHandlerMessage(MSG_PASSWORD_AUTH, RESULT_ERROR, result);
                return;
            }
            AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + token);
            // For a non-200 status, the error text comes from the last OmniCA error via
            // getErrorTextFor, which passes status 0 to getErrorText.
            sendBioHandlerMessage(MSG_PASSWORD_AUTH, RESULT_ERROR, getErrorTextFor(context, omniCA));
        });
    }

    /**
     * Sends the name of the first stored type-1 certificate with the device info, and leaves the
     * reply to CertListCallback together with the mode, so the messages for this flow are posted
     * there.
     */
    public void requestCertSign(final Context context, final int mode){
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
        BaseActivity activity = (BaseActivity)context;
        activity.showProgressDialog();

        OmniCA omniCA = new OmniCA();

        String[] certList = omniCA.FH_GetCertList(1, 0);
        // When there is no type-1 certificate, it closes the progress dialog and returns without
        // posting any message, so a caller must not wait for a result in that case.
        if( certList == null || certList.length == 0){
            activity.closeProgressDialog();
            AppLogger.logWarning(TAG, HoldDpstAccList1.decode(""));
            return;
        }

        String storeType = TextUtil.getDeviceInfo(context);
        String[] certList1 = omniCA.FH_GetCertList(1, 0);
        String dn = certList1 != null && certList1.length > 0 ? certList1[0] : "";
        String data = String.format(StringDecoder.decode(""),
                "",
                dn,
                storeType);

        requestUrl = buildRequestUrl();
        AppLogger.logDebug(TAG, HoldDpstAccList1.decode("") + requestUrl + data);
        // CertListCallback receives this holder, the same OmniCA instance, the context and the
        // mode, which lets it read FH_GetLastError from the instance that made the call.
        omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), StringDecoder.decode(""), data, this.requestMode, TIMEOUT_MS, new CertListCallback(this, omniCA, context, mode));
    }

    /**
     * Picks the certificate name for the requested mode and sends it with the mode number. For
     * example, certMode 2 uses the first type-2 certificate, or a name formatted from the device
     * info when none is stored. Any mode other than 1 or 2 uses the type-3 list.
     */
    public void requestCertType2(final Context context, final int certMode){
        AppLogger.logVerbose(TAG, StringDecoder.decode(""));
        BaseActivity activity = (BaseActivity)context;
        if(activity == null)return;
        OmniCA omniCa = new OmniCA();
        activity.showProgressDialog();
        String[] certList = omniCa.FH_GetCertList(1, 0);
        String[] certList3 = omniCa.FH_GetCertList(3, 0);
        String[] certList2 = omniCa.FH_GetCertList(2, 0);
        String storeType = TextUtil.getDeviceInfo(context);
        String certName;
        if(certMode == 1) {
            // When the list is null or empty, a fallback name is built from a fixed pattern and
            // the device info, so the request is still sent.
            certName = certList != null && certList.length > 0 ? certList[0] : String.format(HoldDpstAccList1.decode(""), storeType);
        }
        else if (certMode == 2) {
            certName = certList2 != null && certList2.length > 0 ? certList2[0] : String.format(StringDecoder.decode(""), storeType);
        }
        else {
            certName = certList3 != null && certList3.length > 0 ? certList3[0] : String.format(HoldDpstAccList1.decode(""), storeType);
        }

        String data = String.format(StringDecoder.decode(""),
                "",
                Integer.toString(certMode),
                certName,
                storeType);
        requestUrl = buildRequestUrl();
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + requestUrl + data);
        omniCa.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), StringDecoder.decode(""), data, this.requestMode, TIMEOUT_MS,
                (code, response, header) -> {
                    ((BaseActivity)context).closeProgressDialog();
                    if (code == 200) {
                        // Uses the overload that puts certMode in arg2, so the handler can tell
                        // which certificate type the reply belongs to. A failure carries the raw
                        // response body, not an error text.
                        sendBioHandlerMessage(MSG_CERT_TYPE, RESULT_OK, certMode, parseResultMessage(response));
                        return;
                    }
                    sendBioHandlerMessage(MSG_CERT_TYPE, RESULT_ERROR, certMode, response);
                });
    }

    /**
     * Turns a self-cert reply into one string: the body's result when the result code matches the
     * fixed value, or the common error message otherwise. As a side effect it stores the parsed
     * message in the SelfCertResponse singleton, which requestPinAuth reads right after calling
     * this method. Malformed JSON and a missing nested part both return an empty string.
     */
    private String parseResultMessage(String responseBody)
    {
        String result = "";
        try{
            SelfCertResponse response = new Gson().fromJson(responseBody, SelfCertResponse.class);
            // Most request callbacks go through this method, so the singleton always holds the
            // most recent reply parsed here, whichever request it came from.
            SelfCertResponse.getInstance().setMsg(response.getMsg());
            String exCode = response.getMsg().getCommon().getResCode();
            if(StringDecoder.decode("").equals(exCode)){
                // getResult may itself return null without throwing, so callers compare with
                // fixed.equals(result), which is false for null.
                result = response.getMsg().getBody().getRES_DATA_PART().getResult();
            }else{
                result = response.getMsg().getCommon().getErrorMessage();
            }
        }catch(JsonSyntaxException e){
            AppLogger.logWarning(HoldDpstAccList1.decode(""), StringDecoder.decode(""));
            return "";
        }catch(NullPointerException e){
            AppLogger.logWarning(HoldDpstAccList1.decode(""), StringDecoder.decode(""));
        }

        return result;
    }

    /**
     * Password-less login request built from the location, GPS and device codes and the AppConfig3
     * device identifiers. On an accepted reply it saves the session cookie, restarts the
     * auto-logout timer, shows the last login date and posts MSG_LOGIN with RESULT_OK.
     */
    public void requestLogin(final Context context){
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
        final BaseActivity activity = (BaseActivity)context;
        if(activity == null)return;

        final OmniCA omniCa = new OmniCA();

        activity.showProgressDialog();
        String user_id = StringDecoder.decode("");
        final String location_cd = AppConfig2.locationCode;
        final String gps_inf = AppConfig2.gpsInfo;
        final String lgn_dev_cd = AppConfig2.loginDeviceCode;
        String storeType = TextUtil.getDeviceInfo(context);
        final String device_identifier = AppConfig3.deviceIdentifier;
        final String encoded_device_identifier = AppConfig3.encodedDeviceIdentifier;
        // Without both device identifiers, no request is sent and no handler message is posted;
        // LoginAppIronFailListener decides what happens after the alert.
        if (TextUtils.isEmpty(device_identifier) || TextUtils.isEmpty(encoded_device_identifier)) {
            DialogUtil.showAlert(context, context.getString(R.string.dialog_appiron_fail), new LoginAppIronFailListener(this, context));
            return;
        }
        String data;
        try {
            // Each value is URL-encoded with a charset name taken from the decoder, except
            // storeType, which goes in as it is. If encoding throws, the body becomes empty and
            // the request is still sent.
            data = String.format(
                    HoldDpstAccList1.decode(""),
                    URLEncoder.encode(user_id, StringDecoder.decode("")),
                    storeType,
                    URLEncoder.encode("", HoldDpstAccList1.decode("")),
                    URLEncoder.encode(location_cd, StringDecoder.decode("")),
                    URLEncoder.encode(gps_inf, HoldDpstAccList1.decode("")),
                    URLEncoder.encode(lgn_dev_cd, StringDecoder.decode("")),
                    URLEncoder.encode(device_identifier, HoldDpstAccList1.decode("")),
                    URLEncoder.encode(encoded_device_identifier, StringDecoder.decode("")),
                    URLEncoder.encode(TextUtil.getAppVersion(context), HoldDpstAccList1.decode("")));
        } catch (UnsupportedEncodingException ex) {
            AppLogger.logInfo(StringDecoder.decode("") + ex.getLocalizedMessage());
            data = "";
        }
        // The login URL is formed from baseUrl and loginPath only, so, unlike buildRequestUrl, it
        // carries no token.
        String loginUrl = String.format(HoldDpstAccList1.decode(""), AppConfig2.baseUrl, AppConfig2.loginPath);
        AppLogger.logVerbose(TAG, StringDecoder.decode("") + loginUrl + HoldDpstAccList1.decode("") + data);
        omniCa.FH_Communication(loginUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), StringDecoder.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            BaseActivity loginActivity = (BaseActivity) context;
            loginActivity.closeProgressDialog();
            if(stateCode == 200){
                AppLogger.logTrace(TAG, StringDecoder.decode("") + token);
                AppLogger.logWarning(HoldDpstAccList1.decode(""), StringDecoder.decode("") + token);
                LoginResponse response = new Gson().fromJson(token, LoginResponse.class);
                // The LoginResponse singleton is filled here because the last login date is read
                // back from it a few lines further down.
                LoginResponse.getInstance().setMsg(response.getMsg());
                String exCode = response.getMsg().getCommon().getResCode();
                String result;
                if (HoldDpstAccList1.decode("").equals(exCode)) {
                    result = response.getMsg().getBody().getRES_DATA_PART().getResult();
                } else {
                    result = response.getMsg().getCommon().getErrorMessage();
                }
                AppLogger.logVerbose(TAG, StringDecoder.decode("") + result);
                // A matching result code is not enough: the body result must also equal a fixed
                // value before the login counts as accepted.
                if(HoldDpstAccList1.decode("").equals(result)){
                    CookieHandler cHandler = new CookieHandler();
                    // Only the first value of the named response header is parsed as a cookie for
                    // the base URL and handed to CookieHandler.saveFromResponse; with no such
                    // header, no cookie is stored and login still proceeds.
                    if (resheader.get(StringDecoder.decode("")) != null) {
                        String auth = resheader.get(HoldDpstAccList1.decode("")).get(0);
                        List<Cookie> cookie = new ArrayList<>();
                        cookie.add(Cookie.parse(HttpUrl.parse(AppConfig2.baseUrl), auth));
                        cHandler.saveFromResponse(HttpUrl.parse(AppConfig2.baseUrl), cookie);
                    }
                    // Any running auto-logout timer is cancelled before a new one is started with
                    // the argument 513.
                    loginActivity.cancelAutoLogoutTimer();
                    loginActivity.startAutoLogoutTimer(513);
                    // The dialog closed at the top of the callback is shown again here, and
                    // nothing in this method closes it afterwards.
                    loginActivity.showProgressDialog();
                    String last_date = TextUtil.formatDate(LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getLastLoginDate());
                    if( last_date != null && last_date.trim().length() > 0){
                        loginActivity.showToast(StringDecoder.decode("") + last_date);
                    }
                    sendBioHandlerMessage(MSG_LOGIN, RESULT_OK, result);
                    return;
                }
                AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
                sendBioHandlerMessage(MSG_LOGIN, RESULT_ERROR, result);
                return;
            }
            AppLogger.logVerbose(TAG, StringDecoder.decode("") + token);
            // A non-200 status posts RESULT_ERROR_LOGIN rather than RESULT_ERROR, so the handler
            // can tell a transport failure from a rejected login.
            sendBioHandlerMessage(MSG_LOGIN, RESULT_ERROR_LOGIN, getErrorTextFor(context, omniCa));
        });
    }

    /**
     * Signs mac through signText before any network work, then posts a small JSON object holding
     * token and that signature through Retrofit instead of FH_Communication. ProgressCallback
     * handles the reply.
     */
    public void sendSelfCertVerify(Context context, String token, String mac){
        String signature = signText(mac);
        AppLogger.logVerbose(TAG, StringDecoder.decode(""));
        final BaseActivity activity = (BaseActivity)context;
        if(activity == null)return;
        activity.showProgressDialog();
        // These 70-second connect, read and write limits apply only to this Retrofit call;
        // TIMEOUT_MS is not used here.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .connectTimeout(70L, TimeUnit.SECONDS)
                .readTimeout(70L, TimeUnit.SECONDS)
                .writeTimeout(70L, TimeUnit.SECONDS);

        // The scalars converter sends the JSON text as a plain string body and returns the reply
        // as a string.
        Retrofit retrofitClient = new Retrofit.Builder()
                .baseUrl("https://m.service.example:7443")
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        JSONObject data = new JSONObject();
        String jsonString;

        try {
            // accumulate behaves like put for a key that is not yet present; the object is fresh,
            // so each key holds a single value.
            data.accumulate(HoldDpstAccList1.decode(""), token);
            data.accumulate(StringDecoder.decode(""), signature);
            jsonString = data.toString();
        } catch (JSONException e) {
            AppLogger.logDebug(HoldDpstAccList1.decode(""), e.getMessage());
            // On a JSONException an empty string is sent rather than aborting the call.
            jsonString = "";
        }

        retrofitClient.create(ServerRecordData.class).sendVerify(jsonString).enqueue(new ProgressCallback(this, context));
    }

    /**
     * Asks the server about the pattern state. No progress dialog is shown or closed here, and the
     * reply is parsed by parsePatternResponse, which fills the PatternAuthResponse singleton.
     */
    public void requestPatternCheck(final Context context){
        AppLogger.logVerbose(TAG, StringDecoder.decode(""));
        final OmniCA omniCA = new OmniCA();
        String storeType = TextUtil.getDeviceInfo(context);
        String data = String.format(HoldDpstAccList1.decode(""), "", storeType);
        requestUrl = buildRequestUrl();
        AppLogger.logVerbose(TAG, StringDecoder.decode("") + requestUrl + data);
        omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), HoldDpstAccList1.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            if(stateCode == 200){
                AppLogger.logTrace(TAG, StringDecoder.decode("") + token);
                String result = parsePatternResponse(token);
                AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + result);
                if(StringDecoder.decode("").equals(result)){
                    AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
                    sendBioHandlerMessage(MSG_PATTERN_CHECK, RESULT_OK, result);
                    return;
                }
                AppLogger.logVerbose(TAG, StringDecoder.decode(""));
                sendBioHandlerMessage(MSG_PATTERN_CHECK, RESULT_ERROR, result);
                return;
            }
            AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + token);
            sendBioHandlerMessage(MSG_PATTERN_CHECK, RESULT_ERROR, getErrorTextFor(context, omniCA));
        });
    }

    /**
     * Requests certificate information. Any 200 reply posts RESULT_OK, even when
     * parseResultMessage returned the server's error message or an empty string, so the handler
     * has to judge the text itself.
     */
    public void requestCertInfo(final Context context){
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));

        OmniCA omniCA = new OmniCA();
        String storeType = TextUtil.getDeviceInfo( context );
        String data = String.format(StringDecoder.decode(""),
                "",
                storeType
        );
        requestUrl = buildRequestUrl();
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + requestUrl + data);
        omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), StringDecoder.decode(""), data, requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            if(stateCode == 200){
                AppLogger.logTrace(TAG, HoldDpstAccList1.decode("") + token);
                String result = parseResultMessage(token);
                AppLogger.logVerbose(TAG, StringDecoder.decode("") + result);
                sendBioHandlerMessage(MSG_CERT_INFO, RESULT_OK, result);
                return;
            }
            AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + token);
            sendBioHandlerMessage(MSG_CERT_INFO, RESULT_ERROR, getErrorTextFor(context, omniCA));
        });
    }

    /**
     * Signs sop with checkPw using the type-3 key, and sends that signature with the first type-3
     * certificate name as a login. When signing fails, it posts RESULT_BIO_CHANGED or RESULT_ERROR
     * according to the last OmniCA error. With a null context, nothing at all happens, not even
     * the auth step change being followed by a message.
     */
    public void requestFingerprintAuth(final Context context, String sop, String checkPw) {
        AppConfig2.setAuthStep(HoldDpstAccList1.decode(""));

        if(context != null){
            ((BaseActivity)context).showProgressDialog();
            try{
                final OmniCA omniCA = new OmniCA();
                // A non-null return from FH_Sign is taken as a successful signature; null sends
                // control to the last-error checks below.
                String bioSign = omniCA.FH_Sign(3, sop, checkPw, null);
                AppLogger.logVerbose(TAG, StringDecoder.decode("") + bioSign);

                if( bioSign != null){
                    // Index 0 of the type-3 list is read directly; a null list throws
                    // NullPointerException, which the catch below turns into a fingerprint error
                    // message.
                    String serial = omniCA.FH_GetCertList(3, 0)[0];
                    String location_cd = AppConfig2.locationCode;
                    String gps_inf = AppConfig2.gpsInfo;
                    String lgn_dev_cd = AppConfig2.loginDeviceCode;
                    String storeType = TextUtil.getDeviceInfo(context);
                    String device_identifier = AppConfig3.deviceIdentifier;
                    String encoded_device_identifier = AppConfig3.encodedDeviceIdentifier;
                    if (TextUtils.isEmpty(device_identifier) || TextUtils.isEmpty(encoded_device_identifier)) {
                        DialogUtil.showAlert(context, context.getString(R.string.dialog_appiron_fail), new BioAppIronFailListener(this, context));
                        return;
                    }
                    String data;
                    try {
                        data = String.format(HoldDpstAccList1.decode(""),
                                URLEncoder.encode("", StringDecoder.decode("")),
                                URLEncoder.encode(serial, HoldDpstAccList1.decode("")),
                                URLEncoder.encode(bioSign, StringDecoder.decode("")),
                                URLEncoder.encode("", HoldDpstAccList1.decode("")),
                                URLEncoder.encode(location_cd, StringDecoder.decode("")),
                                URLEncoder.encode(gps_inf, HoldDpstAccList1.decode("")),
                                URLEncoder.encode(lgn_dev_cd, StringDecoder.decode("")),
                                storeType,
                                URLEncoder.encode(device_identifier, HoldDpstAccList1.decode("")),
                                URLEncoder.encode(encoded_device_identifier, StringDecoder.decode("")),
                                URLEncoder.encode(TextUtil.getAppVersion(context), HoldDpstAccList1.decode("")));
                    } catch (UnsupportedEncodingException ex) {
                        AppLogger.logWarning(StringDecoder.decode(""), HoldDpstAccList1.decode(""));
                        // If encoding fails, the body is null and is still passed to
                        // FH_Communication.
                        data = null;
                    }

                    // isNewLoginMode selects loginPath; otherwise autoLoginPath is used.
                    String loginUrl = String.format(StringDecoder.decode(""), AppConfig2.baseUrl, AppConfig2.isNewLoginMode() ? AppConfig2.loginPath : AppConfig2.autoLoginPath);
                    AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + loginUrl + StringDecoder.decode("") + data);

                    omniCA.FH_Communication(loginUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), HoldDpstAccList1.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, body, resheader) -> {
                        BaseActivity activity = (BaseActivity) context;
                        activity.closeProgressDialog();
                        if(stateCode == 200){
                            AppLogger.logTrace(TAG, StringDecoder.decode("") + body);
                            // processLoginResult fills the LoginResponse singleton and, for some
                            // results, registers push tags and analytics before the result is
                            // compared here.
                            String result = processLoginResult(body);
                            AppLogger.logTrace(TAG, HoldDpstAccList1.decode("") + result);
                            if(StringDecoder.decode("").equals(result)){
                                CookieHandler cHandler = new CookieHandler();
                                if (resheader.get(HoldDpstAccList1.decode("")) != null) {
                                    String auth = resheader.get(StringDecoder.decode("")).get(0);
                                    List<Cookie> cookie = new ArrayList<>();
                                    cookie.add(Cookie.parse(HttpUrl.parse(AppConfig2.baseUrl), auth));
                                    cHandler.saveFromResponse(HttpUrl.parse(AppConfig2.baseUrl), cookie);
                                }
                                // Starts the auto-logout timer with 513 as requestLogin does, but
                                // without calling cancelAutoLogoutTimer first.
                                activity.startAutoLogoutTimer(513);
                                AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
                                activity.showProgressDialog();
                                String last_date = TextUtil.formatDate(LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getLastLoginDate());
                                if( last_date != null && last_date.trim().length() > 0){
                                    activity.showToast(StringDecoder.decode("") + last_date);
                                }
                                // Records the login method for later use through
                                // AppConfig2.lastLoginType.
                                AppConfig2.lastLoginType = "LOGIN_BIO";
                                sendBioHandlerMessage(MSG_BIO_LOGIN, RESULT_OK, result);
                                return;
                            }
                            AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
                            sendBioHandlerMessage(MSG_BIO_LOGIN, RESULT_ERROR, result);
                            return;
                        }
                        AppLogger.logWarning(TAG, StringDecoder.decode("") + stateCode);
                        // For a non-200 status, the text comes from parseResultMessage of the
                        // body, not from getErrorTextFor.
                        sendBioHandlerMessage(MSG_BIO_LOGIN, RESULT_ERROR, parseResultMessage(body));
                    });
                    return;
                }
                // A last error of -16 is reported as RESULT_BIO_CHANGED with the
                // fingerprint-change text; any other failure falls through to RESULT_ERROR.
                if(omniCA.FH_GetLastError() == -16) {
                    sendBioHandlerMessage(MSG_BIO_LOGIN, RESULT_BIO_CHANGED, context.getString(R.string.dialog_fingerprint_change));
                    return;
                }
                sendBioHandlerMessage(MSG_BIO_LOGIN, RESULT_ERROR, context.getString(R.string.error_auth_fingerprint));
                AppLogger.logWarning(StringDecoder.decode(""), HoldDpstAccList1.decode(""));
            }catch(NullPointerException e){
                AppLogger.logWarning(StringDecoder.decode(""), HoldDpstAccList1.decode(""));
                sendBioHandlerMessage(MSG_BIO_LOGIN, RESULT_ERROR, context.getString(R.string.error_auth_fingerprint));
            }
        }
    }

    /**
     * Parses a login-shaped reply for requestPasswordCheck. Unlike processLoginResult, it does not
     * replace the LoginResponse singleton; it only copies the two PIN error fields into it, and
     * only when the singleton already holds a data part and the new values are non-empty, so
     * existing values survive empty ones.
     */
    private String parseLoginResponse(String responseBody)
    {
        AppLogger.logTrace(StringDecoder.decode("") + responseBody);
        String result = "";
        try{
            LoginResponse response = new Gson().fromJson(responseBody, LoginResponse.class);
            String exCode = response.getMsg().getCommon().getResCode();
            if(HoldDpstAccList1.decode("").equals(exCode)){
                result = response.getMsg().getBody().getRES_DATA_PART().getResult();
                String pnoErr = response.getMsg().getBody().getRES_DATA_PART().getLstPnoErrorOc();
                String pnoErrMsg = response.getMsg().getBody().getRES_DATA_PART().getPnoErrNotm();
                // Guards against a singleton that no earlier login has filled; in that case the
                // error fields are not copied anywhere.
                if (LoginResponse.getInstance().getMsg() != null && LoginResponse.getInstance().getMsg().getBody() != null &&
                        LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
                    if (pnoErr != null && pnoErr.length() != 0) {
                        LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().setLstPnoErrorOc(response.getMsg().getBody().getRES_DATA_PART().getLstPnoErrorOc());
                    }
                    if (pnoErrMsg != null && pnoErrMsg.length() != 0) {
                        LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().setPnoErrNotm(response.getMsg().getBody().getRES_DATA_PART().getPnoErrNotm());
                    }
                }
            }else{
                result = response.getMsg().getCommon().getErrorMessage();
            }
        }catch(JsonSyntaxException e){
            AppLogger.logWarning(StringDecoder.decode(""), HoldDpstAccList1.decode(""));
            return result;
        }catch(NullPointerException e){
            AppLogger.logWarning(StringDecoder.decode(""), HoldDpstAccList1.decode(""));
        }
        return result;
    }

    /**
     * Registers the device with its model, OS and app versions, the store type and the caller's
     * value. The callback only closes the progress dialog, so no handler message is posted for any
     * status.
     */
    public void registerDevice(final Context context, String value){
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
        BaseActivity activity = (BaseActivity)context;
        if(activity == null)return;
        OmniCA omniCA = new OmniCA();
        activity.showProgressDialog();

        String storeType = StringDecoder.decode("");
        String deviceModel = TextUtil.getDeviceModel();
        String appVersion = TextUtil.getAppVersion(context);
        String osVersion = TextUtil.getOsVersion();
        // On API level 31 and above, the fixed store type is replaced with the one OmniCA reports
        // through getStoreType.
        if(Build.VERSION.SDK_INT >= 31){
            storeType = getStoreType(context);
            AppLogger.logWarning(TAG, HoldDpstAccList1.decode("") + storeType);
        }
        // A store type equal to the fixed value is sent as an empty string.
        String storeValue = StringDecoder.decode("").equals(storeType) ? "" : storeType;

        String data = String.format(HoldDpstAccList1.decode(""),
                "",
                storeValue,
                StringDecoder.decode(""),
                deviceModel,
                osVersion,
                appVersion,
                value);
        requestUrl = buildRequestUrl();
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + requestUrl + data);
        omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), StringDecoder.decode(""), data, this.requestMode, TIMEOUT_MS,
                (stateCode, token, resheader) -> ((BaseActivity)context).closeProgressDialog());
    }

    /**
     * Requests PIN error information; on a 200 reply, parsePasswordResponse returns the PIN error
     * text field, so that field, not a general result, is compared with the fixed value.
     */
    public void requestPasswordErrorInfo(final Context context){
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
        final OmniCA omniCA = new OmniCA();
        String storeType = TextUtil.getDeviceInfo(context);
        String data = String.format(StringDecoder.decode(""), "", storeType);
        requestUrl = buildRequestUrl();
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + requestUrl + data);
        omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), StringDecoder.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            if(stateCode == 200){
                AppLogger.logTrace(TAG, StringDecoder.decode("") + token);
                String result = parsePasswordResponse(token);
                AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + result);
                if(StringDecoder.decode("").equals(result)){
                    AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
                    sendBioHandlerMessage(MSG_PASSWORD_ERROR_INFO, RESULT_OK, result);
                    return;
                }
                AppLogger.logVerbose(TAG, StringDecoder.decode(""));
                sendBioHandlerMessage(MSG_PASSWORD_ERROR_INFO, RESULT_ERROR, result);
                return;
            }
            AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + token);
            sendBioHandlerMessage(MSG_PASSWORD_ERROR_INFO, RESULT_ERROR, getErrorTextFor(context, omniCA));
        });
    }

    /**
     * Logs in with the pattern value sop, using the same identifier checks, encoding, cookie and
     * timer steps as requestLogin. The login path follows isNewLoginMode, and after success the
     * last login type is recorded as pattern.
     */
    public void requestPatternLogin(final Context context, final String sop) {
        AppLogger.logVerbose(TAG, StringDecoder.decode(""));
        final BaseActivity activity = (BaseActivity) context;
        if (activity == null) return;
        final OmniCA omniCA = new OmniCA();
        activity.showProgressDialog();
        String id = HoldDpstAccList1.decode("");

        final String location_cd = AppConfig2.locationCode;
        final String gps_inf = AppConfig2.gpsInfo;
        final String lgn_dev_cd = AppConfig2.loginDeviceCode;
        String storeType = TextUtil.getDeviceInfo(context);
        final String device_identifier = AppConfig3.deviceIdentifier;
        final String encoded_device_identifier = AppConfig3.encodedDeviceIdentifier;
        if (TextUtils.isEmpty(device_identifier) || TextUtils.isEmpty(encoded_device_identifier)) {
            DialogUtil.showAlert(context, context.getString(R.string.dialog_appiron_fail), new PatternAppIronFailListener(this, context));
            return;
        }

        String data;
        try {
            data = String.format(
                    StringDecoder.decode(""),
                    URLEncoder.encode(id, HoldDpstAccList1.decode("")),
                    URLEncoder.encode(sop, StringDecoder.decode("")),
                    storeType,
                    URLEncoder.encode("", HoldDpstAccList1.decode("")),
                    URLEncoder.encode(location_cd, StringDecoder.decode("")),
                    URLEncoder.encode(gps_inf, HoldDpstAccList1.decode("")),
                    URLEncoder.encode(lgn_dev_cd, StringDecoder.decode("")),
                    URLEncoder.encode(device_identifier, HoldDpstAccList1.decode("")),
                    URLEncoder.encode(encoded_device_identifier, StringDecoder.decode("")),
                    URLEncoder.encode(TextUtil.getAppVersion(context), HoldDpstAccList1.decode("")));
        } catch (UnsupportedEncodingException ex) {
            AppLogger.logInfo(StringDecoder.decode("") + ex.getLocalizedMessage());
            data = "";
        }
        String loginUrl = String.format(HoldDpstAccList1.decode(""), AppConfig2.baseUrl, AppConfig2.isNewLoginMode() ? AppConfig2.loginPath : AppConfig2.autoLoginPath);
        AppLogger.logVerbose(TAG, StringDecoder.decode("") + loginUrl + HoldDpstAccList1.decode("") + data);
        omniCA.FH_Communication(loginUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), StringDecoder.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            BaseActivity loginActivity = (BaseActivity) context;
            loginActivity.closeProgressDialog();
            if (stateCode == 200) {
                AppLogger.logTrace(TAG, HoldDpstAccList1.decode("") + token);
                // processLoginResult both parses and stores the reply in the LoginResponse
                // singleton, which the checks below read.
                String result = processLoginResult(token);
                AppLogger.logVerbose(TAG, StringDecoder.decode("") + result);

                if(HoldDpstAccList1.decode("").equals(result)){
                    CookieHandler cHandler = new CookieHandler();
                    if (resheader.get(StringDecoder.decode("")) != null) {
                        String auth = resheader.get(HoldDpstAccList1.decode("")).get(0);
                        List<Cookie> cookie = new ArrayList<>();
                        cookie.add(Cookie.parse(HttpUrl.parse(AppConfig2.baseUrl), auth));
                        cHandler.saveFromResponse(HttpUrl.parse(AppConfig2.baseUrl), cookie);
                    }
                    loginActivity.startAutoLogoutTimer(513);
                    // When a login body exists and getAvailableCertBio() is false, it posts
                    // RESULT_OK at once and returns, skipping the last-date toast and the
                    // lastLoginType update.
                    if (LoginResponse.getInstance().getMsg() != null && LoginResponse.getInstance().getMsg().getBody() != null
                            && !loginActivity.getAvailableCertBio()) {
                        sendBioHandlerMessage(MSG_PATTERN_LOGIN, RESULT_OK, result);
                        return;
                    }

                    AppLogger.logVerbose(TAG, StringDecoder.decode(""));
                    loginActivity.showProgressDialog();
                    String last_date;
                    // Without a login body the date falls back to an empty string, so no toast is
                    // shown.
                    if (LoginResponse.getInstance().getMsg() != null && LoginResponse.getInstance().getMsg().getBody() != null) {
                        last_date = TextUtil.formatDate(LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getLastLoginDate());
                    } else {
                        last_date = "";
                    }

                    if( last_date != null && last_date.trim().length() > 0){
                        // Both branches post RESULT_OK with the same result; the toast with the
                        // last login date is only added when that date is non-blank.
                        sendBioHandlerMessage(MSG_PATTERN_LOGIN, RESULT_OK, result);
                        loginActivity.showToast(HoldDpstAccList1.decode("") + last_date);
                    }else{
                        sendBioHandlerMessage(MSG_PATTERN_LOGIN, RESULT_OK, result);
                    }
                    AppConfig2.lastLoginType = "LOGIN_PATTERN";
                    return;
                }
                AppLogger.logVerbose(TAG, StringDecoder.decode(""));
                sendBioHandlerMessage(MSG_PATTERN_LOGIN, RESULT_ERROR, result);
                return;
            }
            AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + token);
            // A non-200 status posts RESULT_ERROR_LOGIN, as in requestLogin.
            sendBioHandlerMessage(MSG_PATTERN_LOGIN, RESULT_ERROR_LOGIN, getErrorTextFor(context, omniCA));
        });
    }

    /**
     * Sends the value for verification; on a 200 reply, a result equal to the fixed value posts
     * RESULT_OK and anything else posts RESULT_ERROR with that text.
     */
    public void requestAuthVerify(final Context context, String value){
        AppLogger.logVerbose(TAG, StringDecoder.decode(""));
        BaseActivity activity = (BaseActivity)context;
        if(activity == null)return;
        final OmniCA omniCA = new OmniCA();
        activity.showProgressDialog();
        String storeType = TextUtil.getDeviceInfo(context);
        String data = String.format(HoldDpstAccList1.decode(""), "", value, storeType);
        requestUrl = buildRequestUrl();
        AppLogger.logDebug(TAG, StringDecoder.decode("") + requestUrl + data);
        omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), HoldDpstAccList1.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            if(stateCode == 200){
                AppLogger.logTrace(TAG, HoldDpstAccList1.decode("") + token);
                String result = parseResultMessage(token);
                AppLogger.logVerbose(TAG, StringDecoder.decode("") + result);
                if(HoldDpstAccList1.decode("").equals(result)){
                    AppLogger.logVerbose(TAG, StringDecoder.decode(""));
                    sendBioHandlerMessage(MSG_AUTH_VERIFY, RESULT_OK, result);
                    return;
                }
                AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
                sendBioHandlerMessage(MSG_AUTH_VERIFY, RESULT_ERROR, result);
                return;
            }
            AppLogger.logVerbose(TAG, StringDecoder.decode("") + token);
            sendBioHandlerMessage(MSG_AUTH_VERIFY, RESULT_ERROR, getErrorTextFor(context, omniCA));
        });
    }

    /**
     * Sends the type-1 and type-2 certificate names, the license tag and the device info to the
     * self-cert path. On an accepted reply it stores the customer number and lets
     * handleIntegratedResult decide the outcome from the device and user certificate results.
     */
    public void requestIntegratedAuth(final Context context){
        OmniCA omniCA = new OmniCA();
        String[] certList = omniCA.FH_GetCertList(1, 0);
        String[] certList2 = omniCA.FH_GetCertList(2, 0);
        // A stored type-1 certificate is required: the list is indexed directly, so a null list
        // throws before any request is made.
        String dn = certList[0];
        String authDn;
        if (certList2 != null) {
            authDn = certList2[0];
        } else {
            authDn = "";
        }
        String storeType = TextUtil.getDeviceInfo(context);
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + authDn);
        AppLogger.logVerbose(TAG, StringDecoder.decode("") + dn);
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + storeType);

        // The license tag stays null when the context is null or encoding fails, and the format
        // then writes it as the text null.
        String license_tag = null;
        if( context != null ){
            try {
                license_tag = URLEncoder.encode(((WBApplication) context.getApplicationContext())
                        .initOmniCa().get(StringDecoder.decode("")), HoldDpstAccList1.decode(""));
            } catch ( UnsupportedEncodingException e ) {
                AppLogger.logWarning(StringDecoder.decode(""), e.getMessage());
            }
        }
        String data = String.format(HoldDpstAccList1.decode(""),
                "",
                license_tag,
                storeType,
                authDn,
                dn);
        // This URL is built from baseUrl and selfCertPath without the token that buildRequestUrl
        // appends.
        String integratedUrl = String.format(StringDecoder.decode(""), AppConfig2.baseUrl, AppConfig2.selfCertPath);
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + integratedUrl + StringDecoder.decode("") + data);
        omniCA.FH_Communication(integratedUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), HoldDpstAccList1.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            if(stateCode == 200){
                AppLogger.logTrace(TAG, StringDecoder.decode("") + token);
                try {
                    LoginIntegratedResponse response = new Gson().fromJson(token, LoginIntegratedResponse.class);
                    LoginIntegratedResponse.getInstance().setMsg(response.getMsg());
                    String exCode = response.getMsg().getCommon().getResCode();
                    if (HoldDpstAccList1.decode("").equals(exCode)) {
                        String eqmtCertResult = response.getMsg().getBody().getRES_DATA_PART().getEqmtCertResult();
                        String userCertResult = response.getMsg().getBody().getRES_DATA_PART().getUserCertResult();
                        // The customer number is saved before the outcome is decided, so it is
                        // stored even when handleIntegratedResult reports an error.
                        PrefsHelper.putString(context, "PREF_CUST_CHAR_NO", "KEY_CUST_CHAR_NO",
                                response.getMsg().getBody().getRES_DATA_PART().getCUST_CHAR_NO());
                        handleIntegratedResult(eqmtCertResult, userCertResult);
                        return;
                    }
                    sendBioHandlerMessage(MSG_INTEGRATED_AUTH, RESULT_ERROR, response.getMsg().getCommon().getErrorMessage());
                    return;
                } catch (JsonSyntaxException e) {
                    AppLogger.logInfo(StringDecoder.decode("") + e.getMessage());
                    sendBioHandlerMessage(MSG_INTEGRATED_AUTH, RESULT_ERROR, e.getMessage());
                    return;
                }
            }
            AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + token);
            // For a non-200 status the raw body is posted as obj, not an error text.
            sendBioHandlerMessage(MSG_INTEGRATED_AUTH, RESULT_ERROR, token);
        });
    }

    /**
     * Creates a key pair and certificate request for dn with OmniCA type 3, sends the request with
     * the type-1 certificate name, and saves the returned certificate under the same dn and type.
     * On success it also clears the saved login type.
     */
    public void requestCertIssue(final Context context, final String dn){
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
        ((BaseActivity) context).showProgressDialog();
        final OmniCA omniCA = new OmniCA();
        AppLogger.logVerbose(TAG, StringDecoder.decode("") + dn);
        // A null return means OmniCA could not create the request; the error text then comes from
        // that instance's last error.
        String pkcs10 = omniCA.FH_CertIssue(context.getApplicationContext(), dn, 3, null, 1, null);
        if (pkcs10 == null) {
            AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
            sendBioHandlerMessage(MSG_CERT_ISSUE, RESULT_ERROR, getErrorTextFor(context, omniCA));
            return;
        }
        AppLogger.logVerbose(TAG, StringDecoder.decode("") + pkcs10);
        String storeType = TextUtil.getDeviceInfo(context);
        String[] certList = omniCA.FH_GetCertList(1, 0);
        // The type-1 certificate name is optional here and is sent as an empty string when none is
        // stored.
        String serial = certList != null && certList.length > 0 ? certList[0] : "";

        String data = String.format(HoldDpstAccList1.decode(""),
                "",
                pkcs10, "", serial, storeType);
        requestUrl = buildRequestUrl();
        AppLogger.logVerbose(TAG, StringDecoder.decode("") + requestUrl + data);
        omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), HoldDpstAccList1.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            if ( stateCode == 200 ) {
                AppLogger.logDebug(TAG, StringDecoder.decode("") + stateCode);
                AppLogger.logTrace(TAG, HoldDpstAccList1.decode("") + token);
                try {
                    SelfCertResponse response = new Gson().fromJson(token, SelfCertResponse.class);
                    SelfCertResponse.getInstance().setMsg(response.getMsg());
                    String exCode = response.getMsg().getCommon().getResCode();
                    if (StringDecoder.decode("").equals(exCode)) {
                        String result = response.getMsg().getBody().getRES_DATA_PART().getResult();
                        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + result);
                        // FH_CertSave receives the issued certificate text from the reply together
                        // with the dn and type used at issuance; a return of 0 is treated as
                        // saved.
                        int saveResult = omniCA.FH_CertSave(result, dn, 3);
                        ((BaseActivity) context).closeProgressDialog();
                        if (saveResult == 0) {
                            AppLogger.logVerbose(TAG, StringDecoder.decode(""));
                            sendBioHandlerMessage(MSG_CERT_ISSUE, RESULT_OK, getErrorTextFor(context, omniCA));
                            // Clearing both the stored login type and
                            // SelfCertViewModel.registedLoginType means the next screen sees no
                            // pending registration type.
                            PrefsHelper.putString(context, "PREF_AUTH_REGISTER", "KEY_LOGIN_TYPE", "");
                            new SelfCertViewModel();
                            SelfCertViewModel.registedLoginType = "";
                            return;
                        }
                        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + saveResult);
                        sendBioHandlerMessage(MSG_CERT_ISSUE, RESULT_ERROR, getErrorTextFor(context, omniCA));
                        return;
                    }
                    String errorMessage = response.getMsg().getCommon().getErrorMessage();
                    String errorCode = response.getMsg().getCommon().getErrorCode();
                    // The rejection text is the server's error message followed by its error code,
                    // wrapped in two fixed pieces of text.
                    String message = errorMessage + StringDecoder.decode("") + errorCode + HoldDpstAccList1.decode("");
                    AppLogger.logVerbose(TAG, StringDecoder.decode("") + message);
                    sendBioHandlerMessage(MSG_CERT_ISSUE, RESULT_ERROR, message);
                    return;
                } catch (JsonSyntaxException e) {
                    AppLogger.logWarning(HoldDpstAccList1.decode(""), StringDecoder.decode(""));
                    return;
                }
            }
            ((BaseActivity) context).closeProgressDialog();
            AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + stateCode);
            sendBioHandlerMessage(MSG_CERT_ISSUE, RESULT_ERROR, getErrorTextFor(context, omniCA));
        });
    }

    /**
     * Needs both a type-1 and a type-3 certificate. It sends their names with the type-2 name or a
     * fallback, and on a 200 reply posts MSG_CERT_COMPARE with a JSON text holding the result,
     * cipher_id and mode 2.
     */
    public void requestCertCompre2(final Context context, final String nonce, final String cipher_id, final Activity passInfoActivity){
        AppConfig2.setAuthStep(StringDecoder.decode(""));
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + nonce + StringDecoder.decode("") + cipher_id + HoldDpstAccList1.decode(""));
        final OmniCA omniCA = new OmniCA();

        String[] certList = omniCA.FH_GetCertList(1, 0);
        String[] certList3 = omniCA.FH_GetCertList(3, 0);
        String[] certList2 = omniCA.FH_GetCertList(2, 0);

        if(certList != null && certList.length > 0 && certList3 != null && certList3.length > 0){
            String dn = certList[0];
            String storeType = TextUtil.getDeviceInfo(context);
            // A null type-2 list uses a name formatted from the device info, so the request is
            // still sent.
            String subDn = certList2 != null ? certList2[0] : String.format(StringDecoder.decode(""), storeType);

            String data = String.format(HoldDpstAccList1.decode(""),
                    "",
                    subDn,
                    dn,
                    storeType);
            requestUrl = buildRequestUrl();
            AppLogger.logVerbose(TAG, StringDecoder.decode("") + requestUrl + HoldDpstAccList1.decode("") + data);
            omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), StringDecoder.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
                BaseActivity activity = (BaseActivity) context;
                activity.closeProgressDialog();
                if(stateCode == 200){
                    AppLogger.logTrace(TAG, StringDecoder.decode("") + token);
                    String result = parseResultMessage(token);
                    AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + result);

                    try {
                        // The JSON packs the server result with cipher_id, so the handler gets
                        // both in one string; mode 2 marks this path, while requestBioCn uses mode
                        // 1.
                        JSONObject results = new JSONObject();
                        results.put(StringDecoder.decode(""), result);
                        results.put(HoldDpstAccList1.decode(""), cipher_id);
                        results.put("mode", 2);
                        sendBioHandlerMessage(MSG_CERT_COMPARE, RESULT_OK, results.toString());
                        return;
                    } catch (JSONException e) {
                        AppLogger.logWarning(TAG, StringDecoder.decode(""));
                        return;
                    }
                }
                activity.closeProgressDialog();
                AppLogger.logWarning(TAG, HoldDpstAccList1.decode("") + stateCode);
                // A non-200 reply is reported with whatever parseResultMessage makes of the body.
                sendBioHandlerMessage(MSG_CERT_COMPARE, RESULT_ERROR, parseResultMessage(token));
            });
            return;
        }
        ((BaseActivity)context).closeProgressDialog();
        // When either certificate list is missing, no request is sent and the OmniCA last-error
        // text is posted instead.
        sendBioHandlerMessage(MSG_CERT_COMPARE, RESULT_ERROR, getErrorTextFor(context, omniCA));
        AppLogger.logWarning(TAG, HoldDpstAccList1.decode(""));
    }

    /**
     * Maps the last OmniCA error to user text. For example, -12 gives the connection_stat_03 text,
     * and -5 gives the self-cert error text followed by -5 between two fixed pieces. A last error
     * of 0 shows statusCode instead, and any other value gives an empty string.
     */
    public String getErrorText(Context context, OmniCA omniCA, int statusCode){
        String errorMessage;
        switch(omniCA.FH_GetLastError()){
            case -12:
                errorMessage = context.getString(R.string.connection_stat_03);
                break;
            case -11:
                errorMessage = context.getString(R.string.common_error_self_cert) + StringDecoder.decode("") + omniCA.FH_GetLastError() + HoldDpstAccList1.decode("");
                break;
            case -10:
                errorMessage = context.getString(R.string.common_error_self_cert) + StringDecoder.decode("") + omniCA.FH_GetLastError() + HoldDpstAccList1.decode("");
                break;
            case -9:
                errorMessage = context.getString(R.string.common_error_self_cert) + StringDecoder.decode("") + omniCA.FH_GetLastError() + HoldDpstAccList1.decode("");
                break;
            case -8:
                errorMessage = context.getString(R.string.common_error_self_cert) + StringDecoder.decode("") + omniCA.FH_GetLastError() + HoldDpstAccList1.decode("");
                break;
            case -7:
                errorMessage = context.getString(R.string.common_error_self_cert) + StringDecoder.decode("") + omniCA.FH_GetLastError() + HoldDpstAccList1.decode("");
                break;
            case -6:
                errorMessage = context.getString(R.string.common_error_self_cert) + StringDecoder.decode("") + omniCA.FH_GetLastError() + HoldDpstAccList1.decode("");
                break;
            case -5:
                errorMessage = context.getString(R.string.common_error_self_cert) + StringDecoder.decode("") + omniCA.FH_GetLastError() + HoldDpstAccList1.decode("");
                break;
            case -4:
                errorMessage = context.getString(R.string.common_error_self_cert) + StringDecoder.decode("") + omniCA.FH_GetLastError() + HoldDpstAccList1.decode("");
                break;
            case -3:
                errorMessage = context.getString(R.string.common_error_self_cert) + StringDecoder.decode("") + omniCA.FH_GetLastError() + HoldDpstAccList1.decode("");
                break;
            case -2:
                errorMessage = context.getString(R.string.common_error_self_cert) + StringDecoder.decode("") + omniCA.FH_GetLastError() + HoldDpstAccList1.decode("");
                break;
            case -1:
                errorMessage = context.getString(R.string.common_error_self_cert) + StringDecoder.decode("") + omniCA.FH_GetLastError() + HoldDpstAccList1.decode("");
                break;
            // With no OmniCA error, the HTTP status is shown, so getErrorTextFor, which passes 0,
            // shows 0 while requestCertCheck and requestCertResult show the real status, such as
            // 500.
            case 0:
                errorMessage = StringDecoder.decode("") + String.valueOf(statusCode) + HoldDpstAccList1.decode("");
                break;
            default:
                errorMessage = "";
                break;
        }

        return errorMessage;
    }

    /**
     * Sends data with the device info. checkMsg chooses the reported code: 0 posts MSG_CERT_CHECK
     * and any other value posts MSG_CERT_CHECK_ALT, with the same success and failure rules for
     * both. Failures use getErrorText with the real HTTP status.
     */
    public void requestCertCheck(final Context context, String data, final int checkMsg){
        AppLogger.logVerbose(TAG, StringDecoder.decode(""));
        final OmniCA omniCA = new OmniCA();

        ((BaseActivity)context).showProgressDialog();

        String storeType = TextUtil.getDeviceInfo(context);

        String body = String.format(HoldDpstAccList1.decode(""),
                "",
                data, storeType);
        requestUrl = buildRequestUrl();
        AppLogger.logVerbose(TAG, StringDecoder.decode("") + requestUrl + HoldDpstAccList1.decode("") + body);
        omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), StringDecoder.decode(""), body, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            ((BaseActivity)context).closeProgressDialog();
            if(checkMsg == 0){
                if(stateCode == 200){
                    AppLogger.logTrace(TAG, HoldDpstAccList1.decode("") + token);
                    String result = parseResultMessage(token);
                    AppLogger.logVerbose(TAG, StringDecoder.decode("") + result);

                    if(HoldDpstAccList1.decode("").equals(result)){
                        AppLogger.logVerbose(TAG, StringDecoder.decode(""));
                        sendBioHandlerMessage(MSG_CERT_CHECK, RESULT_OK, result);
                        return;
                    }
                    AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
                    sendBioHandlerMessage(MSG_CERT_CHECK, RESULT_ERROR, result);
                    return;
                }
                AppLogger.logVerbose(TAG, StringDecoder.decode("") + token);
                sendBioHandlerMessage(MSG_CERT_CHECK, RESULT_ERROR, getErrorText(context, omniCA, stateCode));
                return;
            }
            if(stateCode == 200){
                AppLogger.logTrace(TAG, HoldDpstAccList1.decode("") + token);
                String result = parseResultMessage(token);
                AppLogger.logVerbose(TAG, StringDecoder.decode("") + result);

                if(HoldDpstAccList1.decode("").equals(result)){
                    AppLogger.logVerbose(TAG, StringDecoder.decode(""));
                    sendBioHandlerMessage(MSG_CERT_CHECK_ALT, RESULT_OK, result);
                    return;
                }
                AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
                sendBioHandlerMessage(MSG_CERT_CHECK_ALT, RESULT_ERROR, result);
                return;
            }
            AppLogger.logVerbose(TAG, StringDecoder.decode("") + token);
            sendBioHandlerMessage(MSG_CERT_CHECK_ALT, RESULT_ERROR, getErrorText(context, omniCA, stateCode));
        });
    }

    /**
     * Maps the OmniCA biometric check onto the bio handler: only a return of 1 gives RESULT_OK
     * with FINGERPRINT_BIO_TYPE, and every other value gives RESULT_ERROR with NO_BIO_TYPE,
     * differing only in the log line.
     */
    public void checkBiometricType(final Context context){
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
        AppLogger.logVerbose(StringDecoder.decode(""), HoldDpstAccList1.decode(""));

        // 1: biometrics usable, 0: not supported, -1: not set up, others: error
        int isBioUse = new OmniCA().FH_CheckBIO(context);
        if(isBioUse == 1){
            AppLogger.logVerbose(TAG, StringDecoder.decode(""));
            sendBioHandlerMessage(MSG_BIO_CHECK, RESULT_OK, FINGERPRINT_BIO_TYPE);
        }else if(isBioUse == 0){
            AppLogger.logWarning(TAG, HoldDpstAccList1.decode(""));
            sendBioHandlerMessage(MSG_BIO_CHECK, RESULT_ERROR, NO_BIO_TYPE);
        }else if(isBioUse == -1){
            AppLogger.logWarning(TAG, StringDecoder.decode(""));
            sendBioHandlerMessage(MSG_BIO_CHECK, RESULT_ERROR, NO_BIO_TYPE);
        }else{
            AppLogger.logWarning(TAG, HoldDpstAccList1.decode(""));
            sendBioHandlerMessage(MSG_BIO_CHECK, RESULT_ERROR, NO_BIO_TYPE);
        }
    }

    /**
     * Runs two requests in sequence. The first sends the type-1 and type-2 certificate names and
     * returns a nonce; the second, sent from inside the first callback, returns a value that is
     * Base64-encoded. Both are then posted together as JSON under MSG_BIO_NONCE, and the
     * null-context check means nothing runs without a context.
     */
    public void requestCertCompare(final Context context){
        if (context == null) return;
        AppConfig2.setAuthStep(StringDecoder.decode(""));
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
        final OmniCA omniCA = new OmniCA();

        String[] certList = omniCA.FH_GetCertList(1, 0);
        String[] certList3 = omniCA.FH_GetCertList(3, 0);
        String[] certList2 = omniCA.FH_GetCertList(2, 0);

        if(certList != null && certList.length > 0 && certList3 != null && certList3.length > 0){
            String dn = certList[0];
            String storeType = TextUtil.getDeviceInfo(context);
            String subDn = certList2 != null ? certList2[0] : String.format(StringDecoder.decode(""), storeType);

            String data = String.format(HoldDpstAccList1.decode(""),
                    "",
                    subDn,
                    dn,
                    storeType);
            requestUrl = buildRequestUrl();
            AppLogger.logVerbose(TAG, StringDecoder.decode("") + requestUrl + data);
            omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), HoldDpstAccList1.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
                if(stateCode == 200){
                    AppLogger.logTrace(TAG, HoldDpstAccList1.decode("") + token);
                    // The first reply's result is kept as the nonce and captured by the second
                    // callback.
                    String nonce = parseResultMessage(token);
                    AppLogger.logVerbose(TAG, StringDecoder.decode("") + nonce);
                    String deviceInfo = TextUtil.getDeviceInfo(context);
                    String nextData = String.format(HoldDpstAccList1.decode(""), "", deviceInfo);
                    // The URL is rebuilt before the second send, so the token is read again at
                    // that moment.
                    requestUrl = buildRequestUrl();
                    AppLogger.logVerbose(TAG, StringDecoder.decode("") + requestUrl + nextData);
                    // Inside a lambda, this still refers to the holder, so this.requestMode is the
                    // holder's field.
                    omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), HoldDpstAccList1.decode(""), nextData, this.requestMode, TIMEOUT_MS, (stateCode2, token2, resheader2) -> {
                        // The progress dialog is closed after either branch of this second
                        // callback.
                        if(stateCode2 == 200){
                            AppLogger.logTrace(TAG, HoldDpstAccList1.decode("") + token2);
                            String result = parseResultMessage(token2);
                            AppLogger.logVerbose(TAG, StringDecoder.decode("") + result);
                            // Encodes without padding or line breaks: for example, abcd becomes
                            // YWJjZA rather than YWJjZA==.
                            String encoded = Base64.encodeToString(result.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);
                            AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + encoded);
                            try {
                                JSONObject results = new JSONObject();
                                results.put(StringDecoder.decode(""), nonce);
                                results.put(HoldDpstAccList1.decode(""), encoded);
                                sendBioHandlerMessage(MSG_BIO_NONCE, RESULT_OK, results.toString());
                            } catch (JSONException e) {
                                AppLogger.logWarning(TAG, StringDecoder.decode(""));
                            }
                        }else{
                            AppLogger.logWarning(TAG, HoldDpstAccList1.decode("") + stateCode2);
                            // A failed second request still posts MSG_BIO_NONCE, now with
                            // RESULT_ERROR and the parsed text of the second body.
                            sendBioHandlerMessage(MSG_BIO_NONCE, RESULT_ERROR, parseResultMessage(token2));
                        }
                        ((BaseActivity)context).closeProgressDialog();
                    });
                    return;
                }
                ((BaseActivity)context).closeProgressDialog();
                AppLogger.logWarning(TAG, StringDecoder.decode("") + stateCode);
                sendBioHandlerMessage(MSG_BIO_NONCE, RESULT_ERROR, parseResultMessage(token));
            });
            return;
        }
        ((BaseActivity)context).closeProgressDialog();
        // Without a type-1 and a type-3 certificate, it only closes the dialog and logs; no
        // message is posted.
        AppLogger.logWarning(TAG, StringDecoder.decode(""));
    }

    /**
     * Like parseResultMessage, but for PIN replies: it fills the PasswordAuthResponse singleton
     * and, on a matching result code, returns the PIN error text field rather than a general
     * result; on malformed JSON it returns an empty string.
     */
    private String parsePasswordResponse(String responseBody)
    {
        String result = "";
        try{
            PasswordAuthResponse response = new Gson().fromJson(responseBody, PasswordAuthResponse.class);
            PasswordAuthResponse.getInstance().setMsg(response.getMsg());
            String exCode = response.getMsg().getCommon().getResCode();
            if(StringDecoder.decode("").equals(exCode)){
                result = response.getMsg().getBody().getRES_DATA_PART().getPnoErrNotm();
            }else{
                result = response.getMsg().getCommon().getErrorMessage();
            }
        }catch(JsonSyntaxException e){
            AppLogger.logWarning(HoldDpstAccList1.decode(""), StringDecoder.decode(""));
            return "";
        }catch(NullPointerException e){
            AppLogger.logWarning(HoldDpstAccList1.decode(""), StringDecoder.decode(""));
        }

        return result;
    }

    /**
     * Registers loginType with the device info and a fixed category code. On an accepted result it
     * posts MSG_REGISTER with RESULT_OK and then clears both the stored login type and
     * SelfCertViewModel.registedLoginType.
     */
    public void requestCertRegister(final Context context, final String loginType){
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
        BaseActivity activity = (BaseActivity) context;
        if (activity == null) return;
        final OmniCA omniCA = new OmniCA();

        activity.showProgressDialog();

        String storeType = TextUtil.getDeviceInfo(context);
        String categoryCode = StringDecoder.decode("");

        String body = String.format(HoldDpstAccList1.decode(""),
                "",
                loginType, storeType, categoryCode);
        requestUrl = buildRequestUrl();
        AppLogger.logVerbose(TAG, StringDecoder.decode("") + requestUrl + body);
        omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), HoldDpstAccList1.decode(""), body, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            ((BaseActivity)context).closeProgressDialog();
            if(stateCode == 200){
                AppLogger.logTrace(TAG, StringDecoder.decode("") + token);
                String result = parseResultMessage(token);
                AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + result);

                if(StringDecoder.decode("").equals(result)){
                    AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
                    // The message is posted before the preference is cleared; Handler.sendMessage
                    // only queues it, so the handler runs later.
                    sendBioHandlerMessage(MSG_REGISTER, RESULT_OK, result);
                    PrefsHelper.putString(context, "PREF_AUTH_REGISTER", "KEY_LOGIN_TYPE", "");
                    new SelfCertViewModel();
                    SelfCertViewModel.registedLoginType = "";
                    return;
                }
                AppLogger.logVerbose(TAG, StringDecoder.decode(""));
                sendBioHandlerMessage(MSG_REGISTER, RESULT_ERROR, result);
                return;
            }
            AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + token);
            sendBioHandlerMessage(MSG_REGISTER, RESULT_ERROR, getErrorTextFor(context, omniCA));
        });
    }

    /**
     * Parses a pattern reply into the PatternAuthResponse singleton; it returns the body result
     * for a matching code, the common error message otherwise, and an empty string for malformed
     * JSON.
     */
    private String parsePatternResponse(String responseBody)
    {
        String result = "";
        try{
            PatternAuthResponse response = new Gson().fromJson(responseBody, PatternAuthResponse.class);
            PatternAuthResponse.getInstance().setMsg(response.getMsg());
            String exCode = response.getMsg().getCommon().getResCode();
            if(HoldDpstAccList1.decode("").equals(exCode)){
                result = response.getMsg().getBody().getRES_DATA_PART().getResult();
            }else{
                result = response.getMsg().getCommon().getErrorMessage();
            }
        }catch(JsonSyntaxException e){
            AppLogger.logWarning(StringDecoder.decode(""), HoldDpstAccList1.decode(""));
            return "";
        }catch(NullPointerException e){
            AppLogger.logWarning(StringDecoder.decode(""), HoldDpstAccList1.decode(""));
        }

        return result;
    }

    /**
     * Needs both a type-1 and a type-2 certificate. It first sends their names, then sends a
     * second request from inside the callback and hands that reply to CertNetworkListener together
     * with the first result and sop.
     */
    public void requestPatternVerify(final Context context, final String sop){
        AppLogger.logVerbose(TAG, StringDecoder.decode(""));
        BaseActivity activity = (BaseActivity)context;
        activity.showProgressDialog();

        final OmniCA omniCA = new OmniCA();

        String[] certList = omniCA.FH_GetCertList(1, 0);
        String[] certList2 = omniCA.FH_GetCertList(2, 0);

        // With either list missing, it closes the dialog and returns without posting any message.
        if( certList == null || certList2 == null || certList.length == 0 || certList2.length == 0){
            activity.closeProgressDialog();
            AppLogger.logWarning(TAG, HoldDpstAccList1.decode(""));
            return;
        }

        String dn = certList[0];
        String authDn = certList2[0];
        String storeType = TextUtil.getDeviceInfo(context);
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + authDn);
        AppLogger.logVerbose(TAG, StringDecoder.decode("") + dn);
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + storeType);

        String data = String.format(StringDecoder.decode(""),
                "",
                authDn,
                dn,
                storeType);

        requestUrl = buildRequestUrl();
        AppLogger.logDebug(TAG, HoldDpstAccList1.decode("") + requestUrl + data);

        omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), StringDecoder.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            if(stateCode == 200){
                AppLogger.logTrace(TAG, HoldDpstAccList1.decode("") + token);
                String result = parseResultMessage(token);
                AppLogger.logVerbose(TAG, StringDecoder.decode("") + result);
                String deviceInfo = TextUtil.getDeviceInfo(context);
                String certData = String.format(HoldDpstAccList1.decode(""), "", deviceInfo);

                requestUrl = buildRequestUrl();
                AppLogger.logDebug(TAG, StringDecoder.decode("") + requestUrl + certData);

                // CertNetworkListener gets the first reply's result, the same OmniCA instance and
                // sop, so the rest of the verification is decided there.
                omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), HoldDpstAccList1.decode(""), certData, requestMode, TIMEOUT_MS, new CertNetworkListener(this, omniCA, result, context, sop));
                return;
            }
            ((BaseActivity)context).closeProgressDialog();
            AppLogger.logWarning(TAG, StringDecoder.decode("") + stateCode);
            // A failed first request is reported under MSG_AUTH_VERIFY, the same code
            // requestAuthVerify uses.
            sendBioHandlerMessage(MSG_AUTH_VERIFY, RESULT_ERROR, getErrorTextFor(context, omniCA));
        });
    }

    /**
     * Parses a login reply into the LoginResponse singleton and returns its result, the server
     * error message for a non-matching code, or an empty string when parsing fails. For a matching
     * code it also marks login as completed and, for results other than a fixed value, registers
     * push tags and reports sign-in analytics; failures in that later part still return the
     * result.
     */
    public String processLoginResult(String token){
        AppLogger.logTrace(HoldDpstAccList1.decode("") + token);
        LoginResponse response;
        String result;
        try{
            response = new Gson().fromJson(token, LoginResponse.class);
            LoginResponse.getInstance().setMsg(response.getMsg());
            String exCode = response.getMsg().getCommon().getResCode();
            // A non-matching result code returns the error message before loginCompleted or any
            // push or analytics step runs.
            if(!StringDecoder.decode("").equals(exCode)){
                return response.getMsg().getCommon().getErrorMessage();
            }
            result = response.getMsg().getBody().getRES_DATA_PART().getResult();
        }catch(JsonSyntaxException | NullPointerException e){
            AppLogger.logWarning(HoldDpstAccList1.decode(""), e.getMessage());
            return "";
        }

        try {
            // loginCompleted is set for any reply with a matching code, whatever the body result.
            AppConfig2.loginCompleted = true;

            String first_yn = "";
            // With a null mContext, first_yn stays empty, and the first-login branch below is
            // taken.
            if (mContext != null) {
                first_yn = PrefsHelper.getString(mContext, "", "", "");
            }
            if (!HoldDpstAccList1.decode("").equals(result)) {
                JSONObject pushTagData = new JSONObject();
                if (LoginResponse.getInstance().getMsg() != null && LoginResponse.getInstance().getMsg().getBody() != null &&
                        LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
                    String userSearchTag = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getCustNo();
                    String userSearchTagValue = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getCustNm();

                    pushTagData.put(StringDecoder.decode(""), userSearchTag);
                    pushTagData.put(HoldDpstAccList1.decode(""), userSearchTagValue);

                    // Push registration uses the customer number and name from the singleton as
                    // tags, and only runs when the singleton holds a data part.
                    PushManager.getInstance().registerServiceAndUser(mContext, pushTagData);
                }

                String emailValue = response.getMsg().getBody().getRES_DATA_PART().getEmail();
                String mbrNoValue = response.getMsg().getBody().getRES_DATA_PART().getUserSeqNo();

                // On a first login, the marker is written, the user is set and SIGN_UP is tracked;
                // SIGN_IN is then tracked as well, so a first login records both events.
                if ("".equals(first_yn)) {
                    PrefsHelper.putString(mContext, "PREF_FIRST_LOGIN", "KEY_FIRST_LOGIN", "");

                    Airbridge.getCurrentUser().setEmail(emailValue);
                    Airbridge.getCurrentUser().setId(mbrNoValue);
                    Airbridge.trackEvent(StandardEventCategory.SIGN_UP);
                    AppLogger.logWarning(TAG, StringDecoder.decode(""));
                }
                Airbridge.getCurrentUser().setEmail(emailValue);
                Airbridge.getCurrentUser().setId(mbrNoValue);
                Airbridge.trackEvent(StandardEventCategory.SIGN_IN);
            }
            return result;
        } catch (JsonSyntaxException | NullPointerException | JSONException e) {
            AppLogger.logWarning(HoldDpstAccList1.decode(""), e.getMessage());
            return result;
        }
    }

    /**
     * Confirms a web session with the server and answers by running scripts in the WebView instead
     * of posting handler messages. An accepted result queues EvaluateScriptTask when bridge is not
     * null and runs nothing when it is null. A rejected result queues JavascriptRunnable, and a
     * non-200 status queues JsScriptRunnable.
     */
    public void requestWebLogin(final Context context, final String session, final String script, final String bridge, final WebView webView){
        AppLogger.logWarning(TAG, StringDecoder.decode(""));
        AppLogger.logWarning(TAG, HoldDpstAccList1.decode("") + session);
        AppLogger.logWarning(TAG, StringDecoder.decode("") + script);
        AppLogger.logWarning(TAG, HoldDpstAccList1.decode("") + bridge);
        final OmniCA omniCA = new OmniCA();
        ((BaseActivity)context).showProgressDialog();
        String storeType = TextUtil.getDeviceInfo(context);
        AppLogger.logVerbose(TAG, StringDecoder.decode("") + storeType);
        String data = String.format(HoldDpstAccList1.decode(""), "", storeType, session);
        requestUrl = buildRequestUrl();
        AppLogger.logVerbose(TAG, StringDecoder.decode("") + requestUrl + data);
        omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), HoldDpstAccList1.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            ((BaseActivity)context).closeProgressDialog();
            if(stateCode == 200){
                AppLogger.logTrace(TAG, StringDecoder.decode("") + token);
                String result = parseResultMessage(token);
                AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + result);
                if (StringDecoder.decode("").equals(result)) {
                    if(bridge != null){
                        // View.post queues the task on the WebView's UI thread, because the
                        // network callback is not necessarily on that thread.
                        webView.post(new EvaluateScriptTask(this, bridge, webView, script));
                    }
                    AppLogger.logWarning(TAG, HoldDpstAccList1.decode(""));
                    return;
                }
                AppLogger.logWarning(TAG, StringDecoder.decode(""));
                webView.post(new JavascriptRunnable(this, webView, script));
                return;
            }
            AppLogger.logWarning(TAG, HoldDpstAccList1.decode("") + token);
            webView.post(new JsScriptRunnable(this, webView, script));
        });
    }

    /**
     * Sends the URL-encoded password and parses the reply with parseLoginResponse, which only
     * copies the PIN error fields into the LoginResponse singleton. A result equal to the fixed
     * value posts RESULT_OK under MSG_PASSWORD_CHECK.
     */
    public void requestPasswordCheck(final Context context, String password){
        AppLogger.logVerbose(TAG, StringDecoder.decode(""));
        BaseActivity activity = (BaseActivity)context;
        if(activity == null)return;
        final OmniCA omniCA = new OmniCA();
        activity.showProgressDialog();
        String storeType = TextUtil.getDeviceInfo(context);
        String data;
        try {
            data = String.format(HoldDpstAccList1.decode(""), "",
                    URLEncoder.encode(password, StringDecoder.decode("")), storeType);
        } catch (UnsupportedEncodingException ex) {
            AppLogger.logInfo(HoldDpstAccList1.decode("") + ex.getLocalizedMessage());
            // If encoding fails, an empty body is still sent.
            data = "";
        }
        requestUrl = buildRequestUrl();
        AppLogger.logVerbose(TAG, StringDecoder.decode("") + requestUrl + data);
        omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), HoldDpstAccList1.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            ((BaseActivity)context).closeProgressDialog();
            if(stateCode == 200){
                AppLogger.logTrace(TAG, StringDecoder.decode("") + token);
                String result = parseLoginResponse(token);
                AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + result);
                if(StringDecoder.decode("").equals(result)){
                    AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
                    sendBioHandlerMessage(MSG_PASSWORD_CHECK, RESULT_OK, result);
                    return;
                }
                AppLogger.logVerbose(TAG, StringDecoder.decode(""));
                sendBioHandlerMessage(MSG_PASSWORD_CHECK, RESULT_ERROR, result);
                return;
            }
            AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + token);
            sendBioHandlerMessage(MSG_PASSWORD_CHECK, RESULT_ERROR, getErrorTextFor(context, omniCA));
        });
    }

    /**
     * Base64-encodes text without padding or line breaks and signs it with OmniCA type 2 and no
     * key argument. For example, abcd is signed as YWJjZA. Null or empty text is signed as an
     * empty string.
     */
    public String signData(Context context, String text){
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
        final OmniCA omniCA = new OmniCA();

        String base64text;
        if (text != null && text.length() > 0){
            base64text = Base64.encodeToString(text.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);
        } else {
            base64text = "";
        }
        // Logs the text length, 0 for null, before the text itself.
        AppLogger.logTrace(StringDecoder.decode("") + (text == null ? 0 : text.length()) + HoldDpstAccList1.decode("") + text + StringDecoder.decode(""));
        AppLogger.logTrace(HoldDpstAccList1.decode("") + base64text + StringDecoder.decode(""));

        // Returns whatever FH_Sign returns, so a caller must handle null itself.
        return omniCA.FH_Sign(2, base64text, null, null);
    }

    /**
     * Auto-login through the Retrofit LoginAPIService instead of FH_Communication. The encoded
     * parameters are appended directly after baseUrl and autoLoginPath to form one URL, and
     * ServerResponseCallback handles the reply.
     */
    public void requestCertAuth(final Context context){
        AppLogger.logWarning(TAG, StringDecoder.decode(""));
        final String login_path = AppConfig2.autoLoginPath;
        final String location_cd = AppConfig2.locationCode;
        final String gps_inf = AppConfig2.gpsInfo;
        final String lgn_dev_cd = AppConfig2.loginDeviceCode;
        final String device_identifier = AppConfig3.deviceIdentifier;
        final String encoded_device_identifier = AppConfig3.encodedDeviceIdentifier;
        String id = HoldDpstAccList1.decode("");

        // A null context is tolerated here only for the device info, which becomes empty.
        String storeType = context == null ? "" : TextUtil.getDeviceInfo(context);

        // Without both device identifiers, it closes any progress dialog and shows the alert when
        // a context exists, then returns without sending.
        if (TextUtils.isEmpty(device_identifier) || TextUtils.isEmpty(encoded_device_identifier)) {
            if (context != null) {
                ((BaseActivity)context).closeProgressDialog();
                DialogUtil.showAlert(context, context.getString(R.string.dialog_appiron_fail), new AutoLoginAppIronFailListener(this, context));
            }
            return;
        }

        String data;
        try {
            data = String.format(StringDecoder.decode(""),
                    URLEncoder.encode(id, HoldDpstAccList1.decode("")),
                    URLEncoder.encode("", StringDecoder.decode("")),
                    URLEncoder.encode(location_cd, HoldDpstAccList1.decode("")),
                    URLEncoder.encode(gps_inf, StringDecoder.decode("")),
                    URLEncoder.encode(lgn_dev_cd, HoldDpstAccList1.decode("")),
                    storeType,
                    URLEncoder.encode(device_identifier, StringDecoder.decode("")),
                    URLEncoder.encode(encoded_device_identifier, HoldDpstAccList1.decode("")),
                    URLEncoder.encode(TextUtil.getAppVersion(context), StringDecoder.decode("")));
        } catch (UnsupportedEncodingException ex) {
            AppLogger.logWarning(TAG, HoldDpstAccList1.decode(""));
            data = "";
        }

        AppLogger.logVerbose(TAG, StringDecoder.decode("") + AppConfig2.baseUrl + login_path + data);

        // The full URL is passed as the call's argument; no body is built for this request.
        LoginAPIService.getRetrofit()
                .autoLogin(AppConfig2.baseUrl + login_path + data)
                .enqueue(new ServerResponseCallback(this, context));
    }

    /**
     * Same Message layout as sendBioHandlerMessage, but aimed at handler; when handler is null,
     * nothing is sent.
     */
    private void sendHandlerMessage(int msgCode, int resCode, String resMsg){
        Handler handler = this.handler;
        if(handler != null){
            Message msg = handler.obtainMessage();
            msg.what = msgCode;
            msg.arg1 = resCode;
            msg.obj = resMsg;
            AppLogger.logVerbose(StringDecoder.decode(""), HoldDpstAccList1.decode(""));
            AppLogger.logError(StringDecoder.decode(""), HoldDpstAccList1.decode("") + msg.getTarget());
            AppLogger.logError(StringDecoder.decode(""), HoldDpstAccList1.decode("") + msgCode);
            AppLogger.logError(StringDecoder.decode(""), HoldDpstAccList1.decode("") + resCode);
            AppLogger.logError(StringDecoder.decode(""), HoldDpstAccList1.decode("") + resMsg);
            this.handler.sendMessage(msg);
        }
    }

    /**
     * Sends the PIN with the device info and a fixed extra value, and reports under the caller's
     * msgCode. On a matching code it clears the stored PIN nonce and error text in the
     * integrated-login singleton before posting the body result.
     */
    public void requestPinAuth(final Context context, final int msgCode, String pin){
        AppLogger.logVerbose(TAG, StringDecoder.decode(""));
        BaseActivity activity = (BaseActivity)context;
        if(activity == null)return;
        final OmniCA omniCA = new OmniCA();
        activity.showProgressDialog();
        String storeType = TextUtil.getDeviceInfo(context);
        String extra = HoldDpstAccList1.decode("");
        String data = String.format(StringDecoder.decode(""),
                "",
                pin, storeType, extra);
        requestUrl = buildRequestUrl();
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + requestUrl + data);
        omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), StringDecoder.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            ((BaseActivity)context).closeProgressDialog();
            if(stateCode == 200){
                AppLogger.logTrace(TAG, StringDecoder.decode("") + token);
                String result = parseResultMessage(token);
                AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + result);
                // Reads the SelfCertResponse singleton that parseResultMessage filled a line
                // earlier, so it relies on that call having stored this reply.
                SelfCertResponse instance = SelfCertResponse.getInstance();
                String exCode = instance.getMsg().getCommon().getResCode();
                if (StringDecoder.decode("").equals(exCode)) {
                    // When the integrated singleton carries a non-empty PIN error text, both that
                    // text and the PIN nonce are blanked, so later reads of them see empty values.
                    if (LoginIntegratedResponse.getInstance().getMsg() != null
                            && !TextUtils.isEmpty(LoginIntegratedResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getPnoErrNotm())) {
                        LoginIntegratedResponse.getInstance().getMsg().getBody().getRES_DATA_PART().setPnoNonce("");
                        LoginIntegratedResponse.getInstance().getMsg().getBody().getRES_DATA_PART().setPnoErrNotm("");
                    }
                    sendBioHandlerMessage(msgCode, RESULT_OK, instance.getMsg().getBody().getRES_DATA_PART().getResult());
                    return;
                }
                sendBioHandlerMessage(msgCode, RESULT_ERROR, instance.getMsg().getCommon().getErrorMessage());
                return;
            }
            AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + token);
            sendBioHandlerMessage(msgCode, RESULT_ERROR, getErrorTextFor(context, omniCA));
        });
    }

    /**
     * Same as the three-argument sendBioHandlerMessage, but also sets arg2; requestCertType2 uses
     * it to carry the certificate mode.
     */
    private void sendBioHandlerMessage(int msgCode, int resCode, int extra, String resMsg) {
        Handler bioHandler = this.bioHandler;
        if (bioHandler != null) {
            Message msg = bioHandler.obtainMessage();
            msg.what = msgCode;
            msg.arg1 = resCode;
            msg.arg2 = extra;
            msg.obj = resMsg;
            this.bioHandler.sendMessage(msg);
        }
    }

    /**
     * Needs a type-1 certificate and a usable biometric check. It first uses a cached value from
     * CheckCustomerCode without any request; only when that is null or empty does it fetch one
     * from the server. Either way it posts MSG_BIO_CN with a JSON text marked mode 1.
     */
    public void requestBioCn(final Context context){
        AppLogger.logVerbose(TAG, StringDecoder.decode(""));
        BaseActivity activity = (BaseActivity)context;
        activity.showProgressDialog();
        final OmniCA omniCA = new OmniCA();
        String[] certList = omniCA.FH_GetCertList(1, 0);
        if (certList != null && certList.length > 0) {
            if (omniCA.FH_CheckBIO(context) == 1) {
                String bioCN = CheckCustomerCode.getInstance().getBioCN();
                AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + bioCN);
                // An empty or null cached value falls through to the network request below.
                if (!"".equals(bioCN) && bioCN != null) {
                    try {
                        JSONObject results = new JSONObject();
                        results.put(HoldDpstAccList1.decode(""), bioCN);
                        results.put("mode", 1);
                        sendBioHandlerMessage(MSG_BIO_CN, RESULT_OK, results.toString());
                        return;
                    } catch (JSONException e) {
                        AppLogger.logWarning(TAG, StringDecoder.decode(""));
                        return;
                    }
                }
                String storeType = TextUtil.getDeviceInfo(context);
                String data = String.format(StringDecoder.decode(""), "", storeType);
                requestUrl = buildRequestUrl();
                AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + requestUrl + data);
                // On success the progress dialog is not closed here; it is closed only on the
                // failure branch below.
                omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), StringDecoder.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
                    if (stateCode == 200) {
                        AppLogger.logTrace(TAG, StringDecoder.decode("") + token);
                        String result = parseResultMessage(token);
                        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + result);
                        try {
                            JSONObject results = new JSONObject();
                            results.put(StringDecoder.decode(""), result);
                            results.put("mode", 1);
                            sendBioHandlerMessage(MSG_BIO_CN, RESULT_OK, results.toString());
                            return;
                        } catch (JSONException e) {
                            AppLogger.logWarning(TAG, HoldDpstAccList1.decode(""));
                            return;
                        }
                    }
                    ((BaseActivity)context).closeProgressDialog();
                    AppLogger.logWarning(TAG, StringDecoder.decode("") + stateCode);
                    // A failed request is reported under MSG_CERT_ISSUE, not MSG_BIO_CN, so the
                    // handler must listen for that code in this flow.
                    sendBioHandlerMessage(MSG_CERT_ISSUE, RESULT_ERROR, getErrorTextFor(context, omniCA));
                });
                return;
            }
            activity.closeProgressDialog();
            AppLogger.logWarning(TAG, HoldDpstAccList1.decode(""));
            return;
        }
        activity.closeProgressDialog();
        AppLogger.logWarning(TAG, StringDecoder.decode(""));
    }

    /**
     * True unless the device has no biometric hardware or has nothing enrolled; other states such
     * as temporarily unavailable hardware count as supported. canAuthenticate is called once per
     * comparison.
     */
    public boolean checkBioSupported(Context context){
        BiometricManager manager = BiometricManager.from(context);
        boolean result = manager.canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                && manager.canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + result);
        return result;
    }

    private void sendBioHandlerMessage(int msgCode, int resCode, String resMsg) {
        Handler bioHandler = this.bioHandler;
        if (bioHandler != null) {
            Message msg = bioHandler.obtainMessage();
            msg.what = msgCode;
            msg.arg1 = resCode;
            msg.obj = resMsg;
            AppLogger.logVerbose(StringDecoder.decode(""), HoldDpstAccList1.decode(""));
            AppLogger.logError(StringDecoder.decode(""), HoldDpstAccList1.decode("") + msg.getTarget());
            AppLogger.logError(StringDecoder.decode(""), HoldDpstAccList1.decode("") + msgCode);
            AppLogger.logError(StringDecoder.decode(""), HoldDpstAccList1.decode("") + resCode);
            AppLogger.logError(StringDecoder.decode(""), HoldDpstAccList1.decode("") + resMsg);
            this.bioHandler.sendMessage(msg);
        }
    }

    /**
     * Returns the first certificate name of the given type; a null or empty list throws.
     */
    public String getCertName(int certType){
        AppLogger.logVerbose(TAG, StringDecoder.decode(""));
        AppLogger.logVerbose(HoldDpstAccList1.decode(""), StringDecoder.decode(""));
        return new OmniCA().FH_GetCertList(certType, 0)[0];
    }

    /**
     * Confirms a web session and always posts MSG_WEB_VERIFY with bridge as obj; only arg1 tells
     * success from failure, and script is only logged.
     */
    public void requestWebVerify(final Context context, final String session, final String script, final String bridge){
        AppLogger.logWarning(TAG, StringDecoder.decode(""));
        AppLogger.logWarning(TAG, HoldDpstAccList1.decode("") + session);
        AppLogger.logWarning(TAG, StringDecoder.decode("") + script);
        AppLogger.logWarning(TAG, HoldDpstAccList1.decode("") + bridge);
        final OmniCA omniCA = new OmniCA();
        ((BaseActivity)context).showProgressDialog();
        String storeType = TextUtil.getDeviceInfo(context);
        AppLogger.logVerbose(TAG, StringDecoder.decode("") + storeType);
        String data = String.format(HoldDpstAccList1.decode(""), "", storeType, session);
        requestUrl = buildRequestUrl();
        AppLogger.logVerbose(TAG, StringDecoder.decode("") + requestUrl + data);
        omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), HoldDpstAccList1.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            ((BaseActivity)context).closeProgressDialog();
            if(stateCode == 200){
                AppLogger.logTrace(TAG, StringDecoder.decode("") + token);
                String result = parseResultMessage(token);
                AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + result);
                if (StringDecoder.decode("").equals(result)) {
                    sendBioHandlerMessage(MSG_WEB_VERIFY, RESULT_OK, bridge);
                    return;
                }
                sendBioHandlerMessage(MSG_WEB_VERIFY, RESULT_ERROR, bridge);
                return;
            }
            AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + token);
            sendBioHandlerMessage(MSG_WEB_VERIFY, RESULT_ERROR, bridge);
        });
    }

    /**
     * Used only by registerDevice on API level 31 and above.
     */
    private String getStoreType(Context context) {
        return new OmniCA().FH_StoreType(context);
    }

    /**
     * Whole days until the certificate's notAfter, by truncating integer division. For example, 36
     * hours left gives 1, and 12 hours past expiry gives 0, because division in Java truncates
     * toward zero. A certificate of this type must exist, since a null result from FH_GetCertInfo
     * throws.
     */
    public long getCertDaysLeft(int certType){
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
        X509Certificate certInfo = new OmniCA().FH_GetCertInfo(certType);
        AppLogger.logVerbose(TAG, StringDecoder.decode("") + certInfo.getNotBefore());
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + certInfo.getNotAfter());
        Date today = new Date();
        AppLogger.logVerbose(TAG, StringDecoder.decode("") + today);
        long daysLeft = (certInfo.getNotAfter().getTime() - new Date().getTime()) / (24 * 60 * 60 * 1000);
        return daysLeft;
    }

    /**
     * Issues a type-1 certificate through two requests, reporting under the caller's cert_index
     * code. If a type-1 certificate already exists, it posts RESULT_ERROR with that name and sends
     * nothing. Otherwise the first reply supplies a value that goes into the subject text for
     * FH_CertIssue, and the second request sends the resulting certificate data to
     * CertIssueListener.
     */
    public void requestCertIssueWithCode(final Context context, final int cert_index){
        AppLogger.logVerbose(TAG, StringDecoder.decode(""));
        AppLogger.logVerbose(HoldDpstAccList1.decode(""), StringDecoder.decode(""));

        final OmniCA omniCA = new OmniCA();

        String[] certList = omniCA.FH_GetCertList(1, 0);
        if (certList != null && certList.length != 0) {
            ((BaseActivity) context).closeProgressDialog();
            AppLogger.logVerbose(TAG, StringDecoder.decode("") + certList[0]);
            sendBioHandlerMessage(cert_index, RESULT_ERROR, certList[0]);
            return;
        }
        AppLogger.logError(HoldDpstAccList1.decode(""), StringDecoder.decode(""));

        String storeType = TextUtil.getDeviceInfo(context);
        String data = String.format(HoldDpstAccList1.decode(""), "", storeType);
        requestUrl = buildRequestUrl();

        AppLogger.logVerbose(TAG, StringDecoder.decode("") + requestUrl + data);
        omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), HoldDpstAccList1.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            if ( stateCode == 200 ) {
                AppLogger.logTrace(TAG, StringDecoder.decode("") + token);
                String result = parseResultMessage(token);
                AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + result);

                String deviceInfo = TextUtil.getDeviceInfo(context);
                String issueCode = AppConfig2.certIssueCode;
                // The subject text combines the device info with the first reply's result through
                // a fixed pattern, and CertIssueListener later receives the same text.
                String pkcs10 = String.format(StringDecoder.decode(""), deviceInfo, result);
                AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + pkcs10);

                // FH_CertIssue is called with type 1 and flag 0, unlike requestCertIssue, which
                // uses type 3 and flag 1; a null result is reported as an error.
                String cert_data = omniCA.FH_CertIssue(context.getApplicationContext(), pkcs10, 1, null, 0, null);

                if ( cert_data == null ) {
                    AppLogger.logVerbose(TAG, StringDecoder.decode(""));
                    sendBioHandlerMessage(cert_index, RESULT_ERROR, getErrorTextFor(context, omniCA));
                    return;
                }

                AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + cert_data);
                AppLogger.logVerbose(TAG, StringDecoder.decode("") + deviceInfo);
                AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + issueCode);
                AppLogger.logVerbose(TAG, StringDecoder.decode("") + "");

                String location_cd = AppConfig2.locationCode;
                String gps_inf = AppConfig2.gpsInfo;
                String lgn_dev_cd = AppConfig2.loginDeviceCode;
                String extraValue = AppConfig2.certExtraValue;
                String encodedExtra = extraValue == null ? "" : extraValue;
                String cert_access_type = cert_index == 24 ? "" : "";

                // Stays null if any encoding fails, and that null is then passed as the body.
                String issueData = null;
                try {
                    issueData = String.format(HoldDpstAccList1.decode(""),
                            "",
                            URLEncoder.encode(cert_data, StringDecoder.decode("")),
                            deviceInfo,
                            URLEncoder.encode(issueCode, HoldDpstAccList1.decode("")),
                            URLEncoder.encode("", StringDecoder.decode("")),
                            URLEncoder.encode(location_cd, HoldDpstAccList1.decode("")),
                            URLEncoder.encode(gps_inf, StringDecoder.decode("")),
                            URLEncoder.encode(lgn_dev_cd, HoldDpstAccList1.decode("")),
                            URLEncoder.encode(cert_access_type, StringDecoder.decode("")),
                            URLEncoder.encode(((WBApplication) context.getApplicationContext()).initOmniCa()
                                    .get(HoldDpstAccList1.decode("")), StringDecoder.decode("")),
                            URLEncoder.encode(encodedExtra, HoldDpstAccList1.decode("")));
                } catch ( UnsupportedEncodingException e ) {
                    AppLogger.logWarning(StringDecoder.decode(""), HoldDpstAccList1.decode(""));
                }
                // The URL is rebuilt for the second send, so it uses the token current at that
                // moment.
                requestUrl = buildRequestUrl();
                AppLogger.logVerbose(TAG, StringDecoder.decode("") + requestUrl + issueData);
                omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), HoldDpstAccList1.decode(""), issueData, this.requestMode, TIMEOUT_MS,
                        new CertIssueListener(this, omniCA, pkcs10, context, cert_index));
                return;
            }
            ((BaseActivity)context).closeProgressDialog();
            AppLogger.logVerbose(TAG, StringDecoder.decode("") + stateCode);
            sendBioHandlerMessage(cert_index, RESULT_ERROR, getErrorTextFor(context, omniCA));
        });
    }

    /**
     * Requests the certificate result. The reply is parsed locally without touching any response
     * singleton; a matching code posts the body result, and malformed JSON posts the parser's
     * message.
     */
    public void requestCertResult(final Context context){
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
        final OmniCA omniCA = new OmniCA();
        String storeType = TextUtil.getDeviceInfo(context);
        String data = String.format(StringDecoder.decode(""), "", storeType);
        requestUrl = buildRequestUrl();
        AppLogger.logDebug(TAG, HoldDpstAccList1.decode("") + requestUrl + StringDecoder.decode("") + data);
        omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), HoldDpstAccList1.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            if(stateCode == 200){
                AppLogger.logTrace(HoldDpstAccList1.decode("") + token);
                try {
                    SelfCertResponse response = new Gson().fromJson(token, SelfCertResponse.class);
                    String exCode = response.getMsg().getCommon().getResCode();
                    if (StringDecoder.decode("").equals(exCode)) {
                        String result = response.getMsg().getBody().getRES_DATA_PART().getResult();
                        AppLogger.logTrace(HoldDpstAccList1.decode("") + result + StringDecoder.decode(""));
                        sendBioHandlerMessage(MSG_CERT_RESULT, RESULT_OK, result);
                        return;
                    }
                    sendBioHandlerMessage(MSG_CERT_RESULT, RESULT_ERROR, response.getMsg().getCommon().getErrorMessage());
                    return;
                } catch (JsonSyntaxException e) {
                    AppLogger.logInfo(HoldDpstAccList1.decode("") + e.getLocalizedMessage());
                    sendBioHandlerMessage(MSG_CERT_RESULT, RESULT_ERROR, e.getLocalizedMessage());
                    return;
                }
            }
            AppLogger.logWarning(StringDecoder.decode("") + token);
            // For a non-200 status, the real HTTP status goes to getErrorText, so it appears when
            // OmniCA has no error.
            sendBioHandlerMessage(MSG_CERT_RESULT, RESULT_ERROR, getErrorText(context, omniCA, stateCode));
        });
    }

    public boolean hasBiometricHardware(Context context) {
        BiometricManager manager = BiometricManager.from(context);
        int canAuthenticate = manager.canAuthenticate();
        boolean result = true;
        if (canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                || manager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
            result = false;
        }
        AppLogger.logDebug(TAG, StringDecoder.decode("") + result);
        return result;
    }

    /**
     * Same request as requestCertDownload, but the reply goes to SelfCertNetworkListener; with no
     * certificate of that index, nothing is sent and nothing is posted.
     */
    @Deprecated
    public void requestCertDownloadLegacy(final Context context, int certIndex){
        AppLogger.logVerbose(TAG, StringDecoder.decode(""));
        OmniCA omniCA = new OmniCA();

        String[] certList = omniCA.FH_GetCertList(certIndex, 0);
        if( certList != null && certList.length > 0 ){
            String license_tag = null;
            String storeType = context != null ? TextUtil.getDeviceInfo(context) : null;
            if( context != null ){
                try {
                    license_tag = URLEncoder.encode(((WBApplication) context.getApplicationContext())
                            .initOmniCa().get(HoldDpstAccList1.decode("")), StringDecoder.decode(""));
                } catch ( UnsupportedEncodingException e ) {
                    AppLogger.logWarning(HoldDpstAccList1.decode(""), e.getMessage());
                }
            }

            String data = String.format(StringDecoder.decode(""),
                    "",
                    certList[0],
                    Integer.valueOf(certIndex),
                    storeType,
                    license_tag);
            requestUrl = buildRequestUrl();
            AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + requestUrl + data);
            omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), StringDecoder.decode(""), data, this.requestMode, TIMEOUT_MS, new SelfCertNetworkListener(this, context));
        }
    }

    /**
     * Fetches the registered login type. On a 200 reply, it takes the type from parseResultMessage
     * and reads the customer number and lastResult from the raw JSON by walking nested keys. It
     * stores both preferences and posts the type under MSG_LOGIN_TYPE.
     */
    public void requestLoginType(final Context context){
        final OmniCA omniCA = new OmniCA();
        String storeType = TextUtil.getDeviceInfo(context);
        String data = String.format(StringDecoder.decode(""), "", storeType);
        requestUrl = buildRequestUrl();
        AppLogger.logDebug(TAG, HoldDpstAccList1.decode("") + requestUrl + data);
        omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), StringDecoder.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
            if(stateCode == 200){
                String loginType = parseResultMessage(token);
                AppLogger.logDebug(TAG, HoldDpstAccList1.decode("") + token);
                AppLogger.logDebug(TAG, StringDecoder.decode("") + loginType);
                AppLogger.logError(HoldDpstAccList1.decode(""), StringDecoder.decode("") + token);
                AppLogger.logError(HoldDpstAccList1.decode(""), StringDecoder.decode("") + loginType);
                try {
                    // The body is parsed a second time as a plain JSONObject, because the values
                    // needed here sit in paths that the parseResultMessage text does not return.
                    JSONObject object = new JSONObject(token);
                    String custCharNo = object.getJSONObject(HoldDpstAccList1.decode(""))
                            .getJSONObject(StringDecoder.decode("")).getJSONObject(HoldDpstAccList1.decode(""))
                            .getString(StringDecoder.decode(""));
                    AppLogger.logDebug(HoldDpstAccList1.decode(""), custCharNo);
                    PrefsHelper.putString(context, "PREF_CUST_CHAR_NO", "KEY_CUST_CHAR_NO", custCharNo);
                    // The login type is saved even when parseResultMessage returned an error
                    // message or an empty string.
                    PrefsHelper.putString(context, "PREF_AUTH_REGISTER", "KEY_LOGIN_TYPE", loginType);
                    lastResult = object.getJSONObject(StringDecoder.decode(""))
                            .getJSONObject(HoldDpstAccList1.decode(""))
                            .getJSONObject(StringDecoder.decode(""))
                            .getString(HoldDpstAccList1.decode(""));
                    AppLogger.logWarning(TAG, StringDecoder.decode("") + lastResult);
                    sendBioHandlerMessage(MSG_LOGIN_TYPE, RESULT_OK, loginType);
                    AppLogger.logError(HoldDpstAccList1.decode(""), StringDecoder.decode("") + lastResult);
                    AppLogger.logError(HoldDpstAccList1.decode(""), StringDecoder.decode(""));
                    return;
                } catch (NullPointerException e) {
                    AppLogger.logWarning(TAG, HoldDpstAccList1.decode("") + e.getMessage());
                    return;
                } catch (JSONException e) {
                    AppLogger.logWarning(TAG, StringDecoder.decode("") + e.getMessage());
                    return;
                }
            }
            AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + token);
            sendBioHandlerMessage(MSG_LOGIN_TYPE, RESULT_ERROR, getErrorTextFor(context, omniCA));
        });
    }

    /**
     * Decides the MSG_INTEGRATED_AUTH outcome from the device and user certificate results. When
     * eqmtCertResult is empty, a type-1 certificate with 30 or fewer days left gives RESULT_ERROR;
     * after that, an empty userCertResult gives RESULT_OK and a non-empty one gives RESULT_ERROR.
     * Every message it posts carries an empty string.
     */
    private void handleIntegratedResult(String eqmtCertResult, String userCertResult) {
        if ("".equals(eqmtCertResult)) {
            AppConfig2.setAuthStep(StringDecoder.decode(""));
            // Expiry is read through getInstance(), while the message goes to this object's
            // bioHandler.
            if (getInstance().getCertDaysLeft(1) <= 30L) {
                sendBioHandlerMessage(MSG_INTEGRATED_AUTH, RESULT_ERROR, "");
                return;
            }
            if (!"".equals(userCertResult)) {
                if ("".equals(userCertResult)) {
                    AppConfig2.setAuthStep(HoldDpstAccList1.decode(""));
                    if (getInstance().getCertDaysLeft(2) <= 30L) {
                        sendBioHandlerMessage(MSG_INTEGRATED_AUTH, RESULT_ERROR, "");
                        return;
                    }
                    sendBioHandlerMessage(MSG_INTEGRATED_AUTH, RESULT_OK, "");
                    return;
                }
                sendBioHandlerMessage(MSG_INTEGRATED_AUTH, RESULT_ERROR, "");
                return;
            }
            sendBioHandlerMessage(MSG_INTEGRATED_AUTH, RESULT_OK, "");
            return;
        }
        if ("".equals(eqmtCertResult)) {
            sendBioHandlerMessage(MSG_INTEGRATED_AUTH, RESULT_ERROR, "");
            return;
        }
        if ("".equals(eqmtCertResult)) {
            sendBioHandlerMessage(MSG_INTEGRATED_AUTH, RESULT_ERROR, "");
        }
    }

    /**
     * Same as signData, but passes key to FH_Sign as the third argument.
     */
    public String signWithKey(Context context, String key, String text){
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
        final OmniCA omniCA = new OmniCA();

        String base64text;
        if (text != null && text.length() > 0){
            base64text = Base64.encodeToString(text.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);
        } else {
            base64text = "";
        }
        AppLogger.logTrace(StringDecoder.decode("") + (text == null ? 0 : text.length()) + HoldDpstAccList1.decode("") + text + StringDecoder.decode(""));
        AppLogger.logTrace(HoldDpstAccList1.decode("") + base64text + StringDecoder.decode(""));

        return omniCA.FH_Sign(2, base64text, key, null);
    }

    /**
     * Parses a reply into the SelfCertNewResponse singleton and returns its data part when the
     * success flag is set and a response was parsed; otherwise it returns null. Malformed JSON
     * always returns null, because response was never assigned.
     */
    private SelfCertNewResponse.Msg.Body.ResDataPart parseNewResponse(String responseBody)
    {
        SelfCertNewResponse response = null;
        boolean success;
        try {
            try {
                response = new Gson().fromJson(responseBody, SelfCertNewResponse.class);
                SelfCertNewResponse.getInstance().setMsg(response.getMsg());
                String exCode = response.getMsg().getCommon().getResCode();
                success = HoldDpstAccList1.decode("").equals(exCode);
            } catch (JsonSyntaxException e) {
                AppLogger.logWarning(StringDecoder.decode(""), HoldDpstAccList1.decode(""));
                success = StringDecoder.decode("").equals("");
            } catch (NullPointerException e) {
                AppLogger.logWarning(HoldDpstAccList1.decode(""), StringDecoder.decode(""));
                success = HoldDpstAccList1.decode("").equals("");
            }
        } catch (Throwable e) {
            // any other failure is judged against the empty result code
            success = StringDecoder.decode("").equals("");
        }

        // Both conditions are needed: the success flag can be set on the exception paths while
        // response is null or lacks a body.
        if (success && response != null) {
            return response.getMsg().getBody().getRES_DATA_PART();
        }
        return null;
    }

    /**
     * Sends the first certificate name of the given index with the device info and license tag,
     * and reports the parsed result under a code derived from the index. In new login mode it
     * reports to both handlers. With no certificate of that index, nothing is sent or posted.
     */
    public void requestCertDownload(final Context context, final int certIndex){
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + certIndex + StringDecoder.decode(""));
        final OmniCA omniCA = new OmniCA();

        String[] certList = omniCA.FH_GetCertList(certIndex, 0);
        if( certList != null && certList.length > 0 ){
            AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + certList[0]);
            String license_tag = null;
            String storeType = context != null ? TextUtil.getDeviceInfo(context) : null;
            if( context != null ){
                try {
                    license_tag = URLEncoder.encode(((WBApplication) context.getApplicationContext())
                            .initOmniCa().get(StringDecoder.decode("")), HoldDpstAccList1.decode(""));
                } catch ( UnsupportedEncodingException e ) {
                    AppLogger.logWarning(StringDecoder.decode(""), e.getMessage());
                }
            }
            String data = String.format(HoldDpstAccList1.decode(""),
                    "",
                    certList[0],
                    Integer.valueOf(certIndex),
                    storeType,
                    license_tag);
            requestUrl = buildRequestUrl();

            AppLogger.logVerbose(TAG, StringDecoder.decode("") + requestUrl + data);
            omniCA.FH_Communication(requestUrl, TextUtil.getHeaderMap(context), AppConfig2.getUserAgent(), HoldDpstAccList1.decode(""), data, this.requestMode, TIMEOUT_MS, (stateCode, token, resheader) -> {
                // certificate index 1, 2, 3 reports as message 1, 3, 2; anything else as 0
                int messageCode;
                // Code 2, reported for index 3, has the same value as MSG_BIO_CHECK, so a handler
                // must know which request it started.
                if (certIndex == 1) {
                    messageCode = 1;
                } else if (certIndex == 2) {
                    messageCode = 3;
                } else if (certIndex == 3) {
                    messageCode = 2;
                } else {
                    messageCode = 0;
                }
                if (stateCode == 200) {
                    AppLogger.logTrace(TAG, StringDecoder.decode("") + token);
                    String result = parseResultMessage(token);
                    AppLogger.logVerbose(TAG, HoldDpstAccList1.decode("") + result);
                    sendBioHandlerMessage(messageCode, RESULT_OK, result);
                    // The handler set by setHandler gets the same outcome only in new login mode,
                    // and always after the bio handler.
                    if (AppConfig2.isNewLoginMode()) {
                        sendHandlerMessage(messageCode, RESULT_OK, result);
                    }
                } else {
                    ((BaseActivity)context).closeProgressDialog();
                    AppLogger.logWarning(TAG, StringDecoder.decode("") + stateCode);
                    sendBioHandlerMessage(messageCode, RESULT_ERROR, getErrorTextFor(context, omniCA));
                    if (AppConfig2.isNewLoginMode()) {
                        sendHandlerMessage(messageCode, RESULT_ERROR, getErrorTextFor(context, omniCA));
                    }
                }
            });
        }
    }

    /**
     * True when OmniCA returns certificate information for this type, whether or not the
     * certificate is still valid.
     */
    public boolean hasCert(int certType){
        AppLogger.logVerbose(TAG, StringDecoder.decode(""));
        return new OmniCA().FH_GetCertInfo(certType) != null;
    }

    /** Whether the certificate of this type is kept and within its validity dates. */
    public boolean isCertValid(int certType) {
        java.security.cert.X509Certificate cert = new OmniCA().FH_GetCertInfo(certType);
        try {
            if (cert == null) {
                return false;
            }
            // checkValidity throws CertificateExpiredException or CertificateNotYetValidException,
            // both subclasses of CertificateException, so either case returns false.
            cert.checkValidity();
            return true;
        } catch (java.security.cert.CertificateException e) {
            return false;
        }
    }

    /**
     * Deletes the certificate of the given type through a fresh OmniCA; the return value of
     * FH_CertDelete is ignored.
     */
    public void deleteCert(int type){
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
        new OmniCA().FH_CertDelete(type);
    }

    /** The same as deleteCert, under the name the main screen calls. */
    public void deleteCert2(int type){
        deleteCert(type);
    }

    /**
     * Creates the instance on the first call and returns the same one after that; handlers and
     * token set on it are shared by everything using getInstance.
     */
    public static AuthStateHolder getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AuthStateHolder();
        }
        return INSTANCE;
    }

    /**
     * Deletes the type 1, 2 and 3 certificates in that order, using one OmniCA instance and
     * ignoring each result.
     */
    public void deleteAllCerts(){
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
        OmniCA omniCA = new OmniCA();
        omniCA.FH_CertDelete(1);
        AppLogger.logVerbose(TAG, StringDecoder.decode(""));
        omniCA.FH_CertDelete(2);
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
        omniCA.FH_CertDelete(3);
        AppLogger.logVerbose(TAG, StringDecoder.decode(""));
    }

    /**
     * False when fewer than 31 whole days remain. For example, 31 days left gives 31 minus 30,
     * which is 1, and returns true; 30 days left gives 0 and returns false. It has the same
     * precondition as getCertDaysLeft, so the certificate must exist.
     */
    public Boolean checkCertExpiry(int certType){
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
        if (getCertDaysLeft(certType) - 30L < 1L) {
            return false;
        }
        return true;
    }

    public void setHandler(Handler handler){
        this.handler = handler;
    }

    /**
     * Shortcut with an empty script and bridge, so the posted obj is an empty string.
     */
    public void requestWebVerify(Context context, String session){
        requestWebVerify(context, session, "", "");
    }

    public String getToken(){
        return token;
    }

    /**
     * Signs the text as given with type 2, without the Base64 step that signData applies.
     */
    public String signText(String text){
        AppLogger.logVerbose(TAG, HoldDpstAccList1.decode(""));
        return new OmniCA().FH_Sign(2, text, null, null);
    }

    /**
     * Shortcut that reports under MSG_CERT_CHECK.
     */
    public void requestCertCheck(Context context, String data){
        requestCertCheck(context, data, 0);
    }

    /**
     * These static methods take a holder and reach its private members and helpers, so code
     * outside the class that holds the instance can read the mode and URL, parse replies and post
     * messages.
     */
    public static int getRequestMode(AuthStateHolder holder) {
        return holder.requestMode;
    }

    public static String getRequestUrl(AuthStateHolder holder) {
        return holder.requestUrl;
    }

    public static String buildRequestUrl(AuthStateHolder holder) {
        return holder.buildRequestUrl();
    }

    public static String callParseResult(AuthStateHolder holder, String responseBody) {
        return holder.parseResultMessage(responseBody);
    }

    public static SelfCertNewResponse.Msg.Body.ResDataPart callParseNewResponse(AuthStateHolder holder, String responseBody) {
        return holder.parseNewResponse(responseBody);
    }

    public static void sendMessageStatic(AuthStateHolder holder, int msgCode, int resCode, String resMsg) {
        holder.sendBioHandlerMessage(msgCode, resCode, resMsg);
    }

    public static String callBuildRequestUrl(AuthStateHolder holder) {
        return holder.buildRequestUrl();
    }

    /**
     * Replaces the holder's requestUrl and returns the same value, so a caller can assign and use
     * it in one expression.
     */
    public static String setRequestUrl(AuthStateHolder holder, String url) {
        holder.requestUrl = url;
        return url;
    }

    public boolean isBioEnabled(Context context) {
        return BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * The stored value is appended to every URL that buildRequestUrl builds, so it has to be set
     * before those requests start.
     */
    public void setToken(String value) {
        AppLogger.logError(TAG, HoldDpstAccList1.decode("") + value);
        token = value;
    }

    public void setLastResult(String value) {
        AppLogger.logError(TAG, StringDecoder.decode("") + value);
        lastResult = value;
    }

    /**
     * Removes every pending callback and message from the given handler, since a null token
     * matches all of them; it does not unset handler or bioHandler.
     */
    public void clearHandler(Handler mHandler) {
        AppLogger.logDebug(StringDecoder.decode(""), HoldDpstAccList1.decode("") + mHandler);
        mHandler.removeCallbacksAndMessages(null);
    }

    public String getLastResult(){
        return lastResult;
    }

    /**
     * Must be called before starting requests; until then, sendBioHandlerMessage discards every
     * result.
     */
    public void setBioHandler(Handler mHandler) {
        AppLogger.logDebug(StringDecoder.decode(""), HoldDpstAccList1.decode("") + mHandler);
        bioHandler = mHandler;
    }

    /**
     * Formats baseUrl, selfCertPath and the current token into one URL; requests built before
     * setToken carry the token's initial value.
     */
    private String buildRequestUrl() {
        return String.format(StringDecoder.decode(""), AppConfig2.baseUrl, AppConfig2.selfCertPath, getToken());
    }

    /**
     * Passes 0 as the status, so when OmniCA has no last error, the text shows 0 rather than the
     * HTTP status.
     */
    public String getErrorTextFor(Context context, OmniCA omniCA){
        return getErrorText(context, omniCA, 0);
    }
}
