package com.ai.obf;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import com.zenvatra.saib.api.AIBEvents;
import com.zenvatra.saib.api.AIBException;
import com.zenvatra.saib.api.AIBScrapping;
import com.zenvatra.saib.api.SmartAIBSDK;
import com.zenvatra.security.main.Crypto;
import java.io.UnsupportedEncodingException;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.AppGlobalData;
import kr.co.bratavex.omb.data.AppMultiScrapingData;
import kr.co.bratavex.omb.data.AppScrapingData;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.view.cert.certlist.CertListActivity;
import kr.co.bratavex.omb.webkit.CustomWebView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Javascript Interface for Web View Host
 */
@SuppressWarnings("unused")
public class SignHost {
    /**
     * Points to current web view instance
     */
    public CustomWebView webView;

    public static String CODE_FIVE = "5";

    private String bankCodeValue = "";

    /**
     * Handles the native activity result
     */
    public ActivityResultListener activityResultListener = new ActivityResultHandler(this);

    public CallbackHandler bridgeListener = new JsCallHandler(this);
    private String lastCallbackValue = "";

    private AppScrapingData scrapingData = null;
    private String callbackName = "";
    private boolean busy2 = false;
    private int currentStep = -1;
    private boolean certSelected = false;
    private boolean busy = false;
    private String extraData = "";

    /**
     * For health web site scrapping settings
     */
    public AIBEvents healthEvents = new ScrapingResultListener2(this);

    /**
     * For hometax web site scrapping settings
     */
    public AIBEvents homeTaxEvents = new ScrapingResultCallback(this);
    public AIBEvents aibEvents = new AibEventHandler(this);
    private String resultData = null;

    /**
     * Starts the health and hometax scrapping described by the intent extras
     *
     * @param intent Scrapping data
     */
    public void runScrapping(Intent intent) {
        try {
            busy2 = intent.getBooleanExtra("PARAM_SCRAPING_MULTI", false);
            try {
                callbackName = intent.getStringExtra("CALLBACK");
            } catch (RuntimeException e) {
                AppLogger.logWarning(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
            }

            BaseActivity baseActivity = (BaseActivity) webView.getContext();
            baseActivity.showProgressDialog();

            AIBScrapping scrapping;
            JSONObject jsonObject;

            if (currentStep == 0) {
                String healthModule = intent.getStringExtra("PARAM_SCRAPING_MODULE_HEALTH");
                jsonObject = new JSONObject();

                String scrappingPassword = intent.getStringExtra(HoldLoanAccList.decodeString(""));

                jsonObject.put("ORG", "62");
                jsonObject.put("CERTKEY", "");
                jsonObject.put("MODULE", healthModule);
                jsonObject.put("FCODE", "");
                jsonObject.put("INXECURE", "");
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_STARTDATE"));
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_ENDDATE"));
                String secPwd = intent.getStringExtra("PARAM_SCRAPING_SEEDENCKEY");

                String resJumin = intent.getStringExtra("PARAM_SCRAPING_JUMINNO");
                byte[] bRetJumin = Crypto.encryptBytes(resJumin, secPwd, FakeFinderData.restoreText(""));
                String juminEnc = new String(bRetJumin, HoldLoanAccList.decodeString(""));

                scrapping = new AIBScrapping(webView.getContext(), jsonObject,
                        healthEvents);

                scrapping.put("CERTNAME", intent.getStringExtra("PARAM_SCRAPING_SUBJECTDN"));
                scrapping.put("CERTDIRECTORY", intent.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY"));

                scrapping.putEnc("JUMIN", juminEnc, SmartAIBSDK.KW_SEED128, new byte[][] {secPwd.getBytes()});
                scrapping.putEnc("CERTPWD", scrappingPassword, SmartAIBSDK.KW_MTRANSKEY_CIPHER_DATA_EX,
                        new byte[][] {intent.getByteArrayExtra("PARAM_MTRANSKEY_KEY")});

                SmartAIBSDK.run(scrapping);
            }

            // The hometax scrapping follows in every case
            String[] modules = intent.getStringExtra("PARAM_SCRAPING_MODULE_HOMETAX").split(FakeFinderData.restoreText(""));
            jsonObject = new JSONObject();
            String module = modules[scrapingData.mCount];

            if (module.equals("1")) {
                jsonObject.put("ORG", HoldLoanAccList.decodeString(""));
                jsonObject.put("CERTKEY", "");
                jsonObject.put("MODULE", modules[scrapingData.mCount]);
                jsonObject.put("FCODE", FakeFinderData.restoreText(""));
                jsonObject.put(HoldLoanAccList.decodeString(""), "0");
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_USERGUBUN"));
                jsonObject.put("CERTNAME", intent.getStringExtra("PARAM_SCRAPING_SUBJECTDN"));
                jsonObject.put("CERTDIRECTORY", intent.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY"));
                jsonObject.put(HoldLoanAccList.decodeString(""), "");
                jsonObject.put(FakeFinderData.restoreText(""), "");
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_TELNUMBER"));
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_HPNUMBER"));
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_EMAIL"));
                jsonObject.put(FakeFinderData.restoreText(""), "1");
                jsonObject.put(HoldLoanAccList.decodeString(""), "9");
                jsonObject.put(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
                jsonObject.put(FakeFinderData.restoreText(""), "1");
                jsonObject.put(HoldLoanAccList.decodeString(""), "1");
                jsonObject.put(FakeFinderData.restoreText(""), "1");
                jsonObject.put(HoldLoanAccList.decodeString(""), "2");
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_ISSUECOUNT"));
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_STARTDATE").substring(0, 4));
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_ENDDATE").substring(0, 4));
            } else if (module.equals(HoldLoanAccList.decodeString(""))) {
                jsonObject.put("ORG", HoldLoanAccList.decodeString(""));
                jsonObject.put("FCODE", FakeFinderData.restoreText(""));
                jsonObject.put("CERTKEY", "");
                jsonObject.put("MODULE", modules[scrapingData.mCount]);
                jsonObject.put(HoldLoanAccList.decodeString(""), "0");
                jsonObject.put("CERTNAME", intent.getStringExtra("PARAM_SCRAPING_SUBJECTDN"));
                jsonObject.put("CERTDIRECTORY", intent.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY"));
                jsonObject.put(FakeFinderData.restoreText(""), "");
                jsonObject.put(HoldLoanAccList.decodeString(""), "");
                jsonObject.put(FakeFinderData.restoreText(""), "");
                jsonObject.put(HoldLoanAccList.decodeString(""), "");
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_USERGUBUN"));
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_REGNUMBER"));
                jsonObject.put(FakeFinderData.restoreText(""), "");
                jsonObject.put(HoldLoanAccList.decodeString(""), "");
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_TELNUMBER"));
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_HPNUMBER"));
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_EMAIL"));
                jsonObject.put(HoldLoanAccList.decodeString(""), "1");
                jsonObject.put(FakeFinderData.restoreText(""), "9");
                jsonObject.put(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
                jsonObject.put(HoldLoanAccList.decodeString(""), "1");
                jsonObject.put(FakeFinderData.restoreText(""), "2");
                jsonObject.put(HoldLoanAccList.decodeString(""), "1");
            } else if (module.equals(FakeFinderData.restoreText(""))) {
                jsonObject.put("ORG", FakeFinderData.restoreText(""));
                jsonObject.put("FCODE", HoldLoanAccList.decodeString(""));
                jsonObject.put("CERTKEY", "");
                jsonObject.put("MODULE", modules[scrapingData.mCount]);
                jsonObject.put(FakeFinderData.restoreText(""), "0");
                jsonObject.put("CERTNAME", intent.getStringExtra("PARAM_SCRAPING_SUBJECTDN"));
                jsonObject.put("CERTDIRECTORY", intent.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY"));
                jsonObject.put(HoldLoanAccList.decodeString(""), "");
                jsonObject.put(FakeFinderData.restoreText(""), "");
                jsonObject.put(HoldLoanAccList.decodeString(""), "");
                jsonObject.put(FakeFinderData.restoreText(""), "");
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_USERGUBUN"));
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_REGNUMBER"));
                jsonObject.put(HoldLoanAccList.decodeString(""), "");
                jsonObject.put(FakeFinderData.restoreText(""), "");
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_TELNUMBER"));
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_HPNUMBER"));
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_EMAIL"));
                jsonObject.put(FakeFinderData.restoreText(""), "1");
                jsonObject.put(HoldLoanAccList.decodeString(""), "9");
                jsonObject.put(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
                jsonObject.put(FakeFinderData.restoreText(""), "1");
                jsonObject.put(HoldLoanAccList.decodeString(""), "2");
                jsonObject.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_STARTDATE").substring(0, 6));
                jsonObject.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_ENDDATE").substring(0, 6));
                jsonObject.put(FakeFinderData.restoreText(""), "1");
            }

            scrapping = new AIBScrapping(webView.getContext(), jsonObject,
                    homeTaxEvents);
            scrapping.putEnc("CERTPWD", intent.getStringExtra(HoldLoanAccList.decodeString("")),
                    SmartAIBSDK.KW_MTRANSKEY_CIPHER_DATA_EX,
                    new byte[][] {intent.getByteArrayExtra("PARAM_MTRANSKEY_KEY")});
            SmartAIBSDK.run(scrapping);

        } catch (NullPointerException | JSONException | UnsupportedEncodingException | AIBException ne) {
            AppLogger.logWarning(FakeFinderData.restoreText(""), ne.toString());

            ((BaseActivity) webView.getContext()).closeProgressDialog();

        } catch (Exception e) {

            AppLogger.logWarning(HoldLoanAccList.decodeString(""), e.toString());

            ((BaseActivity) webView.getContext()).closeProgressDialog();
        }
    }

    /**
     * Handles bridging for web view
     *
     * @param callbackFunction Java script callback function name
     * @param jsonString       JSon data
     * @param encryptItem      Encrypted items
     * @param secKey           Security key
     * @param scrapingUrl      Scrapping URL
     * @param certDirectory    Empty when the multi scrapping may be used
     * @param certPassword     Non-empty to force the multi scrapping
     * @param seedEncKey       SEED encryption key
     * @param targetChannel    Target channel
     * @param targetUrl        Target URL
     */
    @JavascriptInterface
    public void doNCallScrappingJSon(final String callbackFunction, final String jsonString, final String encryptItem,
                                     final String secKey, final String scrapingUrl, String certDirectory, String certPassword,
                                     final String seedEncKey, final String targetChannel, final String targetUrl) {


        AppMultiScrapingData multiScrapingData = AppGlobalData.getInstance().getMultiJsonCertification();

        boolean multiScrapping = false;
        if (certDirectory.equalsIgnoreCase("")) {
            if (certPassword.equalsIgnoreCase("")) {
                if (multiScrapingData != null) {
                    multiScrapping = false;
                } else { // 멀티스크래핑
                    multiScrapping = true;
                }
            } else {
                multiScrapping = true; // 멀티스크래핑
            }
        } else {
            multiScrapping = false;
        }

        String resJSonString = TextUtil.normalize(jsonString);

        try {
            if (!multiScrapping) { // 단일스크래핑
                Context context2 = webView.getContext();
                Intent intent2 = new Intent(context2, CertListActivity.class);

                intent2.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
                intent2.putExtra("PURPOSE", 16424);
                intent2.putExtra("TITLE", context2.getString(R.string.common_title));
                intent2.putExtra("CALLBACK", callbackFunction);
                intent2.putExtra("PARAM_SCRAPING_JSON_STRING", resJSonString);
                intent2.putExtra("PARAM_SCRAPING_ENCITEM", encryptItem);
                intent2.putExtra("PARAM_SCRAPING_SECKEY", secKey);
                intent2.putExtra("PARAM_SCRAPING_URL", scrapingUrl);
                intent2.putExtra("PARAM_SCRAPING_SEEDENCKEY", seedEncKey);
                intent2.putExtra("PARAM_SCRAPING_TARGET_CHANNEL", targetChannel);
                intent2.putExtra("PARAM_SCRAPING_TARGET_URL", targetUrl);

                if (multiScrapingData != null) {
                    String subjectDN2 = multiScrapingData.mAppScrapingCertDN;
                    String certDirectory2 = multiScrapingData.mAppScrapingCertPath;
                    String certPassword2 = multiScrapingData.mAppScrapingCertPwd;
                    byte[] certData = multiScrapingData.mAppScrapingMTransKey;

                    intent2.putExtra(FakeFinderData.restoreText(""), certPassword2);
                    intent2.putExtra("PARAM_SCRAPING_SUBJECTDN", subjectDN2);
                    intent2.putExtra("PARAM_SCRAPING_CERTDIRECTORY", certDirectory2);
                    intent2.putExtra("PARAM_MTRANSKEY_KEY", certData);
                }

                startScrappingJson(intent2);
            } else {
                // 다중 스크래핑
                // =================================================
                Context context2 = webView.getContext();
                Intent intent2 = new Intent(context2, CertListActivity.class);

                intent2.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
                intent2.putExtra("PURPOSE", 16424);
                intent2.putExtra("TITLE", context2.getString(R.string.common_title));
                intent2.putExtra("CALLBACK", callbackFunction);
                intent2.putExtra("PARAM_SCRAPING_JSON_STRING", resJSonString);
                intent2.putExtra("PARAM_SCRAPING_ENCITEM", encryptItem);
                intent2.putExtra("PARAM_SCRAPING_SECKEY", secKey);
                intent2.putExtra("PARAM_SCRAPING_URL", scrapingUrl);
                intent2.putExtra("PARAM_SCRAPING_SEEDENCKEY", seedEncKey);
                intent2.putExtra("PARAM_SCRAPING_TARGET_CHANNEL", targetChannel);
                intent2.putExtra("PARAM_SCRAPING_TARGET_URL", targetUrl);
                intent2.putExtra("PARAM_SCRAPING_CERT_OWN_FILTER", true);
                intent2.putExtra("PARAM_SCRAPING_CERT_SAVE_NEW", true);

                intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                if (context2 instanceof BaseActivity) {
                    setCallback("CALLBACK", callbackFunction);
                    ((BaseActivity) context2).startActivityForResult(intent2, 4164, this.activityResultListener, true);
                }
                // =================================================
            }

        } catch (RuntimeException re) {
            AppLogger.logWarning(HoldLoanAccList.decodeString(""), re.getMessage());
        }

    }

    /**
     * Execute when all task is complete
     */
    public void completePendingRequest() {
        if (certSelected && busy) {
            callJavascript(callbackName, scrapingData.mArrayStrData[0],
                    scrapingData.mArrayStrData[1], scrapingData.mArrayStrData[2], extraData);

            callbackName = "";
            scrapingData = null;
            busy2 = false;

            certSelected = false;
            busy = false;
            extraData = "";

            BaseActivity baseActivity = (BaseActivity) webView.getContext();
            baseActivity.closeProgressDialog();
        }
    }

    /**
     * Resets the stored push agreement value and registers push again
     *
     * @param isAgree Push agreement value
     */
    private void updatePushAgreement(String isAgree) {

        if ("".equalsIgnoreCase(isAgree)) {
            PrefsHelper.putString(webView.getContext(), "PREF_PUSH_AGREE", "KEY_PUSH_AGREE", "");
        } else {
            PrefsHelper.putString(webView.getContext(), "PREF_PUSH_AGREE", "KEY_PUSH_AGREE", "");
        }

        registerPush();
    }
}
