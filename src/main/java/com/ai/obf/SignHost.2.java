package com.ai.obf;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import com.google.gson.Gson;
import com.zenvatra.saib.api.AIBEvents;
import com.zenvatra.saib.api.AIBException;
import com.zenvatra.saib.api.AIBScrapping;
import com.zenvatra.saib.api.SmartAIBSDK;
import com.zenvatra.security.main.Crypto;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.AppGlobalData;
import kr.co.bratavex.omb.data.AppMultiScrapingData;
import kr.co.bratavex.omb.data.AppNoFaceCustomData;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.data.bridge.SecureKeypad;
import kr.co.bratavex.omb.nftf.inziActivity.model.RequestCommonBridge;
import kr.co.bratavex.omb.view.cert.certlist.CertListActivity;
import kr.co.bratavex.omb.view.pin.PinRegActivity;
import kr.co.bratavex.omb.view.pin.PinSignActivity;
import kr.co.bratavex.omb.view.web.WebExtActivity;
import kr.co.bratavex.omb.webkit.CustomWebView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 웹뷰 JavaScript 브릿지 클래스.
 * 인증서 서명, 보안 PIN 입력, 스크래핑 등의 요청을 처리한다.
 */
public class SignHost {

    private String tag = getClass().getSimpleName();

    private String bankCodeValue = "";
    public static String CODE_FOUR = "4";
    public static String CODE_FIVE = "5";

    public static String PAPER_CAMERA_ACTION = "paper_camera_call";

    public CustomWebView webView;

    public ActivityResultListener activityResultListener = new ActivityResultHandler(this);
    public CallbackHandler bridgeListener = new JsCallHandler(this);

    private String lastCallbackValue = "";
    private String callbackName = "";

    // 스크래핑 이벤트 콜백 객체
    public AIBEvents aibEvents = new ScrapingEventListener(this);

    private String pendingCallbackName = null;

    /**
     * 외부 웹뷰 액티비티 오픈
     */
    @JavascriptInterface
    public void doNCallWebViewExt(String title, String url, String identifier) {

        AppLogger.logInfo(HoldLoanAccList.decodeString("") + title);
        AppLogger.logInfo(FakeFinderData.restoreText("") + TextUtil.normalize(url));
        AppLogger.logInfo(HoldLoanAccList.decodeString("") + TextUtil.normalize(identifier));

        Intent it = new Intent();
        it.setClass(webView.getContext(), WebExtActivity.class);
        it.putExtra(FakeFinderData.restoreText(""), TextUtil.normalize(url));
        it.putExtra(HoldLoanAccList.decodeString(""), TextUtil.normalize(identifier));
        ((BaseActivity) webView.getContext()).startActivityForResult(it, 4196);

    }

    /**
     * 네이티브에서 문자메시지 앱을 호출한다
     */
    @JavascriptInterface
    public void doNSMS(String recipient, String contents, String prefix, String carrier) {

        AppLogger.logDebug(tag, FakeFinderData.restoreText("") + recipient
                + HoldLoanAccList.decodeString("") + contents
                + FakeFinderData.restoreText("") + prefix + HoldLoanAccList.decodeString("")
                + carrier + FakeFinderData.restoreText(""));

        Intent intent = new Intent();

        if (carrier != null && carrier.trim().length() > 0) {

            String carrierNumber = carrier.replace(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));
            intent.setAction(HoldLoanAccList.decodeString(""));
            intent.putExtra(FakeFinderData.restoreText(""), prefix);
            intent.setData(Uri.parse(HoldLoanAccList.decodeString("") + carrierNumber));
            webView.getContext().startActivity(intent);

        } else {
            try {
                intent.setAction(FakeFinderData.restoreText(""));
                intent.putExtra(HoldLoanAccList.decodeString(""), prefix);
                intent.setType(FakeFinderData.restoreText(""));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webView.getContext().startActivity(intent);
            } catch (RuntimeException ex) {
                AppLogger.logWarning(HoldLoanAccList.decodeString(""),
                        FakeFinderData.restoreText("") + ex.getMessage());
                intent.setAction(HoldLoanAccList.decodeString(""));
                intent.setData(Uri.parse(FakeFinderData.restoreText("")));
                intent.putExtra(HoldLoanAccList.decodeString(""), prefix);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webView.getContext().startActivity(intent);
            }
        }
    }

    // 조건을 만족하면 PIN 서명 화면을 띄우고,
    // 아니면 비밀번호 미등록 안내 또는 일반 서명을 진행한다
    @JavascriptInterface
    public void doNCertSignHag(String nextFuncName, String plainData, String requestId) {

        if (AuthStateHolder.getInstance().hasCert(2)) {

            String tag = FakeFinderData.restoreText("");
            // 보안 키패드 설정
            SecureKeypad.getInstance().setValue(nextFuncName, "pin",
                    HoldLoanAccList.decodeString(""), String.valueOf(6),
                    String.valueOf(6), tag, null,
                    FakeFinderData.restoreText(""), null);

            Intent intent = IntentFactory.getInstance().createIntentForClass(webView.getContext(),
                    4,
                    2,
                    tag, tag,
                    6, HoldLoanAccList.decodeString("") + 6 + FakeFinderData.restoreText(""),
                    6, "6" + HoldLoanAccList.decodeString(""),
                    -4,
                    20, null, PinSignActivity.class);

            intent.putExtra("CALLBACK", nextFuncName);
            intent.putExtra("PURPOSE", 16407);

            intent.putExtra("PARAM_NAME_PLAINDATA", plainData);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            setCallback(String.valueOf(4131), nextFuncName);

            if (webView.getContext() instanceof BaseActivity) {
                ((BaseActivity) webView.getContext()).startActivityForResult(intent, 4131,
                        activityResultListener);
            }

        } else {
            if ("".equals(requestId)) {

                DialogUtil.showConfirm(webView.getContext(),
                        webView.getContext().getString(R.string.dialog_password_not_registered),
                        (result, reqCode) -> {
                            final int REAL_CONFIRM_OP = 0;
                            switch (result) {
                                case REAL_CONFIRM_OP:
                                    callJs(nextFuncName, "");
                                    reqCode.dismiss();
                                    break;
                            }
                        });
            } else {
                startSecureSign(nextFuncName, plainData);
            }
        }
    }

    // 건강보험 스크래핑: 저장된 인증서 정보가 없으면 인증서 목록을 띄우고, 있으면 바로 스크래핑한다
    @JavascriptInterface
    public void doNScrapingHealthInsurance(String nextFuncName, String transKey, String userId, String inCash,
                                           String inDate, String reqTxCode, String inResNo, String memberShip) {

        // 결과를 사용하지 않는 확인
        (memberShip != null && memberShip.length() != 0 && !memberShip.equalsIgnoreCase("") ? "" : "").equalsIgnoreCase("");

        if (userId.length() > 15) { // jumin number
            try {
                userId = EncryptionHelper.decrypt(userId);
            } catch (UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException |
                     InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException |
                     BadPaddingException e) {
                AppLogger.logWarning(FakeFinderData.restoreText(""), e.getMessage());
            }
        }

        String MdiffKey;
        AppMultiScrapingData mData = null;
        int funcCnt = 0;

        if (AppGlobalData.getInstance().mAppMultiScrapingMap.size() != 0) {
            try {
                MdiffKey = TextUtil.getScrapingKey();
                mData = AppGlobalData.getInstance().mAppMultiScrapingMap.get(MdiffKey);
                if (mData.mAppScrapingBankCode == null || mData.mAppScrapingBankCode.length() == 0) {
                    funcCnt = 1;
                } else {
                    funcCnt = 0;
                }
            } catch (NullPointerException e) {
                AppLogger.logWarning(HoldLoanAccList.decodeString(""),
                        FakeFinderData.restoreText(""));
                funcCnt = 1;
            }
        } else {
            funcCnt = 1;
        }

        if (funcCnt != 0) {
            Intent intent = new Intent(webView.getContext(), CertListActivity.class);

            intent.putExtra(HoldLoanAccList.decodeString(""),
                    FakeFinderData.restoreText(""));
            intent.putExtra("PURPOSE", 16420);
            intent.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
            intent.putExtra("CALLBACK", nextFuncName);

            intent.putExtra("PARAM_SCRAPING_USER", HoldLoanAccList.decodeString(""));
            intent.putExtra("PARAM_SCRAPING_SEEDENCKEY", transKey);
            intent.putExtra("PARAM_SCRAPING_JUMINNO", userId);
            intent.putExtra("PARAM_SCRAPING_STARTDATE", inCash);
            intent.putExtra("PARAM_SCRAPING_ENDDATE", inDate);
            intent.putExtra("PARAM_SCRAPING_SECKEY", reqTxCode);
            intent.putExtra("PARAM_SCRAPING_URL", inResNo);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            setCallback(String.valueOf(4133), nextFuncName);
            setCallback("CALLBACK", nextFuncName);

            if (webView.getContext() instanceof BaseActivity) {
                ((BaseActivity) webView.getContext()).startActivityForResult(intent,
                        4133, activityResultListener, true);
            }

        } else {
            String subjectDN = mData.mAppScrapingCertDN;
            String certDirectory = mData.mAppScrapingCertPath;
            String pin = mData.mAppScrapingCertPwd;
            byte[] mTransKey = mData.mAppScrapingMTransKey;

            Intent intentScraping = new Intent();
            intentScraping.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
            intentScraping.putExtra("PURPOSE", 16420);
            intentScraping.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
            intentScraping.putExtra("CALLBACK", nextFuncName);
            intentScraping.putExtra("PARAM_SCRAPING_USER", FakeFinderData.restoreText(""));
            intentScraping.putExtra("PARAM_SCRAPING_SEEDENCKEY", transKey);
            intentScraping.putExtra("PARAM_SCRAPING_JUMINNO", userId); // 주민번호
            intentScraping.putExtra("PARAM_SCRAPING_STARTDATE", inCash);
            intentScraping.putExtra("PARAM_SCRAPING_ENDDATE", inDate);
            intentScraping.putExtra("PARAM_SCRAPING_SECKEY", reqTxCode);
            intentScraping.putExtra("PARAM_SCRAPING_URL", inResNo);
            intentScraping.putExtra(HoldLoanAccList.decodeString(""), pin); // 인증서 비밀번호
            intentScraping.putExtra("PARAM_SCRAPING_SUBJECTDN", subjectDN); // 인증서subjectDN
            intentScraping.putExtra("PARAM_SCRAPING_CERTDIRECTORY", certDirectory); // 인증서 경로
            intentScraping.putExtra("PARAM_MTRANSKEY_KEY", mTransKey); // mtransKey
            intentScraping.putExtra("PARAM_SCRAPING_MODULE_HEALTH", FakeFinderData.restoreText("")); // scraping_module

            startScrapingRequest(intentScraping);
        }
    }

    /**
     * 웹에서 전달한 JSON 요청을 파싱해 해당 브릿지 기능을 실행한다.
     *
     * @param nextFuncName   callback for web
     * @param serializeValue 전문
     */
    @JavascriptInterface
    public void doCallAppFn(String nextFuncName, String serializeValue) {
        AppLogger.logDebug(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText("")
                + nextFuncName + HoldLoanAccList.decodeString("") + serializeValue);

        setCallback(String.valueOf(4178), nextFuncName);
        String action = extractJsonValue(serializeValue);
        if (!RequestValidator.getInstance().isBlank(action)) {

            RequestCommonBridge request = new Gson().fromJson(serializeValue, RequestCommonBridge.class);
            invokeBridgeCall(action, request.getUrl_info(), request.getData());

            if (action.equals(PAPER_CAMERA_ACTION)) {
                BridgeData data = request.getData();
                if (data != null) {
                    AppConfig.userAgent = data.getExtraValue();
                    AppConfig.regionCode = data.getExtraPayload();
                    AppConfig.sortOrder = data.getType();
                    AppConfig.authKey = data.getTransactionCode();
                    AppConfig.phoneNumber = data.getCustomerName();

                    ConnectionState state = request.getUrl_info();
                    AppNoFaceCustomData.getInstance().nextUrl = state.getNext();

                    if (AppConfig.sortOrder.equals(CODE_FOUR)) {
                        startCameraCapture(true);
                    } else if (AppConfig.sortOrder.equals(CODE_FIVE)) {
                        openGallery(true);
                    }
                }
            }
        }
    }

    public void runScrapingFromIntent(Intent scrapingIntent) {
        try {

            ((BaseActivity)webView.getContext()).showProgressDialog();

            try {
                callbackName = scrapingIntent.getStringExtra("CALLBACK");
            } catch (NullPointerException nne) {
                AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
            }
            String certDirectory = scrapingIntent.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY");
            String subjectDN = scrapingIntent.getStringExtra("PARAM_SCRAPING_SUBJECTDN");
            // SEED128 암호화 키
            String peerNo = scrapingIntent.getStringExtra("PARAM_SCRAPING_SEEDENCKEY");
            String juminNumber = scrapingIntent.getStringExtra("PARAM_SCRAPING_JUMINNO"); // 주민번호
            String strtDt = scrapingIntent.getStringExtra("PARAM_SCRAPING_STARTDATE");
            String endDt = scrapingIntent.getStringExtra("PARAM_SCRAPING_ENDDATE");
            String bankCode = scrapingIntent.getStringExtra("PARAM_SCRAPING_BANKCODE"); // bankCode
            String funcName = scrapingIntent.getStringExtra("PARAM_SCRAPING_CALLBACKFUNC");
            String reqTxCode = scrapingIntent.getStringExtra("PARAM_SCRAPING_SECKEY");
            String inResNo = scrapingIntent.getStringExtra("PARAM_SCRAPING_URL");
            String mtrKey = scrapingIntent.getStringExtra(FakeFinderData.restoreText(""));
            byte[] mTrasKey = scrapingIntent.getByteArrayExtra("PARAM_MTRANSKEY_KEY");

            JSONObject scrapingJsonParam = new JSONObject();
            scrapingJsonParam.put("ORG", "1001");
            scrapingJsonParam.put("CERTKEY", "");
            scrapingJsonParam.put("MODULE", "1"); // 모듈
            scrapingJsonParam.put("FCODE", bankCode);
            scrapingJsonParam.put(HoldLoanAccList.decodeString(""), "0");
            scrapingJsonParam.put(FakeFinderData.restoreText(""), "0");
            scrapingJsonParam.put("CERTNAME", subjectDN); // 인증서 SUBDN
            scrapingJsonParam.put("CERTDIRECTORY", certDirectory); // 인증서 경로
            scrapingJsonParam.put(HoldLoanAccList.decodeString(""), strtDt);
            scrapingJsonParam.put(FakeFinderData.restoreText(""), endDt);
            scrapingJsonParam.put("BANKCODE", bankCode);

            AIBScrapping scrapeRequest = new AIBScrapping(webView.getContext(), scrapingJsonParam, aibEvents);

            if (peerNo != null && peerNo.length() > 0 && juminNumber != null && juminNumber.length() > 0) {
                scrapeRequest.putEnc("JUMIN", new String(Crypto.encryptBytes(juminNumber, peerNo, HoldLoanAccList.decodeString("")), FakeFinderData.restoreText("")),
                        SmartAIBSDK.KW_SEED128, new byte[][] { peerNo.getBytes() });
            }

            scrapeRequest.putEnc("CERTPWD", mtrKey, SmartAIBSDK.KW_MTRANSKEY_CIPHER_DATA_EX, new byte[][] { mTrasKey });
            SmartAIBSDK.run(scrapeRequest);

        } catch (NullPointerException npe) {
            AppLogger.logWarning(HoldLoanAccList.decodeString(""), npe.toString());
            ((BaseActivity)webView.getContext()).closeProgressDialog();
        } catch (JSONException jex) {
            AppLogger.logWarning(HoldLoanAccList.decodeString(""), jex.toString());
            ((BaseActivity)webView.getContext()).closeProgressDialog();
        } catch (UnsupportedEncodingException ue) {
            AppLogger.logWarning(HoldLoanAccList.decodeString(""), ue.toString());
            ((BaseActivity)webView.getContext()).closeProgressDialog();
        } catch (AIBException ace) {
            AppLogger.logWarning(HoldLoanAccList.decodeString(""), ace.toString());
            ((BaseActivity)webView.getContext()).closeProgressDialog();
        } catch (Exception ee) {
            AppLogger.logWarning(FakeFinderData.restoreText(""), ee.toString());
            ((BaseActivity)webView.getContext()).closeProgressDialog();
        }
    }

    /**
     * 유형("01", "02", "03")에 따라 비밀번호 확인 또는 등록 화면을 띄운다.
     */
    @JavascriptInterface
    public void doNCertPwdConfirm(String nextFuncName, String type) {

        if ("01".equals(type)) {

            String tag = FakeFinderData.restoreText("");

            SecureKeypad.getInstance().setValue(nextFuncName, "pin",
                    HoldLoanAccList.decodeString(""), String.valueOf(6),
                    String.valueOf(6), tag, null,
                    FakeFinderData.restoreText(""), null);

            Intent intent = IntentFactory.getInstance().createIntentForClass(webView.getContext(),
                    4,
                    2, tag, tag, 6,
                    "",
                    6, "", -4,
                    20, null, PinSignActivity.class);

            intent.putExtra("CALLBACK", nextFuncName);
            intent.putExtra("PURPOSE", 16406);
            intent.putExtra("TYPE", type);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            setCallback(String.valueOf(4161), nextFuncName);

            if (webView.getContext() instanceof BaseActivity) {
                ((BaseActivity) webView.getContext()).startActivityForResult(intent, 4161,
                        activityResultListener);
            }

        } else if ("02".equals(type)) {
            String tag = HoldLoanAccList.decodeString("");

            SecureKeypad.getInstance().setValue(nextFuncName, "pin",
                    FakeFinderData.restoreText(""), String.valueOf(6),
                    String.valueOf(6), tag, null,
                    HoldLoanAccList.decodeString(""), null);

            Intent intent = IntentFactory.getInstance().createIntentForClass(webView.getContext(),
                    4,
                    2, tag, tag, 6,
                    "", 6, "",
                    -4, 20, null, PinSignActivity.class);

            intent.putExtra("CALLBACK", nextFuncName);
            intent.putExtra("PURPOSE", 16406);
            intent.putExtra("TYPE", type);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            setCallback(String.valueOf(4161), nextFuncName);

            if (webView.getContext() instanceof BaseActivity) {

                ((BaseActivity) webView.getContext()).startActivityForResult(intent, 4161,
                        activityResultListener);
            }
        } else if ("03".equals(type)) {

            AppLogger.logWarning(FakeFinderData.restoreText(""),
                    HoldLoanAccList.decodeString(""));

            Intent intentReg = new Intent(webView.getContext(), PinRegActivity.class);
            intentReg.putExtra("CALLBACK", nextFuncName);
            intentReg.putExtra("PURPOSE", 16409);

            setCallback(String.valueOf(4182), nextFuncName);

            if (webView.getContext() instanceof BaseActivity) {

                ((BaseActivity) webView.getContext()).startActivityForResult(intentReg,
                        4152, activityResultListener);
            }
        }
    }

    /**
     * FakeFinder 설치 ID를 웹 콜백으로 전달한다.
     */
    @JavascriptInterface
    public void doNCallFakeFinderGetInstallID(String nextFuncName) {

        Context context = webView.getContext();

        if (context instanceof BaseActivity) {
            callJs(nextFuncName, DeviceInfo.getInstance().getInstallId());
        }
    }

}
