package com.ai.obf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import com.zenvatra.saib.api.AIBEvents;
import com.zenvatra.saib.api.AIBException;
import com.zenvatra.saib.api.AIBMultiEvents;
import com.zenvatra.saib.api.AIBScrapping;
import com.zenvatra.saib.api.SmartAIBSDK;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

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

public class SignHost {
    public static String CODE_FOUR = "4";
    public static int NO_INDEX = -1;
    public static String FN_TYPE_KEY = "fn_type";
    public static String CODE_FIVE = "5";
    public static String PAPER_CAMERA_ACTION = "paper_camera_call";

    private ServiceRequestData dataSource;
    private String pendingUrl;
    private int progressCount;
    public CustomWebView webView;
    private String tag = this.getClass().getSimpleName();
    private String callbackName3 = "";
    private String extraData2 = "";
    private String endDate = "";
    private String accountNumber = "";
    private String certDn = "";
    private String certPath = "";
    private String certPassword = "";
    private String bankCodeValue = "";
    private boolean pendingLoginRedirect = false;
    private HashMap<String, String> callbackMap = new HashMap<>();
    public ActivityResultListener activityResultListener = new ActivityResultHandler(this);
    public StringCallback4 bridgeListener = new WebPageController(this);
    public Runnable delayedRunnable = new PermissionCheckRunnable(this);
    private String lastResult = "";
    private String lastCallbackValue = "";
    public Handler mainHandler = new ResultMessageHandler(this, Looper.getMainLooper());
    private AppScrapingData scrapingData = null;
    private String callbackName = "";
    private boolean busy2 = false;
    private int currentStep = -1;
    private boolean certSelected = false;
    private boolean busy = false;
    private String extraData = "";
    public AIBEvents healthEvents = new ScrapingResultListener2(this);
    public AIBEvents homeTaxEvents = new ScrapingResultCallback(this);
    public AIBEvents aibEvents = new AibEventHandler(this);
    public AIBEvents aibCallback = new ScrapingResultHandler(this);
    private String pendingCallbackName = null;
    private String callbackName2 = null;
    private AIBMultiEvents multiEvents = null;
    public Handler uiHandler = new UiHandler(this, Looper.getMainLooper());

    @JavascriptInterface
    public void doNOtherTrans(final String CALLBACK, final String PARAM_SCRAPING_BANKCODE,
                              final String PARAM_SCRAPING_BANKACCTNUM,
                              final String PARAM_SCRAPING_STARTDATE,
                              final String PARAM_SCRAPING_ENDDATE) {
        Boolean b;
        AppMultiScrapingData appMultiScrapingData = null ;

        if (AppGlobalData.getInstance().mAppMultiScrapingMap.size() != 0) {
            try {
                appMultiScrapingData = AppGlobalData.getInstance().mAppMultiScrapingMap.get(PARAM_SCRAPING_BANKCODE);
                b = appMultiScrapingData.mAppScrapingBankCode == null || appMultiScrapingData.mAppScrapingBankCode.length() == 0;
            } catch (NullPointerException ne) {
                b = true;
                AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
            }
        } else
            b = true;

        // Without stored certificate data for this bank, let the user pick a certificate
        if (b) {
            Intent intent = new Intent(this.webView.getContext(), CertListActivity.class);
            intent.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
            intent.putExtra("PURPOSE", 16419);
            intent.putExtra("TITLE", this.webView.getContext().getString(R.string.common_title));
            intent.putExtra("CALLBACK", CALLBACK);
            intent.putExtra("PARAM_SCRAPING_BANKCODE", PARAM_SCRAPING_BANKCODE);
            intent.putExtra("PARAM_SCRAPING_SEEDENCKEY", "");
            intent.putExtra("PARAM_SCRAPING_SECKEY", "");
            intent.putExtra("PARAM_SCRAPING_URL", "");
            intent.putExtra("PARAM_SCRAPING_STARTDATE", PARAM_SCRAPING_STARTDATE);
            intent.putExtra("PARAM_SCRAPING_ENDDATE", PARAM_SCRAPING_ENDDATE);
            intent.putExtra("PARAM_SCRAPING_BANKACCTNUM", PARAM_SCRAPING_BANKACCTNUM);
            intent.putExtra("PARAM_SCRAPING_CERT_OWN_FILTER", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            setCallback(String.valueOf(4145), CALLBACK);
            if (this.webView.getContext() instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) this.webView.getContext();

                baseActivity.startActivityForResult(intent, 4145, activityResultListener);
            }

        } else {
            String pwd, DN, path;
            byte[] key;
            pwd = appMultiScrapingData.mAppScrapingCertPwd;
            DN = appMultiScrapingData.mAppScrapingCertDN;
            path = appMultiScrapingData.mAppScrapingCertPath;
            key = appMultiScrapingData.mAppScrapingMTransKey;

            Intent intent = new Intent();
            intent.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
            intent.putExtra("PURPOSE", 16420);
            intent.putExtra("TITLE", this.webView.getContext().getString(R.string.common_title));
            intent.putExtra("CALLBACK", CALLBACK);
            intent.putExtra("PARAM_SCRAPING_BANKCODE", PARAM_SCRAPING_BANKCODE);
            intent.putExtra(FakeFinderData.restoreText(""), pwd);
            intent.putExtra("PARAM_SCRAPING_SUBJECTDN", DN);//공인인증서 USERDN 넣을수있는부분
            intent.putExtra("PARAM_SCRAPING_CERTDIRECTORY", path);
            intent.putExtra("PARAM_MTRANSKEY_KEY", key);
            intent.putExtra("PARAM_SCRAPING_STARTDATE", PARAM_SCRAPING_STARTDATE);
            intent.putExtra("PARAM_SCRAPING_ENDDATE", PARAM_SCRAPING_ENDDATE);
            intent.putExtra("PARAM_SCRAPING_BANKACCTNUM", PARAM_SCRAPING_BANKACCTNUM);
            intent.putExtra("PARAM_SCRAPING_SEEDENCKEY", "");
            intent.putExtra("PARAM_SCRAPING_SECKEY", "");
            intent.putExtra("PARAM_SCRAPING_URL", "");
            runScraping2(intent);
        }
    }

    private void runScraping(Intent intent) {
        try {
            ((BaseActivity)this.webView.getContext()).showProgressDialog();
            this.callbackName = intent.getStringExtra("CALLBACK");

            String moduleStr = intent.getStringExtra("PARAM_SCRAPING_MODULE_HOMETAX");
            String[] modules = moduleStr.split(FakeFinderData.restoreText(""));

            JSONObject scrapeOption = new JSONObject();

            // Scraping options depend on the module of the current step
            String module = modules[this.scrapingData.mCount];
            if (module.equals("1")) {
                scrapeOption.put("ORG", HoldLoanAccList.decodeString(""));
                scrapeOption.put("CERTKEY", "");
                scrapeOption.put("MODULE", modules[this.scrapingData.mCount]);
                scrapeOption.put("FCODE", FakeFinderData.restoreText(""));
                scrapeOption.put(HoldLoanAccList.decodeString(""), "0");
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_USERGUBUN"));
                scrapeOption.put("CERTNAME", intent.getStringExtra("PARAM_SCRAPING_SUBJECTDN"));
                scrapeOption.put("CERTDIRECTORY", intent.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY"));
                scrapeOption.put(HoldLoanAccList.decodeString(""), "");
                scrapeOption.put(FakeFinderData.restoreText(""), "");
                scrapeOption.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_TELNUMBER"));
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_HPNUMBER"));
                scrapeOption.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_EMAIL"));
                scrapeOption.put(FakeFinderData.restoreText(""), "1");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "9");
                scrapeOption.put(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
                scrapeOption.put(FakeFinderData.restoreText(""), "1");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "1");
                scrapeOption.put(FakeFinderData.restoreText(""), "1");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "2");
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_ISSUECOUNT"));
                scrapeOption.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_STARTDATE").substring(0, 4));
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_ENDDATE").substring(0, 4));
            } else if (module.equals(HoldLoanAccList.decodeString(""))) {
                scrapeOption.put("ORG", HoldLoanAccList.decodeString(""));
                scrapeOption.put("FCODE", FakeFinderData.restoreText(""));
                scrapeOption.put("CERTKEY", "");
                scrapeOption.put("MODULE", modules[this.scrapingData.mCount]);
                scrapeOption.put(HoldLoanAccList.decodeString(""), "0");
                scrapeOption.put("CERTNAME", intent.getStringExtra("PARAM_SCRAPING_SUBJECTDN"));
                scrapeOption.put("CERTDIRECTORY", intent.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY"));
                scrapeOption.put(FakeFinderData.restoreText(""), "");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "");
                scrapeOption.put(FakeFinderData.restoreText(""), "");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "");
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_USERGUBUN"));
                scrapeOption.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_REGNUMBER"));
                scrapeOption.put(FakeFinderData.restoreText(""), "");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "");
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_TELNUMBER"));
                scrapeOption.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_HPNUMBER"));
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_EMAIL"));
                scrapeOption.put(HoldLoanAccList.decodeString(""), "1");
                scrapeOption.put(FakeFinderData.restoreText(""), "9");
                scrapeOption.put(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
                scrapeOption.put(HoldLoanAccList.decodeString(""), "1");
                scrapeOption.put(FakeFinderData.restoreText(""), "2");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "1");
            } else if (module.equals(FakeFinderData.restoreText(""))) {
                scrapeOption.put("ORG", FakeFinderData.restoreText(""));
                scrapeOption.put("FCODE", HoldLoanAccList.decodeString(""));
                scrapeOption.put("CERTKEY", "");
                scrapeOption.put("MODULE", modules[this.scrapingData.mCount]);
                scrapeOption.put(FakeFinderData.restoreText(""), "0");
                scrapeOption.put("CERTNAME", intent.getStringExtra("PARAM_SCRAPING_SUBJECTDN"));
                scrapeOption.put("CERTDIRECTORY", intent.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY"));
                scrapeOption.put(HoldLoanAccList.decodeString(""), "");
                scrapeOption.put(FakeFinderData.restoreText(""), "");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "");
                scrapeOption.put(FakeFinderData.restoreText(""), "");
                scrapeOption.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_USERGUBUN"));
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_REGNUMBER"));
                scrapeOption.put(HoldLoanAccList.decodeString(""), "");
                scrapeOption.put(FakeFinderData.restoreText(""), "");
                scrapeOption.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_TELNUMBER"));
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_HPNUMBER"));
                scrapeOption.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_EMAIL"));
                scrapeOption.put(FakeFinderData.restoreText(""), "1");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "9");
                scrapeOption.put(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
                scrapeOption.put(FakeFinderData.restoreText(""), "1");
                scrapeOption.put(HoldLoanAccList.decodeString(""), "2");
                scrapeOption.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_STARTDATE").substring(0, 6));
                scrapeOption.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_ENDDATE").substring(0, 6));
                scrapeOption.put(FakeFinderData.restoreText(""), "1");
            }

            AIBScrapping aibScrapping = new AIBScrapping(this.webView.getContext(), scrapeOption, homeTaxEvents);

            byte[] seedKey = intent.getByteArrayExtra("PARAM_MTRANSKEY_KEY");

            aibScrapping.putEnc("CERTPWD",
                    intent.getStringExtra(HoldLoanAccList.decodeString("")),
                    SmartAIBSDK.KW_MTRANSKEY_CIPHER_DATA_EX,
                    new byte[][]{seedKey});


            SmartAIBSDK.run(aibScrapping);
        } catch (JSONException | AIBException e) {
            AppLogger.logWarning(FakeFinderData.restoreText(""), e.toString());
            ((BaseActivity)this.webView.getContext()).closeProgressDialog();
        }
    }

    @JavascriptInterface
    public void doNOtherTransAll(final String CALLBACK, final String PARAM_SCRAPING_BANKCODE,
                              final String PARAM_SCRAPING_BANKACCTNUM,
                              final String PARAM_SCRAPING_STARTDATE,
                              final String PARAM_SCRAPING_ENDDATE,
                                 final String mIsLast) {

        AppGlobalData.getInstance().mScrapingLast  = mIsLast.equalsIgnoreCase("") ? true : false;

        Boolean b ;

        // Look for a stored entry whose key lists this bank code
        try {
            Set<String> entrys = AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.keySet();
            Iterator it = entrys.iterator();
            b = true;

            if (AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.size() > 0) {
                while (it.hasNext()) {
                    String code = (String) it.next();
                    String[] array_temp = code.split(HoldLoanAccList.decodeString(""));

                    for (int i = 0; i < array_temp.length; i++) {
                        if (array_temp[i].equals(PARAM_SCRAPING_BANKCODE)) {
                            b = false;
                            break;
                        }
                    }
                    if(!b) {
                        break;
                    }
                }

            }
        } catch (NullPointerException ne) {
            b = true;
            AppLogger.logInfo(FakeFinderData.restoreText("") + ne.getMessage());
        }

        if (b) {
            Intent intent = new Intent(this.webView.getContext(), CertListActivity.class);
            intent.putExtra(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
            intent.putExtra("PURPOSE", 16420);
            intent.putExtra("TITLE", this.webView.getContext().getString(R.string.common_title));
            intent.putExtra("CALLBACK", CALLBACK);
            intent.putExtra("PARAM_SCRAPING_BANKCODE", PARAM_SCRAPING_BANKCODE);
            intent.putExtra("PARAM_SCRAPING_SEEDENCKEY", "");
            intent.putExtra("PARAM_SCRAPING_SECKEY", "");
            intent.putExtra("PARAM_SCRAPING_URL", "");
            intent.putExtra("PARAM_SCRAPING_STARTDATE", PARAM_SCRAPING_STARTDATE);
            intent.putExtra("PARAM_SCRAPING_ENDDATE", PARAM_SCRAPING_ENDDATE);
            intent.putExtra("PARAM_SCRAPING_BANKACCTNUM", PARAM_SCRAPING_BANKACCTNUM);
            intent.putExtra("PARAM_SCRAPING_CERT_OWN_FILTER", true);
            intent.putExtra("PARAM_SCRAPING_CERT_SAVE_NEW", true);
            intent.putExtra("PARAM_SCRAPING_CERT_SAVE_LAST", mIsLast);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            setCallback(String.valueOf(4145), CALLBACK);
            if (this.webView.getContext() instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) this.webView.getContext();
                baseActivity.startActivityForResult(intent, 4145, activityResultListener);
            }

        } else {
            String pwd, DN, path;
            byte[] key;
            pwd = AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.get(PARAM_SCRAPING_BANKCODE).mAppScrapingCertPwd;
            DN = AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.get(PARAM_SCRAPING_BANKCODE).mAppScrapingCertDN;
            path = AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.get(PARAM_SCRAPING_BANKCODE).mAppScrapingCertPath;
            key = AppGlobalData.getInstance().mHashMapMultiScrapingMap_Second.get(PARAM_SCRAPING_BANKCODE).mAppScrapingMTransKey;

            AppLogger.logWarning("CertListActivity", HoldLoanAccList.decodeString("") + DN);
            AppLogger.logWarning("CertListActivity", FakeFinderData.restoreText("") + path);
            AppLogger.logWarning("CertListActivity", FakeFinderData.restoreText("") + key);

            Intent intent = new Intent();
            intent.putExtra(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
            intent.putExtra("PURPOSE", 16420);
            intent.putExtra("TITLE", this.webView.getContext().getString(R.string.common_title));
            intent.putExtra("CALLBACK", CALLBACK);
            intent.putExtra("PARAM_SCRAPING_BANKCODE", PARAM_SCRAPING_BANKCODE);
            intent.putExtra(HoldLoanAccList.decodeString(""), pwd);
            intent.putExtra("PARAM_SCRAPING_SUBJECTDN", DN);//공인인증서 USERDN 넣을수있는부분
            intent.putExtra("PARAM_SCRAPING_CERTDIRECTORY", path);
            intent.putExtra("PARAM_MTRANSKEY_KEY", key);
            intent.putExtra("PARAM_SCRAPING_STARTDATE", PARAM_SCRAPING_STARTDATE);
            intent.putExtra("PARAM_SCRAPING_ENDDATE", PARAM_SCRAPING_ENDDATE);
            intent.putExtra("PARAM_SCRAPING_BANKACCTNUM", PARAM_SCRAPING_BANKACCTNUM);
            intent.putExtra("PARAM_SCRAPING_SEEDENCKEY", "");
            intent.putExtra("PARAM_SCRAPING_SECKEY", "");
            intent.putExtra("PARAM_SCRAPING_URL", "");
            runScraping2(intent);
        }
    }
}
