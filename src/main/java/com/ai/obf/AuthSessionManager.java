package com.ai.obf;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cyralia.omnica.OmniCA;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import kr.co.bratavex.omb.config.AppConfig;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The sign-in session of the PIN, pattern and fingerprint screens: which sign-in kind is in use,
 * the screen that waits for the server's answers, and the server steps those screens take.
 * Answers go to the screen's Handler: what is the step, arg1 0 for success or -1 for failure,
 * obj the result or the server's message. It is the first commit's AuthStateHolder under the
 * names these screens call: the handler is also AuthStateHolder's bio handler, and the steps that
 * AuthStateHolder holds under the same message code are handed on to it. For the others the
 * paths, parameter names and success code are hidden in the app (they stand as ""), so each is
 * posted to the server setting as it stands and the server's answer is handed on as it comes.
 */
public class AuthSessionManager {
    public static final int MSG_REGISTER = 7;
    public static final int MSG_PATTERN_CHECK = 11;
    public static final int MSG_BIO_LOGIN = 13;
    public static final int MSG_PIN_SIGN = 14;
    /** PIN registration's change or reset; its handler (PinRegHandler) answers it under the sign's code. */
    public static final int MSG_PIN_CHANGE = 14;
    public static final int MSG_PIN_AUTH = 16;
    public static final int MSG_PIN_ERROR_INFO = 19;
    public static final int MSG_CHALLENGE = 32;
    public static final int MSG_LOGIN = 35;

    private static final String SUCCESS_CODE = "";
    private static AuthSessionManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private Handler handler;
    private Context context;
    private String authType = "";
    private String loginType = "";
    private String initScreen = "";
    private String channelCode = "";
    private String userId = "";
    private String status = "";
    private int authStep = 0;

    public static synchronized AuthSessionManager getInstance() {
        if (instance == null) {
            instance = new AuthSessionManager();
        }
        return instance;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
        AuthStateHolder.getInstance().setBioHandler(handler);
    }

    public void register(Handler handler) {
        this.handler = handler;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void attach(Context context) {
        this.context = context;
    }

    public void attachActivity(Context context) {
        this.context = context;
    }

    public void bindActivity(Context context) {
        this.context = context;
    }

    /** The screen is done with the session: its handler and context are let go. */
    public void release(Context context, String requestId) {
        if (this.context == context) {
            this.context = null;
            this.handler = null;
        }
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setInitScreen(String initScreen) {
        this.initScreen = initScreen;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setAuthStep(int authStep) {
        this.authStep = authStep;
    }

    public boolean checkMode(int step) {
        return authStep == step;
    }

    public String getUserId() {
        return userId;
    }

    public String getStatus() {
        return status;
    }

    public String getLoginStatus() {
        return status;
    }

    /** Whether a certificate of this OmniCA type (3: biometric) is kept on the device. */
    public boolean isRegistered(int certType) {
        if (context == null) {
            return false;
        }
        String[] certs = new OmniCA().FH_GetCertList(context, certType, OmniCA.CN);
        return certs != null && certs.length > 0;
    }

    public boolean isAuthTypeEnabled(int certType) {
        return isRegistered(certType);
    }

    public void clear() {
        authType = "";
        loginType = "";
        initScreen = "";
        channelCode = "";
        userId = "";
        status = "";
        authStep = 0;
    }

    public void initialize() {
        clear();
        handler = null;
        context = null;
    }

    // The server steps

    public void requestChallenge(Context context) {
        send(context, MSG_CHALLENGE);
    }

    public void requestPnoInfo(Context context) {
        AuthStateHolder.getInstance().requestPatternCheck(context);
    }

    public void registerPattern(Context context, String pattern) {
        send(context, MSG_REGISTER, pattern);
    }

    public void requestAuth(Context context, int step, String value) {
        AuthStateHolder.getInstance().requestPinAuth(context, step, value);
    }

    public void registerPin(Context context, String userKey, String cipherText, String extra) {
        send(context, MSG_REGISTER, userKey, cipherText, extra);
    }

    public void changePin(Context context, String cipherText) {
        send(context, MSG_PIN_CHANGE, cipherText);
    }

    public void resetPin(Context context, String cipherText) {
        send(context, MSG_PIN_CHANGE, cipherText);
    }

    public void verifyPin(Context context, String cipherText) {
        send(context, MSG_PIN_AUTH, cipherText);
    }

    public void authenticatePin(Context context, String cipherText) {
        send(context, MSG_PIN_AUTH, cipherText);
    }

    public void signWithPin(Context context, String cipherText, int count) {
        send(context, MSG_PIN_SIGN, cipherText, String.valueOf(count));
    }

    public void encryptPin(Context context, String callback, String cipherText, String extra) {
        send(context, MSG_PIN_SIGN, callback, cipherText, extra);
    }

    public void checkSession(Context context) {
        AuthStateHolder.getInstance().requestCertResult(context);
    }

    public void startAuthFlow(Context context) {
        AuthStateHolder.getInstance().requestPasswordErrorInfo(context);
    }

    public void prepareAuth(Context context) {
        AuthStateHolder.getInstance().requestPasswordErrorInfo(context);
    }

    public void authenticate(Context context) {
        send(context, MSG_BIO_LOGIN);
    }

    public void startAuth(Context context) {
        send(context, MSG_LOGIN);
    }

    public void start(Context context) {
        send(context, MSG_LOGIN);
    }

    public void checkLogin(Context context) {
        send(context, MSG_LOGIN);
    }

    public void launchAuth(Context context, int step) {
        send(context, step);
    }

    public void launchCertStep(Context context, int step) {
        send(context, step);
    }

    private void send(Context context, int step, String... values) {
        if (context != null) {
            this.context = context;
        }
        new Thread(() -> {
            String[] answer = post(values);
            if (answer[0] != null) {
                status = String.valueOf(step);
            }
            answer(step, answer[0] != null ? 0 : -1, answer[0] != null ? answer[0] : answer[1]);
        }).start();
    }

    /**
     * Posts one server step and waits for its answer: {result, null} when the server answers with
     * the success code, else {null, the server's message or the HTTP status}.
     */
    static String[] post(String... values) {
        FormBody.Builder form = new FormBody.Builder();
        for (String value : values) {
            form.add("", value == null ? "" : value);
        }
        try {
            Request request = new Request.Builder().url(AppConfig.baseUrl).post(form.build()).build();
            try (Response response = getInstance().client.newCall(request).execute()) {
                String body = response.body() == null ? "" : response.body().string();
                JsonObject common = null;
                JsonObject result = null;
                try {
                    JsonObject msg = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("_msg_");
                    common = msg.getAsJsonObject("_common_");
                    result = msg.getAsJsonObject("_body_").getAsJsonObject("RES_DATA_PART");
                } catch (RuntimeException e) {
                    // not the bank's message form: the HTTP status stands as the answer
                }
                if (response.code() == 200 && common != null && SUCCESS_CODE.equals(common.get("resCode").getAsString())) {
                    return new String[] {result == null ? "" : result.toString(), null};
                } else if (common != null && common.has("error.message")) {
                    return new String[] {null, common.get("error.message").getAsString()};
                }
                return new String[] {null, String.valueOf(response.code())};
            }
        } catch (IOException | IllegalArgumentException e) {
            return new String[] {null, String.valueOf(e.getMessage())};
        }
    }

    private void answer(int step, int result, String message) {
        Handler h = handler;
        if (h != null) {
            Message msg = h.obtainMessage(step, result, 0, message);
            h.sendMessage(msg);
        }
    }
}
