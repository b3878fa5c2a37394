package com.ai.obf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import com.zenvatra.saib.api.AIBEvents;
import com.zenvatra.saib.api.AIBException;
import com.zenvatra.saib.api.AIBScrapping;
import com.zenvatra.saib.api.SmartAIBSDK;
import com.zenvatra.security.main.Crypto;
import com.dalvebex.idcr.types.ScannerType;
import java.io.UnsupportedEncodingException;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.dalvebex.MainReaderActivity;
import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.AppGlobalData;
import kr.co.bratavex.omb.data.AppMultiScrapingData;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;
import kr.co.bratavex.omb.view.cert.certimport.CertImportActivity;
import kr.co.bratavex.omb.view.cert.certlist.CertListActivity;
import kr.co.bratavex.omb.view.pin.PinRegActivity;
import kr.co.bratavex.omb.webkit.CustomWebView;
import org.json.JSONException;
import org.json.JSONObject;

public class SignHost {
    public static String CODE_FIVE = "5";
    public static int NO_INDEX = -1;
    public AIBEvents aibEvents = new ScrapingResultHandler(this);
    public ActivityResultListener activityResultListener = new ActivityResultHandler(this);
    public CallbackHandler bridgeListener = new JsCallHandler(this);
    private BridgeData dataSource;
    public Runnable delayedRunnable = new ServerRecord(this);
    private String pendingUrl;
    private String tag = getClass().getSimpleName();
    public CustomWebView webView;
    private String callbackName = "";

    @JavascriptInterface
    public void doNOtherAccount(String callback, String PARAM_SCRAPING_BANKCODE) {

        // true when no stored certificate data exists for the requested bank
        boolean isMultiBankFlag = true;
        AppMultiScrapingData appScrapingBankCodes = null;

        if (AppGlobalData.getInstance().mAppMultiScrapingMap.size() != 0) {
            try {
                appScrapingBankCodes = AppGlobalData.getInstance().mAppMultiScrapingMap.get(PARAM_SCRAPING_BANKCODE);

                if (appScrapingBankCodes.mAppScrapingBankCode != null && appScrapingBankCodes.mAppScrapingBankCode.length() != 0) {
                    isMultiBankFlag = false;
                } else {
                    isMultiBankFlag = true;
                }
            } catch (NullPointerException print) {
                LogUtil.write(HoldLoanAccList.decrypt(""), FakeFinderData.decrypt(""));
                isMultiBankFlag = true;
            }
        }

        if (isMultiBankFlag) {
            Intent startMyActividad = new Intent(webView.getContext(), CertListActivity.class);
            startMyActividad.putExtra(HoldLoanAccList.decrypt(""), FakeFinderData.decrypt(""));
            startMyActividad.putExtra("PURPOSE", 16420);
            startMyActividad.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
            startMyActividad.putExtra("CALLBACK", callback);
            startMyActividad.putExtra("PARAM_SCRAPING_BANKCODE", PARAM_SCRAPING_BANKCODE);
            startMyActividad.putExtra("PARAM_SCRAPING_SEEDENCKEY", "");
            startMyActividad.putExtra("PARAM_SCRAPING_STARTDATE", "");
            startMyActividad.putExtra("PARAM_SCRAPING_ENDDATE", "");
            startMyActividad.putExtra("PARAM_SCRAPING_SECKEY", "");
            startMyActividad.putExtra("PARAM_SCRAPING_URL", "");
            startMyActividad.putExtra("PARAM_SCRAPING_JUMINNO", "");
            startMyActividad.putExtra("PARAM_SCRAPING_CERT_OWN_FILTER", true);
            startMyActividad.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            setCallback(String.valueOf(4144), callback);

            if (webView.getContext() instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) webView.getContext();
                baseActivity.startActivityForResult(startMyActividad, 4144, activityResultListener, true);
            }
            return;
        } else {
            String mAppScrapingCertDN = appScrapingBankCodes.mAppScrapingCertDN;
            String mAppScrapingCertPath = appScrapingBankCodes.mAppScrapingCertPath;
            String mAppScrapingCertPwd = appScrapingBankCodes.mAppScrapingCertPwd;
            byte[] mAppScrapingMTransKey = appScrapingBankCodes.mAppScrapingMTransKey;
            String contentDecryptPass = mAppScrapingCertPwd;

            Intent certIntent = new Intent();
            certIntent.putExtra(HoldLoanAccList.decrypt(""), FakeFinderData.decrypt(""));
            certIntent.putExtra("PURPOSE", 16420);
            certIntent.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
            certIntent.putExtra("CALLBACK", callback);
            certIntent.putExtra("PARAM_SCRAPING_BANKCODE", PARAM_SCRAPING_BANKCODE);
            certIntent.putExtra(HoldLoanAccList.decrypt(""), contentDecryptPass);
            certIntent.putExtra("PARAM_SCRAPING_SUBJECTDN", mAppScrapingCertDN);
            certIntent.putExtra("PARAM_SCRAPING_CERTDIRECTORY", mAppScrapingCertPath);
            certIntent.putExtra("PARAM_MTRANSKEY_KEY", mAppScrapingMTransKey);
            certIntent.putExtra("PARAM_SCRAPING_SEEDENCKEY", "");
            certIntent.putExtra("PARAM_SCRAPING_STARTDATE", "");
            certIntent.putExtra("PARAM_SCRAPING_ENDDATE", "");
            certIntent.putExtra("PARAM_SCRAPING_SECKEY", "");
            certIntent.putExtra("PARAM_SCRAPING_URL", "");
            certIntent.putExtra("PARAM_SCRAPING_JUMINNO", "");

            runScrapingFromIntent(certIntent);
        }


    }


    @JavascriptInterface
    public void doNFidoAppDownFlag(String callback) {

        String fidoResult = "";
        try {
            boolean isInstalled = TextUtil.isFidoAppInstalled(webView.getContext());
            if(isInstalled) {
                fidoResult = "";
            } else {
                fidoResult = "";
            }
            callJs(callback, fidoResult);
        } catch(NullPointerException print) {
            fidoResult = "";
            callJs(callback, fidoResult);
        }
    }

    @JavascriptInterface
    public void doNObkRf() {
        String tag = HoldLoanAccList.decrypt("");
        AppConfig2.obkRefresh = false;
        LogUtil.print(new StringBuilder().insert(0, tag).append(AppConfig2.obkRefresh).toString());
    }


    @JavascriptInterface
    public void doNCertImport(String callback) {
        Intent CertImportActivity = new Intent(webView.getContext(), CertImportActivity.class);
        CertImportActivity.putExtra("TITLE", webView.getContext().getString(R.string.title_cert_center));
        CertImportActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setCallback(String.valueOf(4184), callback);
        if (webView.getContext() instanceof BaseActivity) { ((BaseActivity) webView.getContext()).startActivityForResult(CertImportActivity, 4184, activityResultListener); }
    }
    
    @JavascriptInterface
    public void doNCertPasswordCallBack(String callback, String nfidoUseflag) {
        int callBackIndex;
        int requestCode;

        if ("1".equals(nfidoUseflag)) {
            LogUtil.write(FakeFinderData.decrypt(""), HoldLoanAccList.decrypt(""));
            callBackIndex = 4149;
            requestCode = 16404;
        } else {
            LogUtil.write(FakeFinderData.decrypt(""), HoldLoanAccList.decrypt(""));
            callBackIndex = 4151;
            requestCode = 16408;
        }

        Intent startMyActivity = new Intent(webView.getContext(), PinRegActivity.class);
        startMyActivity.putExtra("CALLBACK", callback);
        startMyActivity.putExtra("PURPOSE", requestCode);
        setCallback(String.valueOf(callBackIndex), callback);

        if (webView.getContext() instanceof BaseActivity) {
           ((BaseActivity) webView.getContext()).startActivityForResult(startMyActivity, callBackIndex, activityResultListener);
        }        
    }


    @JavascriptInterface
    public void doNAlarm(String arg) {
        LogUtil.debug(tag, HoldLoanAccList.decrypt(""));

        try {
            TextUtil.updateAlarm(webView.getContext(), 0);
        } catch(NullPointerException print) {
            String printlnVal = FakeFinderData.decrypt("");
            LogUtil.print(new StringBuilder().insert(0, printlnVal).append(print).toString());
        }
    }


    @JavascriptInterface
    public void doNCertExport(String callback) {
        Intent CertListActivity = new Intent(webView.getContext(), CertListActivity.class);
        CertListActivity.putExtra(FakeFinderData.decrypt(""), HoldLoanAccList.decrypt(""));
        CertListActivity.putExtra("PURPOSE", 16389);
        CertListActivity.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
        CertListActivity.putExtra("CALLBACK", callback);
        CertListActivity.putExtra(FakeFinderData.decrypt(""), HoldLoanAccList.decrypt(""));
        CertListActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setCallback(String.valueOf(4192), callback);
        if (webView.getContext() instanceof BaseActivity) { ((BaseActivity) webView.getContext()).startActivityForResult(CertListActivity, 4192, activityResultListener); }
    }

    @JavascriptInterface
    public void doNCertPassword(String callback, String nfidoUseflag) {
        String logStr;
        logStr  = HoldLoanAccList.decrypt("");
        logStr += callback;
        logStr += FakeFinderData.decrypt("");
        logStr += nfidoUseflag;
        logStr += HoldLoanAccList.decrypt("");
        LogUtil.debug(tag, logStr);

        int callBackIndex;
        int requestCode;

        if ("1".equals(nfidoUseflag)) {
            LogUtil.write(FakeFinderData.decrypt(""), HoldLoanAccList.decrypt(""));
            callBackIndex = 4148;
            requestCode = 16404;
        } else {
            LogUtil.write(FakeFinderData.decrypt(""), HoldLoanAccList.decrypt(""));
            callBackIndex = 4150;
            requestCode = 16408;
        }

        Intent startMyActivity = new Intent(webView.getContext(), PinRegActivity.class);
        startMyActivity.putExtra("CALLBACK", callback);
        startMyActivity.putExtra("PURPOSE", requestCode);

        setCallback(String.valueOf(callBackIndex), callback);

        if (webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) webView.getContext()).startActivityForResult(startMyActivity, callBackIndex, activityResultListener);
        }
    }

    @JavascriptInterface
    public void doNMyDataTotalCertSign(String callback, String signData) {
        
        String logStr = HoldLoanAccList.decrypt("");
        logStr += signData;
        LogUtil.debug(tag, logStr);


        Intent startMyActivity = new Intent(webView.getContext(), CertListActivity.class);
        startMyActivity.putExtra(FakeFinderData.decrypt(""), HoldLoanAccList.decrypt(""));
        startMyActivity.putExtra("PURPOSE", 16643);
        startMyActivity.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
        startMyActivity.putExtra("CALLBACK", callback);
        startMyActivity.putExtra("PLAIN_DATA", signData);
        startMyActivity.putExtra(FakeFinderData.decrypt(""), HoldLoanAccList.decrypt(""));
        startMyActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        setCallback(String.valueOf(4100), callback);

        if (webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) webView.getContext()).startActivityForResult(startMyActivity, 4100, activityResultListener);
        }
    }

    public void startIdScan(boolean reqPermission) {
        SignHost.NO_INDEX = 2001;
        if (reqPermission) {
            UiHandler.postDelayed(delayedRunnable, 100L);
            return;
        }
        BridgeData bridgeData = dataSource;
        if (bridgeData != null) {
            IdScanData.extra = bridgeData.getExtra();
            IdScanData.extraPayload = dataSource.getExtraPayload();
            IdScanData.nftfTransactionNo = dataSource.getNftfTransactionNo();
            IdScanData.transactionCode = dataSource.getTransactionCode();
            IdScanData.groupCode = dataSource.getGroupCode();
            IdScanData.totalStep = dataSource.getTotalStep();
            IdScanData.currentStep = dataSource.getCurrentStep();
            IdScanData.newCustomer = dataSource.getNewCustomer();
            IdScanData.nextMenu = dataSource.getNextMenu();
            IdScanData.ocrType = dataSource.getOcrType();
            IdScanData.customerCharNo = dataSource.getCustomerCharNo();
            IdScanData.callType = dataSource.getCallType();
            IdScanData.customerName = dataSource.getCustomerName();
        }
        Intent MainReaderActivity = new Intent(webView.getContext(), MainReaderActivity.class);
        MainReaderActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MainReaderActivity.putExtra(HoldLoanAccList.decrypt(""), ScannerType.ID);
        ((BaseActivity) webView.getContext()).startActivityForResult(MainReaderActivity, 4167, activityResultListener, true);
    }


    @JavascriptInterface
    public void doNLogin(String callback, String nextUrl, String failUrl) {

        String tag = HoldLoanAccList.decrypt("");
        String logStr = FakeFinderData.decrypt("");
        logStr += callback;
        logStr += HoldLoanAccList.decrypt("");
        logStr += nextUrl;
        logStr += FakeFinderData.decrypt("");
        logStr += failUrl;
        logStr += HoldLoanAccList.decrypt("");

        LogUtil.debug(tag, logStr);

        if (webView.getContext() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) webView.getContext();

            baseActivity.nextUrl = nextUrl;
            AppConfig2.loginNextUrl = nextUrl;

            baseActivity.failUrl = failUrl;
            baseActivity.doNLoginCallback = callback;

            AuthStateHolder.getInstance().setBioHandler(((BaseActivity) webView.getContext()).selfCertHandler);

            if (webView.getContext() instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) webView.getContext();
                mainActivity.collapseTopSheet();

                String loginFlag = baseActivity.getLoginType();
                if (!TextUtils.isEmpty(loginFlag)) {
                    baseActivity.webLogin();
                } else {
                    mainActivity.requestLoginFromWeb(false);
                }
                

                return;
            }

            String loginFlag = baseActivity.getLoginType();
            if (!TextUtils.isEmpty(loginFlag) && !FakeFinderData.decrypt("").equals(loginFlag)) {
                baseActivity.webLogin();
            } else {                
                baseActivity.checkLoginRegister(webView.getContext());
            }        
        } else {
            callJs(callback, "");
        }
    }


    public void runScraping2(Intent scrapingData) {

        try {

            BaseActivity baseActivity = (BaseActivity) webView.getContext();
            baseActivity.showProgressDialog();

            try {
                callbackName = scrapingData.getStringExtra("CALLBACK");
            } catch (NullPointerException print) {
                LogUtil.write(HoldLoanAccList.decrypt(""), FakeFinderData.decrypt(""));
            }

            String PARAM_SCRAPING_PWD = scrapingData.getStringExtra(HoldLoanAccList.decrypt(""));
            String PARAM_SCRAPING_SUBJECTDN = scrapingData.getStringExtra("PARAM_SCRAPING_SUBJECTDN");
            String PARAM_SCRAPING_CERTDIRECTORY = scrapingData.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY");
            String PARAM_SCRAPING_SEEDENCKEY = scrapingData.getStringExtra("PARAM_SCRAPING_SEEDENCKEY");
            String PARAM_SCRAPING_SCRAPING_JUMINNO = scrapingData.getStringExtra("PARAM_SCRAPING_JUMINNO");
            String PARAM_SCRAPING_STARTDATE = scrapingData.getStringExtra("PARAM_SCRAPING_STARTDATE");
            String PARAM_SCRAPING_ENDDATE = scrapingData.getStringExtra("PARAM_SCRAPING_ENDDATE");
            String PARAM_SCRAPING_BANKCODE = scrapingData.getStringExtra("PARAM_SCRAPING_BANKCODE");
            String PARAM_SCRAPING_BANKACCTNUM = scrapingData.getStringExtra("PARAM_SCRAPING_BANKACCTNUM");

            String PARAM_SCRAPING_CALLBACKFUNC = scrapingData.getStringExtra("PARAM_SCRAPING_CALLBACKFUNC");
            String PARAM_SCRAPING_SECKEY = scrapingData.getStringExtra("PARAM_SCRAPING_SECKEY");
            String PARAM_SCRAPING_URL = scrapingData.getStringExtra("PARAM_SCRAPING_URL");

            byte[] PARAM_MTRANSKEY_CIPHER_DATA_EX = scrapingData.getByteArrayExtra("PARAM_MTRANSKEY_KEY");

            JSONObject SCRAPING_PARAMS = new JSONObject();
            SCRAPING_PARAMS.put("ORG", "1001");
            SCRAPING_PARAMS.put("CERTKEY", "");
            SCRAPING_PARAMS.put("MODULE", "3");
            SCRAPING_PARAMS.put("FCODE", PARAM_SCRAPING_BANKCODE);
            SCRAPING_PARAMS.put(FakeFinderData.decrypt(""), "0");
            SCRAPING_PARAMS.put(HoldLoanAccList.decrypt(""), "0");
            SCRAPING_PARAMS.put("CERTNAME", PARAM_SCRAPING_SUBJECTDN);
            SCRAPING_PARAMS.put("CERTDIRECTORY", PARAM_SCRAPING_CERTDIRECTORY);
            SCRAPING_PARAMS.put(FakeFinderData.decrypt(""), PARAM_SCRAPING_STARTDATE);
            SCRAPING_PARAMS.put(HoldLoanAccList.decrypt(""), PARAM_SCRAPING_ENDDATE);
            SCRAPING_PARAMS.put("BANKCODE", PARAM_SCRAPING_BANKCODE);
            SCRAPING_PARAMS.put(FakeFinderData.decrypt(""), PARAM_SCRAPING_BANKACCTNUM);


            AIBScrapping mScraping = new AIBScrapping(webView.getContext(), SCRAPING_PARAMS, aibEvents);

            if ((PARAM_SCRAPING_SEEDENCKEY != null) && (PARAM_SCRAPING_SEEDENCKEY.length() > 0) && (PARAM_SCRAPING_SCRAPING_JUMINNO != null) && (PARAM_SCRAPING_SCRAPING_JUMINNO.length() > 0)) {
                mScraping.putEnc("JUMIN", new String(Crypto.encryptBytes(PARAM_SCRAPING_SCRAPING_JUMINNO, PARAM_SCRAPING_SEEDENCKEY, HoldLoanAccList.decrypt("")), FakeFinderData.decrypt("")), SmartAIBSDK.KW_SEED128, new byte[][]{PARAM_SCRAPING_SEEDENCKEY.getBytes()});
            }
            mScraping.putEnc("CERTPWD", PARAM_SCRAPING_PWD, SmartAIBSDK.KW_MTRANSKEY_CIPHER_DATA_EX, new byte[][]{PARAM_MTRANSKEY_CIPHER_DATA_EX});
            SmartAIBSDK.run(mScraping);

        } catch (NullPointerException | JSONException | UnsupportedEncodingException | AIBException e) {
            LogUtil.write(HoldLoanAccList.decrypt(""), e.toString());
            ((BaseActivity) webView.getContext()).closeProgressDialog();
        } catch (Exception e) {
            LogUtil.write(FakeFinderData.decrypt(""), e.toString());
            ((BaseActivity) webView.getContext()).closeProgressDialog();
        }

    }


    @JavascriptInterface
    public void doNWebViewClose(String callback, String sUseFlag) {
        if ("1".equals(sUseFlag)) {
            if (!(webView.getContext() instanceof MainActivity) && !(webView.getContext() instanceof MyDataMainActivity)) {
                ((Activity) webView.getContext()).finish();
            }
        }
    }


    

    @JavascriptInterface
	public void doNShare(String callback, String shareTitle, String shareText) {
		Intent shareIntent = new Intent();
		shareIntent.setAction(HoldLoanAccList.decrypt(""));
		shareIntent.putExtra(FakeFinderData.decrypt(""), shareTitle);
		shareIntent.putExtra(HoldLoanAccList.decrypt(""), shareText);
		shareIntent.setType(FakeFinderData.decrypt(""));

		if (webView.getContext() instanceof BaseActivity) {
			setCallback(String.valueOf(4193), callback);
			((BaseActivity) webView.getContext()).startActivityForResult(Intent.createChooser(shareIntent, shareTitle), 4193, activityResultListener);
		}
	}

    @JavascriptInterface
    public void doNScrapingHomeTax(String callback, String PARAM_SCRAPING_SECKEY, String PARAM_SCRAPING_DEPARTMENTCODE, String PARAM_SCRAPING_MODULE_HOMETAX, String PARAM_SCRAPING_REGNUMBER, String PARAM_SCRAPING_USERGUBUN, String PARAM_SCRAPING_REGGUBUN, String PARAM_SCRAPING_TELNUMBER, String PARAM_SCRAPING_HPNUMBER, String PARAM_SCRAPING_EMAIL, String PARAM_SCRAPING_ISSUETYPE, String PARAM_SCRAPING_PURPOSTCD, String PARAM_SCRAPING_SENDNM, String PARAM_SCRAPING_JUMINYN, String PARAM_SCRAPING_REQADDRYN, String PARAM_SCRAPING_ACPTGUBUN, String PARAM_SCRAPING_ISSUECOUNT, String PARAM_SCRAPING_STARTDATE, String PARAM_SCRAPING_ENDDATE) {

        Intent startMyActivity = new Intent(webView.getContext(), CertListActivity.class);
        startMyActivity.putExtra(HoldLoanAccList.decrypt(""), FakeFinderData.decrypt(""));
        startMyActivity.putExtra("PURPOSE", 16419);
        startMyActivity.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
        startMyActivity.putExtra("CALLBACK", callback);

        startMyActivity.putExtra("PARAM_SCRAPING_SECKEY", PARAM_SCRAPING_SECKEY);
        startMyActivity.putExtra("PARAM_SCRAPING_DEPARTMENTCODE", PARAM_SCRAPING_DEPARTMENTCODE);
        startMyActivity.putExtra("PARAM_SCRAPING_MODULE_HOMETAX", PARAM_SCRAPING_MODULE_HOMETAX);
        startMyActivity.putExtra("PARAM_SCRAPING_USERGUBUN", PARAM_SCRAPING_USERGUBUN);
        startMyActivity.putExtra("PARAM_SCRAPING_REGGUBUN", PARAM_SCRAPING_REGGUBUN);
        startMyActivity.putExtra("PARAM_SCRAPING_ISSUETYPE", PARAM_SCRAPING_ISSUETYPE);
        startMyActivity.putExtra("PARAM_SCRAPING_PURPOSTCD", PARAM_SCRAPING_PURPOSTCD);
        startMyActivity.putExtra("PARAM_SCRAPING_SENDNM", PARAM_SCRAPING_SENDNM);
        startMyActivity.putExtra("PARAM_SCRAPING_JUMINYN", PARAM_SCRAPING_JUMINYN);
        startMyActivity.putExtra("PARAM_SCRAPING_REQADDRYN", PARAM_SCRAPING_REQADDRYN);
        startMyActivity.putExtra("PARAM_SCRAPING_ACPTGUBUN", PARAM_SCRAPING_ACPTGUBUN);
        startMyActivity.putExtra("PARAM_SCRAPING_ISSUECOUNT", PARAM_SCRAPING_ISSUECOUNT);
        startMyActivity.putExtra("PARAM_SCRAPING_STARTDATE", PARAM_SCRAPING_STARTDATE);
        startMyActivity.putExtra("PARAM_SCRAPING_ENDDATE", PARAM_SCRAPING_ENDDATE);
        startMyActivity.putExtra("PARAM_SCRAPING_JUMINNO", PARAM_SCRAPING_REGNUMBER);
        startMyActivity.putExtra("PARAM_SCRAPING_REGNUMBER", PARAM_SCRAPING_REGNUMBER);
        startMyActivity.putExtra("PARAM_SCRAPING_TELNUMBER", PARAM_SCRAPING_TELNUMBER);
        startMyActivity.putExtra("PARAM_SCRAPING_HPNUMBER", PARAM_SCRAPING_HPNUMBER);
        startMyActivity.putExtra("PARAM_SCRAPING_EMAIL", PARAM_SCRAPING_EMAIL);

        startMyActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if (webView.getContext() instanceof BaseActivity) {
            setCallback("CALLBACK", callback);
            ((BaseActivity) webView.getContext()).startActivityForResult(startMyActivity, 4134, activityResultListener, true);
        }
    }

}
