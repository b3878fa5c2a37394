package com.ai.obf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.kakao.sdk.share.ShareClient;
import com.kakao.sdk.share.WebSharerClient;
import com.kakao.sdk.template.model.Button;
import com.kakao.sdk.template.model.Content;
import com.kakao.sdk.template.model.FeedTemplate;
import com.kakao.sdk.template.model.Link;
import com.zenvatra.saib.api.AIBEvents;
import com.zenvatra.saib.api.AIBException;
import com.zenvatra.saib.api.AIBScrapping;
import com.zenvatra.saib.api.SmartAIBSDK;
import com.zenvatra.security.main.Crypto;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.HoldLoanAccList;
import kr.co.bratavex.omb.api.retrofit.LogoutRetrofit;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.AppScrapingData;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.data.bridge.CheckCustomerCode;
import kr.co.bratavex.omb.data.bridge.SecureKeypad;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;
import kr.co.bratavex.omb.view.cert.certlist.CertListActivity;
import kr.co.bratavex.omb.view.intro.IntroActivity;
import kr.co.bratavex.omb.view.pdf.PdfViewerActivity;
import kr.co.bratavex.omb.view.qrscan.QRScanActivity;
import kr.co.bratavex.omb.view.web.TransWebActivity;
import kr.co.bratavex.omb.webkit.CustomWebView;
import org.json.JSONException;
import org.json.JSONObject;

public class SignHost {
    public CustomWebView webView;
    private String tag = getClass().getSimpleName();
    private String conflictFeature = "";
    private String bankCodeValue = "";
    public static String CODE_FIVE = "";
    public ActivityResultListener activityResultListener = new ActivityResultHandler(this);
    public CallbackHandler bridgeListener = new JsCallHandler(this);
    private String pendingUrl;
    private String lastCallbackValue = "";
    private AppScrapingData scrapingData = null;
    private String callbackName = "";
    public AIBEvents healthEvents = new ScrapingResultListener2(this);

    /**
     * 보안키패드 호출
     *
     * @param varCallBackObj 콜백오브젝트
     * @param varMode        키패드 모드
     * @param varInputLabel  입력창 레이블 or id
     * @param varMinLength   최소길이
     * @param varMaxLength   최대길이
     * @param varSecureKey   키값
     * @param varDeviceCheck 디바이스 유효성
     * @param varTokenValue  마지막 값
     * @param varPadding     패딩값 필요시
     */
    @JavascriptInterface
    public void doNSecureKeypad(final String varCallBackObj, String varMode, String varInputLabel, String varMinLength, final String varMaxLength, String varSecureKey,
                                String varDeviceCheck, String varTokenValue, String varPadding) {
        AppLogger.logDebug(tag, HoldLoanAccList.decodeString("") + varCallBackObj +
                FakeFinderData.restoreText("") + varMode + HoldLoanAccList.decodeString("") + varInputLabel + FakeFinderData.restoreText("") + varMinLength + HoldLoanAccList.decodeString("") +
                varMaxLength + FakeFinderData.restoreText("") + varSecureKey + HoldLoanAccList.decodeString("") + varDeviceCheck + FakeFinderData.restoreText("") + varTokenValue +
                HoldLoanAccList.decodeString("") + varPadding);

        pendingUrl = varMode;
        SecureKeypad.getInstance().setValue(varCallBackObj, varMode, varInputLabel, varMinLength, varMaxLength, varSecureKey, varDeviceCheck, varTokenValue, varPadding);
        int mode = ("char".equals(varMode) || "".equals(varMode)) ? 5 : 4;
        Intent i = IntentFactory.getInstance().createDefaultIntent(webView.getContext(), mode,
                2, varSecureKey, varSecureKey, Integer.valueOf(varMaxLength), FakeFinderData.restoreText("") + varMaxLength + HoldLoanAccList.decodeString(""),
                Integer.valueOf(varMinLength), varMinLength + FakeFinderData.restoreText(""), -4, 20, null);

        AppLogger.logTrace(HoldLoanAccList.decodeString("") + varDeviceCheck + FakeFinderData.restoreText(""));

        i.putExtra(HoldLoanAccList.decodeString(""), varDeviceCheck.getBytes());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        setCallback(String.valueOf(4101), varCallBackObj);
        if (webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) webView.getContext()).startActivityForResult(i, 4101, activityResultListener);
        }
    }

    /**
     * 인증서 리스트 연동 처리
     * @param varCallBackObj, 콜백
     * @param varData, 데이터
     * @param showExportButton, 복사 버튼 표시 여부
     */
    private void startCertList(String varCallBackObj, String varData, boolean showExportButton) {
        Intent i = new Intent(webView.getContext(), CertListActivity.class);
        i.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        i.putExtra("PURPOSE", 16387);
        i.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
        i.putExtra("CALLBACK", varCallBackObj);
        i.putExtra("PLAIN_DATA", varData);
        i.putExtra("SHOW_COPY_BTN", showExportButton);
        i.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        setCallback(String.valueOf(4100), varCallBackObj);
        if (webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) webView.getContext()).startActivityForResult(i, 4100, activityResultListener);
        }
    }

    /**
     * QR 스캐너
     *
     * @param varCallBackObj 콜백 이름
     */
    @JavascriptInterface
    public void doNQrScan(String varCallBackObj) {
        if (webView.getContext() instanceof BaseActivity) {
            BaseActivity context = ((BaseActivity) webView.getContext());

            IntentIntegrator integrator = new IntentIntegrator(context);
            integrator.setCaptureActivity(QRScanActivity.class);
            integrator.setPrompt("");
            integrator.setOrientationLocked(true);
            setCallback(String.valueOf(4165), varCallBackObj);
            context.startActivityForResult(integrator.createScanIntent(), 4165, activityResultListener);
        } else {
            callJs(varCallBackObj, "");
        }
    }

    /**
     * 인트로 종료 처리
     *
     * @param varCallBackObj, 콜백
     * @param varUri          , 값
     */
    @JavascriptInterface
    public void doNEndIntro(String varCallBackObj, String varUri) {
        if (webView.getContext() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) webView.getContext();
            mainActivity.collapseTopSheet();
            if (!mainActivity.isLogin()) {
                if ("".equals(varUri)) {
                    mainActivity.requestLoginFromWeb(true);
                }
            }
        }
    }

    /**
     * 포맷 문자열에 값을 채운 자바스크립트를 UI 스레드에서 실행 시킨다.
     *
     * @param first  1번째 파라미터 값
     * @param second 2번째 파라미터 값
     * @param third  3번째 파라미터 값
     * @param fourth 4번째 파라미터 값
     */
    private void runFormattedScript(String first, String second, String third, String fourth) {

        String script = String.format(FakeFinderData.restoreText(""), first, second, third, fourth);

        AppLogger.logDebug(tag, HoldLoanAccList.decodeString("") + script + FakeFinderData.restoreText(""));

        ((AppCompatActivity) webView.getContext()).runOnUiThread(new JavascriptRunnable2(this, script));
    }

    /**
     * 상태바 크기 요청 처리
     */
    @JavascriptInterface
    public void doNGetStatusBarSize(final String varTop) {
        webView.post(new InsetUpdateTask(this, varTop));
    }

    /**
     * webview 분기
     *
     * @param callbackName 콜백이름
     */
    @JavascriptInterface
    public void doNWebViewType(String callbackName) {
        AppLogger.logDebug(tag, HoldLoanAccList.decodeString("") + callbackName + FakeFinderData.restoreText(""));

        if (webView.getContext() instanceof MainActivity || webView.getContext() instanceof MyDataMainActivity) {
            callJs(callbackName, "");
        } else {
            callJs(callbackName, "");
        }
    }

    /**
     * 메뉴 코드로 웹 페이지 이동 처리
     *
     * @param varCallBackObj 이름
     * @param varCode        페이지 번호
     * @param varPageUrl     페이지 url
     * @param varIsWeb       web 여부
     */
    @JavascriptInterface
    public void doNCallMenu(String varCallBackObj, String varCode, String varPageUrl, String varIsWeb) {
        try {
            String url = URLDecoder.decode(varPageUrl, HoldLoanAccList.decodeString(""));
            new StringBuilder().insert(0, varCode).append(url).toString();
            if (!"".equals(varIsWeb)) {
                webView.loadUrl(UrlEncoder.toWebUrl(varCode));
            }
        } catch (UnsupportedEncodingException e) {
            AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        }
    }

    /**
     * 키패드 콜백 처리
     */
    private void handleKeypadResult(Intent data) {
        String var = data.getStringExtra(FakeFinderData.restoreText(""));
        data.getStringExtra(HoldLoanAccList.decodeString(""));
        data.getByteArrayExtra(FakeFinderData.restoreText(""));
        int varMaxLength = data.getIntExtra(HoldLoanAccList.decodeString(""), 0);
        if (varMaxLength == 0) {
            return;
        }
        if (!"secCard".equals(pendingUrl) && !"".equals(pendingUrl)) {
            String varName = SecureKeypad.getInstance().getTagName();
            runFormattedScript(varName, UrlEncoder.buildLengthText(varMaxLength), FakeFinderData.restoreText("") + varName, var);
        }
        pendingUrl = null;
        callJs(getCallback(String.valueOf(4101)), var);
    }

    /**
     * 자동 로그아웃
     */
    @JavascriptInterface
    public void doNAutoLogout(String autoLogoutFlag) {
        AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        LogoutRetrofit.getInstance().requestLogout(webView.getContext(), new LogoutCallback(this));
    }

    /**
     * 투명 웹뷰 화면 오픈
     *
     * @param varUrl   url
     */
    @JavascriptInterface
    public void doNCallTranspWebView(String varIsWeb, String varUrl) {
        AppLogger.logDebug(tag, FakeFinderData.restoreText("") + varIsWeb + HoldLoanAccList.decodeString(""));

        String uri = UrlEncoder.normalizeUrl(varUrl).replaceAll(FakeFinderData.restoreText(""), "");
        Intent i = new Intent(webView.getContext(), TransWebActivity.class);
        i.putExtra("PARAM_URL", AppConfig2.BASE_URL + uri);
        webView.getContext().startActivity(i);
    }

    /**
     * 카카오톡 피드 공유
     */
    private void shareKakaoFeed(Bitmap varImagePath, String varBtnType, String varApiUrl, String varTitleList, String varUrlList, String varContentType) {

        int imgWidth = 800;
        int imgHeight = 800;
        if (varImagePath != null) {
            AppLogger.logTrace(FakeFinderData.restoreText("") + imgWidth);
            AppLogger.logTrace(HoldLoanAccList.decodeString("") + imgHeight);
            imgWidth = varImagePath.getWidth();
            imgHeight = varImagePath.getHeight();
        } else {
            AppLogger.logTrace(FakeFinderData.restoreText("") + imgWidth);
            AppLogger.logTrace(HoldLoanAccList.decodeString("") + imgHeight);
        }

        FeedTemplate params;
        if (varContentType.equalsIgnoreCase("") && varBtnType != null) {
            // Content 파라미터
            Content content = new Content(varApiUrl, varTitleList, new Link(varUrlList, varUrlList), null, imgWidth, imgHeight);
            List<Button> buttons = Arrays.asList(new Button(varBtnType, new Link(varUrlList, varUrlList)));
            params = new FeedTemplate(content, null, null, buttons);

            AppLogger.logTrace(FakeFinderData.restoreText("") + varContentType);

        } else {
            // 앱 실행 파라미터
            HashMap<String, String> executionParams = new HashMap<>();
            executionParams.put(HoldLoanAccList.decodeString(""), FakeFinderData.restoreText(""));

            // Content 파라미터
            Content content = new Content(varApiUrl, varTitleList, new Link(varUrlList, varUrlList), null, imgWidth, imgHeight);
            List<Button> buttons = Arrays.asList(new Button(varBtnType, new Link(varUrlList, varUrlList, executionParams, executionParams)));
            params = new FeedTemplate(content, null, null, buttons);

            AppLogger.logTrace(HoldLoanAccList.decodeString("") + varContentType);
        }

        // 공유 가능 여부 체크
        // 설치 여부 판단
        if (ShareClient.getInstance().isKakaoTalkSharingAvailable(webView.getContext())) {
            // 카카오톡으로 카카오톡 공유 가능
            ShareClient.getInstance().shareDefault(webView.getContext(), params, (sharingResult, error) -> {
                if (error != null) {
                    AppLogger.info(HoldLoanAccList.decodeString(""));
                    Toast.makeText(webView.getContext(), R.string.common_error_self_cert, Toast.LENGTH_SHORT).show();
                } else if (sharingResult != null) {
                    AppLogger.info(FakeFinderData.restoreText(""));
                    webView.getContext().startActivity(sharingResult.getIntent());
                }
                return null;
            });

        } else {
            // 카카오톡 미설치: 웹 공유 사용
            Uri shareUrl = WebSharerClient.getInstance().makeDefaultUrl(params);
            openUrlWithFallback(webView.getContext(), shareUrl);
        }
    }

    /**
     * 인증서 발급 처리여부 확인
     */
    @JavascriptInterface
    public void doNDeviceUserCertCheck(String varCallBackObj) {
        if (AuthStateHolder.getInstance().hasCert(2)) {
            callJs(varCallBackObj, "");
        } else {
            callJs(varCallBackObj, "");
        }
    }

    public void startScrapingFromIntent(Intent intent) {
        try {
            ((BaseActivity) webView.getContext()).showProgressDialog();
            try {
                callbackName = intent.getStringExtra("CALLBACK");
            } catch (NullPointerException e) {
                AppLogger.logWarning(HoldLoanAccList.decodeString(""),
                        FakeFinderData.restoreText(""));
            }
            String MODULE = intent.getStringExtra("PARAM_SCRAPING_MODULE_HEALTH");
            JSONObject jsonData = new JSONObject();
            String certPwd = intent.getStringExtra(HoldLoanAccList.decodeString(""));
            jsonData.put("ORG", "");
            jsonData.put("CERTKEY", "");
            jsonData.put("MODULE", MODULE);
            jsonData.put("FCODE", "");
            jsonData.put("INXECURE", "");
            jsonData.put(FakeFinderData.restoreText(""), intent.getStringExtra("PARAM_SCRAPING_STARTDATE"));
            jsonData.put(HoldLoanAccList.decodeString(""), intent.getStringExtra("PARAM_SCRAPING_ENDDATE"));
            String seedKey = intent.getStringExtra("PARAM_SCRAPING_SEEDENCKEY");
            String juminno = intent.getStringExtra("PARAM_SCRAPING_JUMINNO");
            String juminEnc = new String(Crypto.encryptBytes(juminno, seedKey,
                    FakeFinderData.restoreText("")), HoldLoanAccList.decodeString(""));

            AIBScrapping aibScraping = new AIBScrapping(webView.getContext(), jsonData, healthEvents);

            aibScraping.put("CERTNAME", intent.getStringExtra("PARAM_SCRAPING_SUBJECTDN"));
            aibScraping.put("CERTDIRECTORY",
                    intent.getStringExtra("PARAM_SCRAPING_CERTDIRECTORY"));
            aibScraping.putEnc("JUMIN", juminEnc, SmartAIBSDK.KW_SEED128, new byte[][]{seedKey.getBytes()});
            aibScraping.putEnc("CERTPWD", certPwd, SmartAIBSDK.KW_MTRANSKEY_CIPHER_DATA_EX, new byte[][]{intent.getByteArrayExtra("PARAM_MTRANSKEY_KEY")});
            SmartAIBSDK.run(aibScraping);
        } catch (NullPointerException e) {
            AppLogger.logWarning(FakeFinderData.restoreText(""), e.toString());
            ((BaseActivity) webView.getContext()).closeProgressDialog();
        } catch (JSONException e) {
            AppLogger.logWarning(FakeFinderData.restoreText(""), e.toString());
            ((BaseActivity) webView.getContext()).closeProgressDialog();
        } catch (UnsupportedEncodingException e) {
            AppLogger.logWarning(FakeFinderData.restoreText(""), e.toString());
            ((BaseActivity) webView.getContext()).closeProgressDialog();
        } catch (AIBException e) {
            AppLogger.logWarning(FakeFinderData.restoreText(""), e.toString());
            ((BaseActivity) webView.getContext()).closeProgressDialog();
        } catch (Exception e) {
            AppLogger.logWarning(HoldLoanAccList.decodeString(""), e.toString());
            ((BaseActivity) webView.getContext()).closeProgressDialog();
        }
    }

    /**
     * 새로만든 액티비티에 gnb 등록하고 이동
     */
    private void startActivityWithGnb(Class<?> pageCode, String currentGnbMenu, String varCodeLogYn, String varCodeGem) {
        Intent i = new Intent(webView.getContext(), pageCode);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("SELECT_GNB", currentGnbMenu);
        i.putExtra("SELECT_TAB", varCodeLogYn);
        i.putExtra("KEY_MOVE_NEXT_URL", varCodeGem);
        webView.getContext().startActivity(i);
        if (!AuthStateHolder.getInstance().getLastResult().equals("") || webView.getContext() instanceof IntroActivity) {
            ((Activity) webView.getContext()).finish();
        }
    }

    /**
     * pdf view
     */
    @JavascriptInterface
    public void doNPdfView(String varCallbackObj, String url, String varIsWeb, String varUrl) {
        AppLogger.logDebug(tag, HoldLoanAccList.decodeString("") + varCallbackObj + FakeFinderData.restoreText("") + url + HoldLoanAccList.decodeString("") + varIsWeb + FakeFinderData.restoreText("") + varUrl + HoldLoanAccList.decodeString(""));

        Intent intent = new Intent(webView.getContext(), PdfViewerActivity.class);
        intent.putExtra("PDF_URL", url);

        if (varIsWeb != null && "".equals(varIsWeb)) {
            intent.putExtra("AGREE_YN", true);
            intent.putExtra("AGREE_BTN_TXT", varUrl == null || varUrl.trim().length() == 0 ? FakeFinderData.restoreText("") : varUrl);
        }

        setCallback(String.valueOf(4176), varCallbackObj);
        if (webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) webView.getContext()).startActivityForResult(intent, 4176, activityResultListener);
        }
    }

    /**
     * 전달받은 값을 공유 보관소에 저장
     */
    public void storeConnectionState(String varCallbackName, ConnectionState varSession, Object varData) {
        AppLogger.logWarning(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        SharedHolder.sharedMessage = varCallbackName;
        SharedHolder.sharedSession = varSession;
        SharedHolder.sharedValue = varData;
    }

    /**
     * 셀프 인증서 체크
     *
     * @param varResValue  콜백
     * @param varResMsg    메세지
     * @param varBirthday  생일
     * @param varPhone     폰번
     * @param varDeviceKey 디바이스 키
     * @param varKorFlag   국인 체크
     */
    @JavascriptInterface
    public void doNSelfCert(String varResValue, String varResMsg, String varBirthday, String varPhone,
                            String varDeviceKey, String varKorFlag) {
        AppLogger.logDebug(tag, HoldLoanAccList.decodeString("") + varResValue + FakeFinderData.restoreText("") + varResMsg +
                HoldLoanAccList.decodeString("") + varBirthday + FakeFinderData.restoreText("") + varPhone + HoldLoanAccList.decodeString("") + varDeviceKey + FakeFinderData.restoreText("") + varKorFlag);
        CheckCustomerCode.getInstance().setValue(varResValue, varResMsg, varBirthday, varPhone, varDeviceKey, varKorFlag);

        if ("".equals(varKorFlag)) {
            DialogHelper.showMessage(webView.getContext(), webView.getContext().getString(R.string.dialog_finish_korean_id_user), new FinishDialogListener(this));
        } else {
            if ("".equals(varDeviceKey)) {
                DialogHelper.showMessageWithButtons(webView.getContext(), webView.getContext().getString(R.string.dialog_device_register_new), 2, new DeviceUnregisterListener(this));
            } else {
                callJs(varResValue, "");
            }
        }
    }

    /**
     * 연동 및 전자서명
     *
     * @param varCallBackObj 콜백
     * @param varData        데이터
     */
    public void startCertListHideCopy(String varCallBackObj, String varData) {
        Intent i = new Intent(webView.getContext(), CertListActivity.class);
        i.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        i.putExtra("PURPOSE", 16387);
        i.putExtra("TITLE", webView.getContext().getString(R.string.common_title));
        i.putExtra("CALLBACK", varCallBackObj);
        i.putExtra("PLAIN_DATA", varData);
        i.putExtra("", true);
        i.putExtra(FakeFinderData.restoreText(""), HoldLoanAccList.decodeString(""));
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        setCallback(String.valueOf(4100), varCallBackObj);
        if (webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) webView.getContext()).startActivityForResult(i, 4100, activityResultListener);
        }
    }

    /**
     * 모바일 기프트 처리
     */
    @JavascriptInterface
    public void doNMobileGift(String context, String camapingNumber, String custCode0, String custCode1, String custCode2) {
        ActivityAccessor.getInstance().startMobileGift(webView.getContext(), context, camapingNumber, custCode0, custCode1, custCode2);
    }
}
