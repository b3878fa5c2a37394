/*
 * Bridges a page's JavaScript certificate SDK and the native app. Methods exposed with
 * @JavascriptInterface turn the page's JSON into a command plus parameters and post a call to a
 * page function (callFinCert unless renamed) on the handler's thread. The page answers through
 * success and fail, which parse the reply, update shared state (signResults, lastUsedCert, the
 * cert sequence number, simpleKeyToken, cert info, auto-connect fields) and notify the listener.
 * The cert sequence number ties the flows together: it is set by issue, renew and sign replies,
 * and it keys the encrypted simple-key tokens kept in SharedPreferences, so registration and token
 * lookups depend on an earlier reply having set it.
 */
package com.dalleria.ksw;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RSKSWFinCertManager {
    public static final int POLICY_PERSON = 0;
    public static final int POLICY_CORP = 1;
    public final int USE_CERT_MODE_DEFAULT = 0;
    public final int USE_CERT_MODE_LAST_USED = 1;
    /**
     * Read through USE_CERT_MODE_LAST_USED checks: only the value 1 switches getCertSeqNum and
     * setCertSeqNum to the LAST_USED_CERT_SERIAL preference, and any other value behaves like
     * USE_CERT_MODE_DEFAULT, keeping the number only in mCertSeqNum.
     */
    int saveCertSeqNumMode = 0;

    /**
     * Command names sent as the first argument to the page function and matched against the
     * reply's cmd in success. Because success tests prefixes, "CMS_noUI" is handled with "CMS",
     * "PKCS1_noUI" with "PKCS1" and "MYDATA_SIGN_noUI" with "MYDATA_SIGN".
     */
    static public String INIT = "INIT";
    static public String ISSUE = "ISSUE";
    static public String RENEW = "RENEW";
    static public String CMS = "CMS";
    static public String PKCS1 = "PKCS1";
    static public String CMS_noUI = "CMS_noUI";
    static public String PKCS1_noUI = "PKCS1_noUI";
    static public String GET_CERT_FROM_SIGN = "GET_CERT_FROM_SIGN";
    static public String GET_CERT_INFO = "GET_CERT_INFO";
    static public String REG_SIMPLE_KEY = "REG_SIMPLE_KEY";
    static public String MANAGE = "MANAGE";
    static public String MIXED_SIGN = "MIXED_SIGN";
    static public String MIXED_SIGN_noUI = "MIXED_SIGN_noUI";
    static public String MYDATA_SIGN = "MYDATA_SIGN";
    static public String MYDATA_SIGN_noUI = "MYDATA_SIGN_noUI";
    static public String MAKE_AUTOCONN_INFO = "MAKE_AUTOCONN_INFO";
    static public String SET_AUTOCONN_INFO = "SET_AUTOCONN_INFO";
    /**
     * Prefix of both the preference key and the keystore alias for a stored token, built as prefix
     * + certSeqNum + "_" + type; for example sequence number 42 and type "X" give
     * RSKSW_YESKEY_SIMPLEKEY_TOKEN_42_X.
     */
    private static String TOKEN_ID_PRE = "RSKSW_YESKEY_SIMPLEKEY_TOKEN_";
    /**
     * Used both as the keystore alias and as the preference key; the stored value is the Base64
     * IV, a "|" and the Base64 ciphertext.
     */
    private String AUTO_CONN_INFO = "RSKSW_YESKEY_AUTO_CONN_INFO";


    /**
     * Holds the most recent error. Successful calls do not reset it, and only regSimpleKeyToken
     * sets it back to null, so getError can return an error from an earlier call.
     */
    RSKSWException mError;
    RSKSWKeystore mKeystore = null;

    /**
     * Assigned only when success receives an array reply, where it becomes MIXED_SIGN.
     */
    String lastCmd = null;
    /**
     * Set from sign, issue, renew and GET_CERT_FROM_SIGN replies; for CMS replies it changes only
     * once the follow-up GET_CERT_FROM_SIGN reply arrives.
     */
    String lastUsedCert = null;
    /**
     * Returned by getCaOrg; manage(String) sends its own argument and does not change this field.
     */
    String caOrg = "yessign";
    /**
     * Replaced as a whole by setCertInfo on each GET_CERT_INFO reply; null until the first one.
     */
    Map<String, Object> mCertInfo = null;
    long mCertSeqNum = 0;
    /**
     * JSON strings gathered by addSignParam for signWithSignParams; only initSignParams empties
     * the list, so a batch is resent if signWithSignParams is called again.
     */
    ArrayList<String> signParams;
    /**
     * Cleared and refilled by each sign reply in success; setSignResults appends without clearing.
     */
    public ArrayList<RSKSWFinCertSign> signResults;
    public String myDataSignResult;
    /**
     * needAutoConnInfo and apiTranId are filled from the SET_AUTOCONN_INFO reply.
     */
    public boolean needAutoConnInfo;
    public boolean isConnected;
    public String apiTranId;
    /**
     * True for commands beginning with CMS or PKCS1 (noUI variants included) or exactly
     * MIXED_SIGN; since lastCmd is only set by array replies, it stays false until a mixed-sign
     * reply arrives.
     */
    boolean cmdIsKindOfSign() {
        if(lastCmd != null &&
                (lastCmd.startsWith(CMS) || lastCmd.startsWith(PKCS1) || lastCmd.equals(MIXED_SIGN)))
            return true;
        else
            return false;
    }

    /**
     * Set from ISSUE/RENEW replies and by every RSKSWFinCertSign built from a reply, which can
     * also set it to null; regSimpleKeyToken requires it to be non-empty.
     */
    String simpleKeyToken = null;
    String simpleKeyType = null;
    String rValue = null;

    RSKSWFinCertListener mCallback = null;
    /**
     * Name of the page function that receives commands; sendWebCallback appends "_success" or
     * "_fail" to it for result callbacks.
     */
    String mFinCertSDKCall = "callFinCert";
    private final Handler handler;
    WebView mWebView;
    Context mContext;

    /**
     * 지문인증 SDK 사용을 위한 Interface initialize mFinCertSDKCall; fincert sdk의 default
     * callback 함수명 : callFinCert -> callFinCert의 결과 callFinCert_success, 에러
     * callFinCert_fail으로 받음
     */

    public RSKSWFinCertManager(Context context, WebView webview) {
        // With a null listener, failures passed to notifyFail go to the page's _fail function,
        // while paths that check only mCallback report nothing.
        this(context, webview, null);
    }

    public RSKSWFinCertManager(Context context, WebView webview,
                               RSKSWFinCertListener callback) {
        // The no-argument Handler binds to the Looper of the constructing thread, so the manager
        // must be built on a thread that has one, normally the WebView's thread.
        // JavascriptInterface methods run on a bridge thread, and posting through this handler
        // moves evaluateJavascript back to the WebView's thread.
        handler = new Handler();
        mContext = context;
        mWebView = webview;
        mKeystore = new RSKSWKeystore(context);
        mCallback = callback;
        signParams = new ArrayList<String>();
        signResults = new ArrayList<RSKSWFinCertSign>();
        myDataSignResult = null;
        needAutoConnInfo = false;
        isConnected = false;
        apiTranId = null;

        // A negative library state is only logged; construction goes on and later commands are
        // still posted.
        int state = RSKSWFinCertManager.getLibraryState(mContext);
        RSKSWLog.d("certmgr", "RSKSWFinCertManager state : " + state);
        if(state < 0){
            RSKSWLog.d("certmgr", "Fail to init RSKSWFinCertManager : -8013");
        }
    }
    /**
     * @return SimpleKeyToken
     */
    public String getSimpleKeyToken() {
        return simpleKeyToken;
    }

    /**
     * @param mode SaveCertSeqNumMode
     *             USE_CERT_MODE_DEFAULT : 마지막으로 검증한 VID로 사용(기본값)
     *             USE_CERT_MODE_LAST_USED : 마지막에 사용한 인증서로 사용
     */
    public void setSaveCertSeqNumMode(int mode) {
        this.saveCertSeqNumMode = mode;
    }

    /**
     * @param callerName web에서 사용하는 callback 이름 변경
     */
    public void setFinCertSDKCaller(String callerName){
        if(callerName != null && callerName.length() > 0)
            this.mFinCertSDKCall = callerName;
    }

    /**
     * @param context
     * @brief FinCert 해당하는 LibraryState 정보
     * @return LibraryState
     */
    public static int getLibraryState(Context context) {
        // The returned instance is discarded; the call runs before the static state query for the
        // certificate activation flag.
        RSKSWLibrary.getInstance(context);
        int libState = RSKSWLibrary
                .getLibraryState(RSKSWLibrary.STATE_ACTIVATE_FINCERT);

        return libState;
    }

    @JavascriptInterface
    public void initSdk(String res) {
        RSKSWLog.d("certmgr", "res : " + res);
        try {
            // The page's JSON is extended with the package name, a fixed client type and a device
            // value from RSKSWUtils before INIT is posted.
            JSONObject j = new JSONObject(res);

            //init 파라미터 추가
            j.put("clientOrigin", mContext.getPackageName());
            j.put("clientType", "ANDROID");
            j.put("uniqVal", RSKSWUtils.getUniqueId(mContext));

            callFinCertSDK(INIT, j.toString());
        } catch (RSKSWException | JSONException e) {
            RSKSWLog.d("certmgr", "ERR!! " + e.getMessage());
            RSKSWLog.printStackTrace(e);
            setError(-8602, null);
        }
    }

    @JavascriptInterface
    public void issue(String res) {
        try {
            // Parsing and re-serialising rejects input that is not a JSON object; on failure -8602
            // is stored without notification.
            JSONObject j = new JSONObject(res);
            callFinCertSDK(ISSUE, j.toString());
        } catch (JSONException e) {
            RSKSWLog.printStackTrace(e);
            setError(-8602, null);
        }
    }

    @JavascriptInterface
    public void renew(String res) {
        try {
            JSONObject j = new JSONObject(res);
            // The stored token is looked up with the current getCertSeqNum; unlike setSignParam, a
            // certSeqNum inside the request does not change which token is loaded.
            if(j.has("simpleKeyType")) {
                String token = loadSimpleKeyToken(j.getString("simpleKeyType"));
                if(token != null && token.length() > 0) {
                    j.put("simpleKeyToken", token);
                }
            }

            RSKSWLog.d("certmgr", "renew keys : " + j.names());
            callFinCertSDK(RENEW, j.toString());
        } catch (JSONException e) {
            RSKSWLog.printStackTrace(e);
            setError(-8602, null);
        }
    }

    @JavascriptInterface
    public void initSignParams(){
        signParams.clear();
    }

    @JavascriptInterface
    public void addSignParam(String cmd, String param) {
        // setSignParam does not read cmd, so the command given here has no effect on the stored
        // parameter.
        String res = setSignParam(cmd, param);
        // A null result means the JSON could not be parsed; setSignParam has already stored -8602,
        // which notifyFail reports.
        if (res == null) {
            notifyFail();
            return;
        }
        signParams.add(res);
    }

    @JavascriptInterface
    public int signWithSignParams(boolean isNoUI) {
        if(signParams.size() <= 0){
            setError(-8002, "서명 파라미터가 입력되지 않았습니다.");
            return -8002;
        }

        try {
            // Each stored string becomes one array element; two parameters give "[{...},{...}]",
            // which the page answers with an array that success treats as a mixed sign.
            JSONArray sarr = new JSONArray();
            for(int i=0; i < signParams.size(); i++){
                JSONObject j = new JSONObject(signParams.get(i));
                sarr.put(j);
            }

            RSKSWLog.d("certmgr", "signparam for mixedSign : " + sarr.length());
            if(isNoUI)
                callFinCertSDK(MIXED_SIGN_noUI, sarr.toString());
            else
                callFinCertSDK(MIXED_SIGN, sarr.toString());
        } catch (JSONException e) {
            RSKSWLog.printStackTrace(e);
            setError(-8602, null);
            return -8602;
        }

        return 0;
    }

    @JavascriptInterface
    public void sign(String cmd, String param) {
        String res = setSignParam(cmd, param);
        if (res == null) {
            notifyFail();
            return;
        }
        RSKSWLog.d("certmgr", "sign : " + cmd);
        callFinCertSDK(cmd, res);
    }

    @JavascriptInterface
    public void myDataSign(String param, boolean isNoUI){
        // Builds the parameter the same way as other signs; the reply is recognised in success by
        // the MYDATA_SIGN prefix.
        String res = this.setSignParam(null, param);
        if (res == null) {
            notifyFail();
            return;
        }

        if(isNoUI)
            callFinCertSDK(MYDATA_SIGN_noUI, res);
        else
            callFinCertSDK(MYDATA_SIGN, res);
    }


    @JavascriptInterface
    public String setSignParam(String cmd, String param) {
        String res = null;

        try {
            JSONObject j = new JSONObject(param);
            if(j.has("simpleKeyType")) {
                if(j.has("certSeqNum")) {
                    long certSeqNum = j.getLong("certSeqNum");
                    this.setCertSeqNum(certSeqNum);
                }else if(getCertSeqNum() > 0){
                    j.put("certSeqNum", getCertSeqNum());
                }

                String token = loadSimpleKeyToken(j.getString("simpleKeyType"));
                if(token != null && token.length() > 0)
                    j.put("simpleKeyToken", token);
            }
            RSKSWLog.d("certmgr", "signparam keys : " + j.names());
            res = j.toString();
        } catch (JSONException e) {
            RSKSWLog.printStackTrace(e);
            setError(-8602, null);
        }

        return res;
    }

    /**
     *
     * @param simpleKeyType 생체인증 종류 (한 글자)
     */
    @JavascriptInterface
    public void regSimpleKeyToken(String simpleKeyType){
        //simpleKeyToken 받은 후 호출
        error: {

            // mError is cleared first so that only these checks decide the outcome at the test
            // below. Each check breaks out of the labelled block, so the first missing item
            // (token, a one-character type, a positive sequence number) is the one reported.
            mError = null;
            if (simpleKeyToken == null || simpleKeyToken.length() <= 0) {
                setError(-8002, "필수파라미터(simpleKeyToken)가 설정되지 않았습니다.");
                break error;
            }

            if (simpleKeyType == null || simpleKeyType.length() != 1) {
                setError(-8002, "필수파라미터(type)가 설정되지 않았습니다.");
                break error;
            }

            if (this.getCertSeqNum() <= 0) {
                setError(-8002, "필수파라미터(mCertSeqNum)가 설정되지 않았습니다.");
                break error;
            }
        }

        // Validation errors go to the listener, or to the page's _fail function when there is no
        // listener, and nothing is posted.
        if(mError != null){
            RSKSWLog.d("certmgr", "failFromApp param : " + setErrParam(mError));
            if(mCallback != null)
                mCallback.fail(mError);
            else
                sendWebCallback(setErrParam(mError), false);
            return;
        }

        try {
            // The token is encrypted and saved before REG_SIMPLE_KEY is posted, so a keystore
            // failure stops the request and reports that error.
            saveSimpleKeyToken(this.simpleKeyToken, simpleKeyType);
        } catch (RSKSWException e) {
            setError(e.errorCode, e.getMessage());
            if (mCallback != null)
                mCallback.fail(mError);
            else
                sendWebCallback(setErrParam(mError), false);
            RSKSWLog.printStackTrace(e);
            return;
        }

        // If building the JSON fails, initParam is null and sendCallback posts the command with no
        // parameter.
        String initParam = this.genRegSimpleKeyTokenParam(simpleKeyToken, simpleKeyType);
        RSKSWLog.d("certmgr", "param : " + initParam);

        callFinCertSDK(REG_SIMPLE_KEY, initParam);
    }
    /**
     * Produces {"certSeqNum":n,"simpleKeyToken":t,"simpleKeyType":k} from the current sequence
     * number.
     */
    private String genRegSimpleKeyTokenParam(String simpleKeyToken, String simpleKeyType){

        String param = null;
        try {
            JSONObject j = new JSONObject();
            j.put("certSeqNum", getCertSeqNum());
            j.put("simpleKeyToken", simpleKeyToken);
            j.put("simpleKeyType", simpleKeyType);

            param = j.toString();
        } catch (JSONException e) {
            RSKSWLog.d("error", "간편인증 등록 원문생성 실패 ");
            RSKSWLog.printStackTrace(e);
        }

        return param;
    }

    @JavascriptInterface
    public void getSignerCertFromSignedVal(String signedVal) {
        RSKSWLog.d("certmgr", "in getSignerCertFromSignedVal : " + signedVal);

        // An empty value stores -1100 and reports it only to a listener; with no listener nothing
        // is sent to the page.
        if(signedVal == null || signedVal.length() <= 0){
            mError = new RSKSWFinCertError(-1100, "서명이 없습니다.");
            if(mCallback != null)
                mCallback.fail((RSKSWFinCertError) mError);
            return;
        }

        // Copied to a final local so the anonymous Runnable can capture it.
        final String signedVal2 = signedVal;
        // The JSON is built inside a posted task, and callFinCertSDK posts again, so the page call
        // happens two handler turns later.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {

                    JSONObject j = new JSONObject();
                    j.put("signedVal", signedVal2);
                    RSKSWLog.d("certmgr", "init param" + j.toString());

                    callFinCertSDK(GET_CERT_FROM_SIGN, j.toString());
                } catch (JSONException e) {
                    RSKSWLog.printStackTrace(e);
                }
            }
        });
    }

    @JavascriptInterface
    public void getCertInfo(String cert) {
        try {
            JSONObject j = new JSONObject();
            j.put("certificate", cert);
            callFinCertSDK(GET_CERT_INFO, j.toString());
        } catch (JSONException e) {
            RSKSWLog.d("error", "인증서 정보 요청 원문생성 실패 ");
            RSKSWLog.printStackTrace(e);
        }
    }


    @JavascriptInterface
    public void manage() {
        // A null parameter makes sendCallback emit only the command, as callFinCert("MANAGE").
        callFinCertSDK(MANAGE, null);
    }
    /**
     * Not exposed to JavaScript; the string is sent as the raw second argument, not wrapped in
     * JSON.
     */
    public void manage(String caOrg) {
        callFinCertSDK(MANAGE, caOrg);
    }

    /*
    자동연결 정보를 만들고 암호화된 형태로 저장하는 API
 */
    @JavascriptInterface
    public void makeAutoConnInfo(){
        // Sends an empty object "{}" as the parameter.
        JSONObject param = new JSONObject();
        callFinCertSDK(MAKE_AUTOCONN_INFO, param.toString());
    }

    /*
        자동연결 정보를 설정해주는 API
    */
    @JavascriptInterface
    public void setAutoConnInfo(){
        // Null covers both no saved value and a failed decryption; either case stores -8002 and
        // reports it through notifyFail.
        byte[] autoConnInfo = getAutoConnInfo();
        if (autoConnInfo == null) {
            setError(-8002, "자동연결 정보가 없습니다.");
            notifyFail();
            return;
        }
        setAutoConnInfo(autoConnInfo);
    }
    @JavascriptInterface
    public void setAutoConnInfo(byte[] autoConnInfo){
        try {
            JSONObject param = new JSONObject();
            // Rebuilds the string from the decrypted bytes with the default charset, matching
            // getBytes at encryption time; a JSON error is only logged.
            param.put("autoConnInfo", new String(autoConnInfo));
            callFinCertSDK(SET_AUTOCONN_INFO, param.toString());
        } catch (JSONException e) {
            RSKSWLog.printStackTrace(e);
        }
    }

    /**
     * Appends to the existing results without clearing them, unlike the reply handling in success.
     */
    public void setSignResults(ArrayList<JSONObject> signResArr) {

            for (int i = 0; i < signResArr.size(); i++) {
                RSKSWFinCertSign sign = new RSKSWFinCertSign(signResArr.get(i));
                signResults.add(sign);
            }
    }


    // parsing sign response
    @JavascriptInterface
    public void success(String res) {
        RSKSWLog.d("certmgr", "success res :" + res);
        try {
            // nextValue reveals the top-level type: an array is a mixed-sign reply, an object
            // carries a cmd, and any other value matches neither branch and is ignored.
            Object jsonChecker = new JSONTokener(res).nextValue();
            if (jsonChecker instanceof JSONArray) { //mixedSign
                //{array(CMS)},{array(PKCS1)},{array(CMS)} 이런식으로 mixed_noUI 인 경우 parsing 후 callback
                JSONArray j = new JSONArray(res);
                this.lastCmd = MIXED_SIGN;
                // Old results and any MyData result are dropped so getSign only returns this
                // reply's entries.
                signResults.clear();
                myDataSignResult = null;
                for (int i = 0; i < j.length(); i++) {
                    RSKSWFinCertSign sign = new RSKSWFinCertSign(j.getJSONObject(i));
                    signResults.add(sign);
                }

                // Only the first result decides lastUsedCert; if it carries no certificate, one is
                // requested from its first signed value through GET_CERT_FROM_SIGN.
                if(signResults.size() > 0){
                    RSKSWFinCertSign sign = signResults.get(0);
                    if(sign.getCert() == null){
                        getSignerCertFromSignedVal(sign.getSign(0));
                    }else{
                        lastUsedCert = sign.getCert();
                    }
                }

                if(mCallback != null)
                    mCallback.successSign();
            } else if (jsonChecker instanceof JSONObject) {
                JSONObject j = new JSONObject(res);
                // A reply without cmd throws here and is reported as -8602 through notifyFail.
                String cmd = j.getString("cmd");
                if (cmd.equals(INIT)) {//init
                    if (mCallback != null)
                        mCallback.successInit();
                } else if (cmd.startsWith(CMS) || cmd.startsWith(PKCS1)) {//sign
                    signResults.clear();
                    myDataSignResult = null;
                    RSKSWFinCertSign sign = new RSKSWFinCertSign(j);
                    signResults.add(sign);

                    // For CMS the certificate is fetched asynchronously, so successSign fires
                    // while lastUsedCert still holds the previous value; it updates when the
                    // GET_CERT_FROM_SIGN reply arrives and successGetCertFromSign is called.
                    if (cmd.startsWith(CMS)) { // CMS signType인 경우 signed value에서
                        // signer 인증서 파싱
                        getSignerCertFromSignedVal(sign.signedVals.get(0));
                    } else if (cmd.startsWith(PKCS1)) {
                        lastUsedCert = sign.getCert();
                    }

                    if (mCallback != null)
                        mCallback.successSign();
                } else if (cmd.startsWith(MYDATA_SIGN)) {
                    // 마이데이터 서명 콜백
                    signResults.clear();
                    // The whole reply JSON is kept, and the signer certificate is requested from
                    // the first signedConsent when signedDataList is present.
                    myDataSignResult = res;

                    if(j.has("signedDataList"))
                        getSignerCertFromSignedVal(j.getJSONArray("signedDataList").getJSONObject(0).getString("signedConsent"));

                    if (mCallback != null)
                        mCallback.successMyDataSign();
                } else if (cmd.equals(ISSUE) || cmd.equals(RENEW)) {//issue, renew
                    // Only a positive certSeqNum replaces the current one; this branch notifies no
                    // listener, and the token it stores is what regSimpleKeyToken later saves.
                    lastUsedCert = j.isNull("certificate") ? null : j.getString("certificate");

                    long certSeqNum = 0;
                    if (!j.isNull("certSeqNum"))
                        certSeqNum = j.getLong("certSeqNum");
                    //signresp에서도 넣어줌
                    if (certSeqNum > 0)
                        setCertSeqNum(certSeqNum);

                    RSKSWLog.d("certmgr", "sign certSeqNum : " + this.getCertSeqNum());

                    if (j.has("simpleKeyToken") && !j.isNull("simpleKeyToken")){
                        this.simpleKeyToken = j.getString("simpleKeyToken");
                        RSKSWLog.d("certmgr", "cmp simpleKeyToken received");
                    }
                } else if (cmd.equals(GET_CERT_FROM_SIGN)) {// get cert info
                    // from sign

                    lastUsedCert = j.isNull("certificate") ? null : j.getString("certificate");
                    if (mCallback != null)
                        mCallback.successGetCertFromSign();
                } else if (cmd.equals(GET_CERT_INFO)) { // get cert info from
                    // cert
                    setCertInfo(j);
                } else if (cmd.equals(REG_SIMPLE_KEY)) {
                    if (mCallback != null)
                        mCallback.successRegSimpleKeyToken();
                }else if (cmd.equals(MAKE_AUTOCONN_INFO)) {
                    //자동연결 정보를 만들고 암호화해서 저장
                    byte[] iv = new byte[16];

                    // Encryption must run first because the IV that gets stored is read afterwards
                    // from RSKSWKeystore.ivParam, not from the local array.
                    byte[] encrypted = mKeystore.encrypt(AUTO_CONN_INFO, iv, j.getString("autoConnInfo").getBytes());
                    String encryptedIv = RSKSWUtils.encode(RSKSWKeystore.ivParam.getIV(), Base64.NO_WRAP);
                    String encString = RSKSWUtils.encode(encrypted, Base64.NO_WRAP);
                    // The "IV|cipher" layout saved here is what getAutoConnInfo splits.
                    RSKSWUtils.saveToSharedPreferences(AUTO_CONN_INFO, encryptedIv + "|" + encString, mContext);
                    if (mCallback != null)
                        mCallback.successMakeAutoConnInfo();
                }else if (cmd.equals(SET_AUTOCONN_INFO)) {
                    //자동연결 정보 설정
                    needAutoConnInfo = j.getBoolean("needAutoConnInfo");
                    apiTranId = j.getString("apiTranId");

                    if (mCallback != null)
                        mCallback.successSetAutoConnInfo();
                }
            }
        } catch (JSONException e) {
            RSKSWLog.printStackTrace(e);
            setError(-8602, null);
            notifyFail();
        } catch (RSKSWException e) {
            RSKSWLog.printStackTrace(e);
            setError(e.errorCode, e.getMessage());
            notifyFail();
        }
    }

    /**
     * @param res 에러 정보 json
     */
    @JavascriptInterface
    public void fail(String res) {
        RSKSWLog.d("certmgr", "fail res : " + res);
        // The error JSON becomes an RSKSWFinCertError; it goes only to a listener, and no page
        // callback is sent.
        mError = new RSKSWFinCertError(res);
        if (mCallback != null)
            mCallback.fail((RSKSWFinCertError) mError);
    }

    void callFinCertSDK(final String cmd, final String param) {
        this.sendCallback(this.mFinCertSDKCall, cmd, param);
    }

    /**
     * With the default name, a failure becomes callFinCert_fail(...) and a success becomes
     * callFinCert_success(...).
     */
    void sendWebCallback(final String res, final boolean success) {
        this.sendCallback(this.mFinCertSDKCall + (success ? "_success" : "_fail"), null, res);
    }
    void sendCallback(final String callback, final String cmd, final String param){

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Without a command the parameter is the only argument; String.valueOf turns a
                // null parameter into the text "null" before quoting.
                if (cmd == null) {
                    RSKSWLog.d("FINCERT", callback + "('" + param + "')");

                    mWebView.evaluateJavascript(callback + "(" + JSONObject.quote(String.valueOf(param)) + ")", null);
                } else if(param != null){
                    RSKSWLog.d("FINCERT", callback + "& cmd : " + cmd);
                    RSKSWLog.d("FINCERT", callback + "& cmd : " + cmd);

                    // JSONObject.quote escapes quotes and backslashes, so the JSON reaches the
                    // page as a JavaScript string literal that the page must parse itself.
                    mWebView.evaluateJavascript(callback + "(" + JSONObject.quote(cmd) + ", " + JSONObject.quote(param) + ")", null);
                } else {
                    mWebView.evaluateJavascript(callback + "(" + JSONObject.quote(cmd) + ")", null);
                }
            }
        });
    }


    /**
     * A missing certSeqNum is stored as 0; because of ternary numeric promotion the value is a
     * boxed Long even then. If a field read throws, the map keeps the entries made so far and the
     * listener is not notified.
     */
    private void setCertInfo(JSONObject j) {
        mCertInfo = new HashMap<String, Object>();
        mCertInfo.put("allCertInfo", j);
        try {
            mCertInfo.put("certSeqNum", j.isNull("certSeqNum") ? 0 : j.getLong("certSeqNum"));
            mCertInfo.put("certSubjectDn", j.isNull("certSubjectDn") ? null : j.getString("certSubjectDn"));
            mCertInfo.put("notBeforeDtm", j.isNull("notBeforeDtm") ? null : j.getString("notBeforeDtm"));
            mCertInfo.put("notAfterDtm", j.isNull("notAfterDtm") ? null : j.getString("notAfterDtm"));
            mCertInfo.put("policyOid", j.isNull("policyOid") ? null : j.getString("policyOid"));
            if (mCallback != null)
                mCallback.successGetCertInfo();
        } catch (JSONException e) {
            RSKSWLog.printStackTrace(e);
        }
    }

    /**
     * Converts an error into the JSON text sent to the page's _fail function.
     */
    private String setErrParam(RSKSWException e) {
        if (e instanceof RSKSWFinCertError)
            return ((RSKSWFinCertError) e).error2json();

        return e.error2json();
    }

    /**
     * @param i
     * @return 서명할때 여러번 시도해서 sign을 여러개 받은 경우 몇번째 값인지 정해준다
     *         signedVal/hashedVal 배열에서 몇번째 데이터인지...
     */
    public RSKSWFinCertSign getSign(int i) {
        // Out-of-range or negative indexes return null instead of throwing.
        if(signResults != null && signResults.size() > i && i >= 0)
            return signResults.get(i);
        return null;
    }
    /**
     * @brief 마이데이터 서명값
     * @return myDataSignResult
     */
    public String getMyDataSignResult() {
        return myDataSignResult;
    }

    public RSKSWException getError(){
        return mError;
    }
    public String getLastUsedCert() {
        return this.lastUsedCert;
    }

    public String getCaOrg() {
        return caOrg;
    }


    @JavascriptInterface
    public long getCertSeqNum() {
        // In last-used mode the preference value is returned and mCertSeqNum is ignored; numbers
        // set earlier in default mode are not seen there.
        long seqNum = mCertSeqNum;
        if(this.saveCertSeqNumMode != USE_CERT_MODE_LAST_USED)
            RSKSWLog.d("certmgr", "getCertSeqNum:"+seqNum);
        else
            seqNum = RSKSWUtils.loadLongFromSharedPreferences("LAST_USED_CERT_SERIAL", mContext);
        return seqNum;
    }

    @JavascriptInterface
    public void setCertSeqNum(long mVID) {
        RSKSWLog.d("certmgr", "setCertSeqNum:" + mVID);
        // The preference is written only in last-used mode, while the in-memory value is always
        // updated.
        if(this.saveCertSeqNumMode == USE_CERT_MODE_LAST_USED)
            RSKSWUtils.saveLongToSharedPreferences("LAST_USED_CERT_SERIAL", mVID, mContext);
        mCertSeqNum = mVID;
    }


    public void setSimpleKeyToken(String simpleKeyToken) {
        this.simpleKeyToken = simpleKeyToken;
    }


    /**
     * @return 인증서 정보 조회후 사용할 수 있는 정보 map
     *
     * <br>
     * certSeqNum, certSubjectDn, notBeforeDtm, notAfterDtm, policyOid
     * <p/>
     * allCertInfo - json 그대로
     */
    public Map<String, Object> getCertInfo(){
        return mCertInfo;
    }
    private void saveSimpleKeyToken(String simpleKeyToken, String keyType) throws RSKSWException {
        RSKSWLog.d("certmgr", "save token");
        //간편등록 토큰 암호화 후 sharedpreference 저장
        byte[] encrypted = mKeystore.encryptRSA(TOKEN_ID_PRE + getCertSeqNum() + "_" + keyType, simpleKeyToken.getBytes());

        if(encrypted == null)
            throw new RSKSWFinCertError(-2100, "지문 등록 실패 - 암호화 실패");

        if(getCertSeqNum() <= 0)
            throw new RSKSWFinCertError(-2100, "지문 등록 실패 - 시리얼이 잘못됨");

        String sCrypt = RSKSWUtils.encode(encrypted, Base64.NO_WRAP);
        RSKSWUtils.saveToSharedPreferences(TOKEN_ID_PRE + getCertSeqNum() + "_" + keyType, sCrypt, mContext);
    }

    private String loadSimpleKeyToken(final String keyType) {

        //간편등록 토큰 sharedpreference load후 복호화
        String sCrypt = RSKSWUtils.loadFromSharedPreferences(TOKEN_ID_PRE + getCertSeqNum() + "_" + keyType, mContext);
        // Falls back to the key without a type suffix, but decryption below still uses the alias
        // with the type.
        if (sCrypt == null)
            sCrypt = RSKSWUtils.loadFromSharedPreferences(TOKEN_ID_PRE + getCertSeqNum(), mContext);
        RSKSWLog.d("certmgr", "load sCrypt : " +sCrypt);

        byte[] decrypted = null;
        byte[] encrypted = null;
        try {
            encrypted = RSKSWUtils.decode(sCrypt, Base64.NO_WRAP);
            decrypted = mKeystore.decryptRSA(TOKEN_ID_PRE + getCertSeqNum() + "_" + keyType, encrypted);
        } catch (RSKSWException e) {
            RSKSWLog.printStackTrace(e);
        }

        // Null is returned when decryption yields nothing or throws, so callers simply omit
        // simpleKeyToken.
        if(decrypted == null)
            return null;

        String simpleKeyToken = new String(decrypted);
        RSKSWLog.d("certmgr", "load token");
        return simpleKeyToken;
    }


    @JavascriptInterface
    public byte[] getAutoConnInfo() {
        //저장된 자동연결 정보를 sharedpreference에서 불러와 복호화
        String saved = RSKSWUtils.loadFromSharedPreferences(AUTO_CONN_INFO, mContext);
        if (saved == null)
            return null;
        // The value is split on a literal "|", escaped because split takes a regex; index 1 exists
        // only when the stored value contains the separator.
        String encryptedIv = saved.split("\\|")[0];
        String encryptedEnc = saved.split("\\|")[1];

        byte[] dec = null;
        try {
            byte[] encryptedIvBytes = RSKSWUtils.decode(encryptedIv, Base64.NO_WRAP);
            byte[] encryptedEncBytes = RSKSWUtils.decode(encryptedEnc, Base64.NO_WRAP);
            dec = mKeystore.decrypt(AUTO_CONN_INFO, encryptedIvBytes, encryptedEncBytes);
        } catch (RSKSWException e) {
            RSKSWLog.printStackTrace(e);
        }
        return dec;
    }


    /**
     * Overwrites any earlier error; reporting is left to the caller.
     */
    void setError(int errCode, String errMsg){
        mError = new RSKSWException(errCode, errMsg);
    }

    /**
     * Reports whatever mError currently holds, so setError must come first.
     */
    private void notifyFail() {
        if (mCallback != null)
            mCallback.fail(mError);
        else
            sendWebCallback(setErrParam(mError), false);
    }

    /**
     * Non-static so the constructor can call the manager's setters; building one from a reply
     * changes the manager's sequence number and token.
     */
    public class RSKSWFinCertSign {
        String rValue; // optional
        String simpleKeyToken; // optional
        String hashAlg; // optional
        String cert; // optional

        ArrayList<String> signedVals; // 전자서명 signed-values // 필수
        ArrayList<String> hashedVals; // optional

        public RSKSWFinCertSign(JSONObject j) {
            try {
                // A positive certSeqNum in a sign reply becomes the current number, as issue and
                // renew replies do.
                long certSeqNum = j.isNull("certSeqNum") ? 0 : j.getLong("certSeqNum");
                //signresp에서도 넣어줌
                if (certSeqNum > 0)
                    setCertSeqNum(certSeqNum);

                RSKSWLog.d("certmgr", "sign certSeqNum : " + getCertSeqNum());

                signedVals = new ArrayList<String>();

                // signedVals is required: if it is missing, the JSONException is caught, and the
                // token, rValue, hashes, algorithm and certificate stay null.
                JSONArray jarr = j.getJSONArray("signedVals");
                for(int i=0; i < jarr.length() ; i++){
                    signedVals.add(jarr.get(i).toString());
                }

                this.simpleKeyToken = j.isNull("simpleKeyToken") ? null : j.getString("simpleKeyToken");
                // Copies the reply's token into the manager, so a reply without one sets the
                // manager's simpleKeyToken to null.
                setSimpleKeyToken(this.simpleKeyToken);
                this.rValue = j.isNull("rValue") ? null : j.getString("rValue");


                this.hashedVals = new ArrayList<String>();
                // An absent hashedVals leaves an empty list rather than null.
                jarr = j.isNull("hashedVals") ? null : j.getJSONArray("hashedVals");
                if(jarr != null){
                    for(int i=0; i < jarr.length() ; i++){
                        hashedVals.add(jarr.get(i).toString());
                    }
                }

                this.hashAlg = j.isNull("hashAlg") ? null : j.getString("hashAlg");
                this.cert = j.isNull("certificate") ? null : j.getString("certificate");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * @param i
         * @return signedVal의 몇번째 값인지 정해준다
         *         signedVal 배열에서 i번째 데이터리턴
         */
        public String getSign(int i) {
            // Out-of-range or negative indexes return null instead of throwing.
            if(signedVals != null && signedVals.size() > i && i >= 0)
                return signedVals.get(i);
            return null;
        }
        /**
         * @brief 서명에 사용한 해시값
         * @param i
         * @return hashedVals의 몇번째 값인지 정해준다
         *         hashedVals 배열에서 i번째 데이터를 리턴
         */
        public String getHash(int i) {
            if(hashedVals != null && hashedVals.size() > i && i >= 0)
                return hashedVals.get(i);
            return null;
        }
        /**
         * @brief 해시 알고리즘 리턴
         * @return hashAlg
         */
        public String getHashAlgorithm() {
            return hashAlg;
        }

        /**
         * @brief 옵션으로 요청한 simpleSign 전자서명 생성시 rValue정보 설정
         * @return rValue
         */
        public String getrValue(){
            return rValue;
        }
        public String getCert(){ return cert;}
    }
}
