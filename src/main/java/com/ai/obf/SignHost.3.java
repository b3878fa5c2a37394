package com.ai.obf;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import com.zenvatra.saib.api.AIBEvents;
import com.zenvatra.saib.api.AIBException;
import com.zenvatra.saib.api.AIBMultiEvents;
import com.zenvatra.saib.api.AIBScrapping;
import com.zenvatra.saib.api.SmartAIBSDK;
import java.util.ArrayList;
import java.util.HashMap;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.base.app.WBApplication;
import kr.co.bratavex.omb.data.AppScrapingData;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.data.bridge.SMSReceiveData;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.nftf.docu.GalleryResultActivity;
import kr.co.bratavex.omb.view.cert.certlist.CertListActivity;
import kr.co.bratavex.omb.webkit.CustomWebView;

import m.client.push.library.PushManager;
import m.client.push.library.utils.PushUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignHost {

    public static int NO_INDEX = -1;

    public static String CODE_FIVE = "5";

    public CustomWebView webView;

    private String tag = getClass().getSimpleName();

    private String callbackName3 = "";

    private String bankCodeValue = "";

    private HashMap<String, String> callbackMap = new HashMap<String, String>();

    public ActivityResultListener activityResultListener = new ActivityResultHandler(this);

    public StringCallback4 bridgeListener = new BridgeCallbackHandler(this);

    public Runnable delayedRunnable = new PermissionCheckRunnable(this);

    private String lastCallbackValue = "";

    private AppScrapingData scrapingData = null;

    private String callbackName = "";

    public AIBEvents aibEvents = new AibEventHandler(this);

    private String pendingCallbackName = null;

    private String callbackName2 = null;

    private AIBMultiEvents multiEvents = null;

    @JavascriptInterface
    public void doNScrapingHomeTaxHealth(String callback, String jsonParam) {

        AppLog.logWarning(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));

        try {
            JSONObject tmpObj = new JSONObject(jsonParam);

            String secKey = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String departmentCode = tmpObj.getString(FakeFinderData.restoreText(""));
            String homeTaxModule = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String juminNo = tmpObj.getString(FakeFinderData.restoreText(""));
            String userGubun = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String regGubun = tmpObj.getString(FakeFinderData.restoreText(""));
            String telNumber = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String hpNumber = tmpObj.getString(FakeFinderData.restoreText(""));
            String email = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String issueType = tmpObj.getString(FakeFinderData.restoreText(""));
            String purposeCode = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String sendName = tmpObj.getString(FakeFinderData.restoreText(""));
            String juminYn = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String reqAddrYn = tmpObj.getString(FakeFinderData.restoreText(""));
            String acptGubun = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String issueCount = tmpObj.getString(FakeFinderData.restoreText(""));
            String startDate = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String endDate = tmpObj.getString(FakeFinderData.restoreText(""));
            String seedEncKey = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String healthJuminNo = tmpObj.getString(FakeFinderData.restoreText(""));
            String healthStartDate = tmpObj.getString(HoldLoanAccList.decodeString(""));
            String healthEndDate = tmpObj.getString(FakeFinderData.restoreText(""));
            String scrapingUrl = tmpObj.getString(HoldLoanAccList.decodeString(""));

            Intent intent = new Intent(webView.getContext(), CertListActivity.class);

            intent.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
            intent.putExtra("PURPOSE", 16419);
            intent.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
            intent.putExtra("CALLBACK", callback);

            intent.putExtra("PARAM_SCRAPING_SECKEY", secKey);
            intent.putExtra("PARAM_SCRAPING_DEPARTMENTCODE", departmentCode);
            intent.putExtra("PARAM_SCRAPING_MODULE_HOMETAX", homeTaxModule);

            intent.putExtra("PARAM_SCRAPING_USERGUBUN", userGubun);
            intent.putExtra("PARAM_SCRAPING_REGGUBUN", regGubun);
            intent.putExtra("PARAM_SCRAPING_ISSUETYPE", issueType);

            intent.putExtra("PARAM_SCRAPING_PURPOSTCD", purposeCode);
            intent.putExtra("PARAM_SCRAPING_SENDNM", sendName);
            intent.putExtra("PARAM_SCRAPING_JUMINYN", juminYn);
            intent.putExtra("PARAM_SCRAPING_REQADDRYN", reqAddrYn);
            intent.putExtra("PARAM_SCRAPING_ACPTGUBUN", acptGubun);
            intent.putExtra("PARAM_SCRAPING_ISSUECOUNT", issueCount);
            intent.putExtra("PARAM_SCRAPING_STARTDATE", startDate);
            intent.putExtra("PARAM_SCRAPING_ENDDATE", endDate);

            intent.putExtra("PARAM_SCRAPING_JUMINNO", juminNo);
            intent.putExtra("PARAM_SCRAPING_REGNUMBER", juminNo);
            intent.putExtra("PARAM_SCRAPING_TELNUMBER", telNumber);

            intent.putExtra("PARAM_SCRAPING_HPNUMBER", hpNumber);
            intent.putExtra("PARAM_SCRAPING_EMAIL", email);

            intent.putExtra("PARAM_SCRAPING_MODULE_HEALTH", FakeFinderData.restoreText(""));
            intent.putExtra("PARAM_SCRAPING_USER", HoldLoanAccList.decodeString(""));
            intent.putExtra("PARAM_SCRAPING_SEEDENCKEY", seedEncKey);
            intent.putExtra("PARAM_SCRAPING_JUMINNO", healthJuminNo);
            intent.putExtra("PARAM_SCRAPING_STARTDATE", healthStartDate);
            intent.putExtra("PARAM_SCRAPING_ENDDATE", healthEndDate);
            intent.putExtra("PARAM_SCRAPING_SECKEY", secKey);

            intent.putExtra("PARAM_SCRAPING_URL", scrapingUrl);
            intent.putExtra("PARAM_SCRAPING_MULTI", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            setCallback(String.valueOf(4146), callback);

            if (webView.getContext() instanceof BaseActivity) {
                BaseActivity act = (BaseActivity) webView.getContext();
                act.startActivityForResult(intent, 4146
                        , activityResultListener
                        , true);
            }
        } catch (JSONException e) {
            AppLog.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        }

    }

    public void checkUserStatus(StringCallback4 listener, String errorMsg) {
        AppLog.logWarning(tag, HoldLoanAccList.decodeString(""));

        if (LoginResponse.getInstance().getMsg() != null && LoginResponse.getInstance().getMsg().getBody() != null) {
            LoginResponse.Msg.Body.ResDataPart data = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART();

            if (data != null) {
                if ("".equalsIgnoreCase(data.getIbmtJoinYn())) {
                    data.getIbmtJoinUrl();
                    DialogHelper.showAlert(webView.getContext(), FakeFinderData.restoreText(""), (which, dialog) -> {
                        dialog.dismiss();
                        ((BaseActivity) webView.getContext()).startWebActivity(4117, 16433);
                    }, false);
                    AppConfig2.pendingAction = "";
                } else if ("".equalsIgnoreCase(data.getUserCertYn()) && "".equalsIgnoreCase(data.getUserCertAble())) {
                    ((BaseActivity) webView.getContext()).startWebActivity(4116, 16386);
                    AppConfig2.pendingAction = "";
                } else if ("".equalsIgnoreCase(data.getUserPnoSetYn()) && ("".equalsIgnoreCase(data.getUserPnoAltrPrsOverYn()) || "".equalsIgnoreCase(data.getUserPnoAltrPrsOverYn()))) {
                    ((BaseActivity) webView.getContext()).startWebActivity(4116, 16434);
                    AppConfig2.pendingAction = "";
                } else if ("".equalsIgnoreCase(data.getCddCheckYn())) {
                    ((BaseActivity) webView.getContext()).startWebActivity(4129, 16421);
                    AppConfig2.pendingAction = "";
                } else {
                    if(listener != null) {
                        listener.onError(errorMsg);
                    }
                }
            }
        }

    }

    // Remembers the JavaScript callback registered for a request key
    private void setCallback(String key1, String key2) {
        callbackMap.put(key1, key2);
    }

    @JavascriptInterface
    public void doNCallMultiScraping(String callback, String seedEncKey, String juminNo, String startDate, String endDate, String bankCode, String secKey, String scrapingUrl) {
        Intent intent = new Intent(webView.getContext(), CertListActivity.class);

        intent.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        intent.putExtra("PURPOSE", 16419);
        intent.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
        intent.putExtra("CALLBACK", callback);

        intent.putExtra("PARAM_SCRAPING_SEEDENCKEY", seedEncKey);
        intent.putExtra("PARAM_SCRAPING_STARTDATE", startDate);
        intent.putExtra("PARAM_SCRAPING_ENDDATE", endDate);

        intent.putExtra("PARAM_SCRAPING_BANKCODE", bankCode);
        intent.putExtra("PARAM_SCRAPING_SECKEY", secKey);
        intent.putExtra("PARAM_SCRAPING_URL", scrapingUrl);

        intent.putExtra("PARAM_SCRAPING_JUMINNO", juminNo);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        setCallback(String.valueOf(4135), callback);
        setCallback("CALLBACK", callback);

        if (this.webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) this.webView.getContext()).startActivityForResult(intent, 4135, this.activityResultListener, true);
        }

    }

    @JavascriptInterface
    public void doNScrapingHomeTax2(String callback, String secKey, String departmentCode, String homeTaxModule, String juminNo, String userGubun, String regGubun, String telNumber, String hpNumber, String email, String issueType, String purposeCode, String sendName, String juminYn, String reqAddrYn, String acptGubun, String issueCount, String startDate, String endDate, String subjectDn, String extraParam) {
        Intent intent = new Intent();

        intent.putExtra(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
        intent.putExtra("PURPOSE", 16419);
        intent.putExtra("TITLE", this.webView.getContext().getString(R.string.common_title));
        intent.putExtra("CALLBACK", callback);

        intent.putExtra("PARAM_SCRAPING_SECKEY", secKey);
        intent.putExtra("PARAM_SCRAPING_DEPARTMENTCODE", departmentCode);
        intent.putExtra("PARAM_SCRAPING_MODULE_HOMETAX", homeTaxModule);

        intent.putExtra("PARAM_SCRAPING_USERGUBUN", userGubun);
        intent.putExtra("PARAM_SCRAPING_REGGUBUN", regGubun);
        intent.putExtra("PARAM_SCRAPING_ISSUETYPE", issueType);

        intent.putExtra("PARAM_SCRAPING_PURPOSTCD", purposeCode);
        intent.putExtra("PARAM_SCRAPING_SENDNM", sendName);
        intent.putExtra("PARAM_SCRAPING_JUMINYN", juminYn);
        intent.putExtra("PARAM_SCRAPING_REQADDRYN", reqAddrYn);
        intent.putExtra("PARAM_SCRAPING_ACPTGUBUN", acptGubun);

        intent.putExtra("PARAM_SCRAPING_ISSUECOUNT", issueCount);
        intent.putExtra("PARAM_SCRAPING_STARTDATE", startDate);
        intent.putExtra("PARAM_SCRAPING_ENDDATE", endDate);

        intent.putExtra("PARAM_SCRAPING_JUMINNO", juminNo);
        intent.putExtra("PARAM_SCRAPING_REGNUMBER", juminNo);
        intent.putExtra("PARAM_SCRAPING_TELNUMBER", telNumber);

        intent.putExtra("PARAM_SCRAPING_HPNUMBER", hpNumber);
        intent.putExtra("PARAM_SCRAPING_EMAIL", email);
        intent.putExtra("PARAM_SCRAPING_SUBJECTDN", subjectDn);

        intent.putExtra("PARAM_SCRAPING_CERTDIRECTORY", this.callbackName3);

        intent.putExtra(HoldLoanAccList.decodeString(""), extraParam);
        intent.putExtra("PARAM_MTRANSKEY_KEY",Base64.decode(secKey, Base64.NO_PADDING | Base64.NO_WRAP));

        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if(scrapingData != null){
            scrapingData = null;
        }
        scrapingData = new AppScrapingData();
        scrapingData.mMaxCount = intent.getStringExtra("PARAM_SCRAPING_MODULE_HOMETAX").split(FakeFinderData.restoreText("")).length;
        scrapingData.mArrayStrData = new String[scrapingData.mMaxCount];
        scrapingData.mCount = 0;
        scrapingData.mIntentData = intent;

        runScraping(scrapingData.mIntentData);
    }

    private void registerPush() {
        JSONObject pushJson = new JSONObject();

        try {
            if (LoginResponse.getInstance().getMsg() != null
                    && LoginResponse.getInstance().getMsg().getBody() != null
                    && LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
                AppConfig2.custNo = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getCustNo();
                AppConfig2.custName = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getCustNm();
                pushJson.put(FakeFinderData.restoreText(""), AppConfig2.custNo);
                pushJson.put(HoldLoanAccList.decodeString(""), AppConfig2.custName);
            }
        } catch (JSONException e) {
            AppLog.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        }

        AppLog.logTrace(FakeFinderData.restoreText(""));
        if (PushUtils.checkNetwork(this.webView.getContext())) {
            AppLog.logTrace(HoldLoanAccList.decodeString(""));
            (new Handler(Looper.getMainLooper())).post(() -> {
                AppLog.logTrace(HoldLoanAccList.decodeString("") + AppConfig2.custNo + FakeFinderData.restoreText("") + AppConfig2.custName);
                PushManager.getInstance().registerServiceAndUser(WBApplication.getInstance().getApplicationContext(), pushJson);
            });
        } else {
            AppLog.logDebug(tag, FakeFinderData.restoreText(""));
        }
    }


    @JavascriptInterface
    public void doNSMSReceive(String name, String value) {
        SMSReceiveData.getInstance().setValue(name, value);
        (new Handler(Looper.getMainLooper())).post(new SmsReceiveTask(this));

    }

    @JavascriptInterface
    public void doNPushUserInsert(String userId, String userName, String userData, String pushAgreement) {
        AppLog.logTrace(FakeFinderData.restoreText("") + userId);
        updatePushAgreement(pushAgreement);
    }

    @JavascriptInterface
    public void startScrappingJson(Intent bundle) {
        try {
            AppConfig2.setStatus(HoldLoanAccList.decodeString(""));

            try {
                this.callbackName = bundle.getStringExtra("CALLBACK");
            } catch (NullPointerException itemId) {
                AppLog.logInfo(FakeFinderData.restoreText(""));
            }

            String scrappingData = bundle.getStringExtra("PARAM_SCRAPING_JSON_STRING");
            String scrappingItems = bundle.getStringExtra("PARAM_SCRAPING_ENCITEM");
            this.pendingCallbackName = bundle.getStringExtra("PARAM_SCRAPING_TARGET_CHANNEL");
            this.callbackName2 = bundle.getStringExtra("PARAM_SCRAPING_TARGET_URL");
            String bankCodeValue = bundle.getStringExtra(HoldLoanAccList.decodeString(""));
            String certSubjectDn = bundle.getStringExtra("PARAM_SCRAPING_SUBJECTDN");
            String mCertDirectory = bundle.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY");
            String mTransKey = bundle.getStringExtra("PARAM_SCRAPING_SEEDENCKEY");
            JSONArray scrappingArr = new JSONObject(scrappingItems).getJSONArray(FakeFinderData.restoreText(""));
            JSONArray paramJsonArray = new JSONArray(scrappingData);
            ArrayList<AIBScrapping> checkParamArray = new ArrayList<>();

            for (int paramObject = 0; paramObject < paramJsonArray.length(); ++paramObject) {
                new JSONObject();
                JSONObject jsonObject = paramJsonArray.getJSONObject(paramObject);

                for (int i = 0; i < scrappingArr.length(); ++i) {
                    jsonObject = UrlEncoder.replaceValue(this.webView.getContext(), jsonObject, scrappingArr.get(i).toString());
                }

                boolean hasSubjectDn = UrlEncoder.hasKey(jsonObject, ScrapingKeys.SUBJECT_DN);

                if (hasSubjectDn) {
                    jsonObject = UrlEncoder.putValue(jsonObject, ScrapingKeys.SUBJECT_DN, certSubjectDn);
                    jsonObject = UrlEncoder.putValue(jsonObject, ScrapingKeys.CERT_PWD, bankCodeValue);
                }

                JSONObject jsonItem = UrlEncoder.replaceValue(this.webView.getContext(), jsonObject, mTransKey);
                AIBScrapping scrapping = new AIBScrapping(this.webView.getContext(), jsonItem);

                if (hasSubjectDn) {
                    scrapping.setPid(paramObject);
                    scrapping.put(ScrapingKeys.CERT_DIR, mCertDirectory);
                    byte[] keyBuffer = bundle.getByteArrayExtra("PARAM_MTRANSKEY_KEY");
                    scrapping.putEnc("CERTPWD", bankCodeValue, SmartAIBSDK.KW_MTRANSKEY_CIPHER_DATA_EX, new byte[][]{keyBuffer});
                }

                checkParamArray.add(scrapping);
            }

            this.multiEvents = new AibMultiEventHandler(this);
            SmartAIBSDK.runMulti(checkParamArray, this.multiEvents, 120000);
        } catch (NullPointerException | JSONException | AIBException e) {
            AppLog.logWarning(HoldLoanAccList.decodeString(""), e.toString());
            ((BaseActivity) this.webView.getContext()).closeProgressDialog();
        } catch (Exception e) {
            AppLog.logWarning(FakeFinderData.restoreText(""), e.toString());
            ((BaseActivity) this.webView.getContext()).closeProgressDialog();
        }

    }

    public void openGallery(boolean delay) {

        SignHost.NO_INDEX = 2014;

        if (delay) {
            MainHandler.postDelayed(this.delayedRunnable, 100L);
            return;
        }

        // 갤러리 권한 확인
        HashMap<String, String> pref = UrlEncoder.loadPrefMap(this.webView.getContext(), "img_permission_pref_popup_data");

        if (!FakeFinderData.restoreText("").equals(pref.get(HoldLoanAccList.decodeString("")))) {
            showDialog(this.webView.getContext().getString(R.string.popup_dialog_permission_content_gallery), SignHost.NO_INDEX);
            return;
        }

        Intent intent = new Intent(this.webView.getContext(), GalleryResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if (this.webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) this.webView.getContext()).startActivityForResult(intent, 4180, activityResultListener);
        }

    }
}
