/*
 * Shows an identity-card recognition result for review, lets the user correct it, and sends it to
 * the server in two uploads. onCreate takes the shared recognizer result and decodes its photo
 * through the AppConfig2.AI engine into UserSession. It then binds the name, resident-number and
 * issue-date fields, plus the licence-number fields for type 2, builds an OcrData from the
 * recognised values, and uploads the raw result and images through DataProcessor. When the hidden
 * button is pressed, validateAndSubmit checks the edited fields and submitFormData writes them
 * into that same OcrData, which is then encrypted and posted through Retrofit. rrnChars,
 * carNoChars, ocrData and AppConfig2.requestId carry state between these steps, and the static
 * accessors let separate listener classes reach private members.
 */
package kr.co.bratavex.omb.api.dalvebex;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.ai.ui.AppConfig;
import kr.co.bratavex.omb.util.DeviceUtil2;
import com.ai.ui.AppConfig2;
import com.ai.ui.AppLogger;
import com.ai.ui.BitmapUtils;
import com.ai.ui.CloseResultListener;
import com.ai.ui.DataUploadHandler;
import com.ai.ui.DialogHelper;
import com.ai.ui.EncryptionHelper;
import com.ai.ui.ErrorDialogListener;
import com.ai.ui.LottieErrorListener2;
import com.ai.ui.LottieSuccessListener;
import com.ai.ui.NameTextWatcher;
import com.ai.ui.OcrUploadCallback;
import com.ai.ui.DalveBexAnimatorListener;
import com.ai.ui.DalveBexExitListener;
import com.ai.ui.DalveBexResultDialogListener;
import com.ai.ui.PrefsHelper;
import com.ai.ui.ProgressAnimatorListener;
import com.ai.ui.RecognizerResultHolder;
import com.ai.ui.ResultState;
import com.ai.ui.UrlEncoder;
import com.ai.ui.UserSession;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.google.gson.Gson;
import com.mcore.permission.util.ObjectUtils;
import com.dalvebex.reader.DataManager;
import com.dalvebex.reader.DataProcessor;
import com.dalvebex.reader.Utils;
import com.dalvebex.reader.model.IdDataDto;
import com.dalvebex.reader.model.LogDataDto;
import com.dalvebex.reader.vRecognizerResult;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.AppConfigRetrofit;
import kr.co.bratavex.omb.api.retrofit.request.OcrData;
import kr.co.bratavex.omb.api.retrofit.response.ResCommon;
import kr.co.bratavex.omb.api.retrofit.service.CommonAPIService;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.data.welboard.MdsCopnInfo;
import kr.co.bratavex.omb.databinding.ActivityNewResultRecogBinding;
import kr.co.bratavex.omb.nftf.utils.Regex;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * DalveBex OCR 결과 확인 및 제출 화면.
 *
 * <p>인식 결과를 화면에 표시하고, 사용자가 수정한 값과 함께 서버로 전송한다.
 */
public final class DalveBexResultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set once in onCreate, before anything else touches views; every binder, validator and
     * animation reads fields through it.
     */
    private ActivityNewResultRecogBinding binding;
    /**
     * Taken from RecognizerResultHolder in onCreate and cleared and nulled in onDestroy;
     * sendOcrLog checks it for null for that reason.
     */
    private vRecognizerResult recognizerResult;
    /**
     * Created by fillOcrData with the recognised values, then completed with the edited values by
     * submitFormData before upload; listener classes read it through ocrDataOf.
     */
    private OcrData ocrData;
    /**
     * Loaded anew in each onResume and cancelled in onPause; one Animation instance drives both
     * the red dot and the goal view.
     */
    private Animation shakeAnimation;
    /**
     * Duration in milliseconds of the animated part of the step movement; the jump to the previous
     * step uses 0 instead.
     */
    private final long delayMillis = 2000L;
    /**
     * Parsed from AppConfig.branchCode in loadWalkmanAnimation; stays 0 when that value or
     * AppConfig.deviceToken is empty.
     */
    private int currentStep = 0;
    /**
     * The field that failed the last validation, so focus can be requested on it and cleared again
     * on resume; name errors leave it null.
     */
    private View errorView = null;
    /**
     * Parsed from AppConfig.deviceToken; a value of 0 or less hides the whole progress and walkman
     * display.
     */
    private int totalStep = 0;
    /**
     * Holds all 13 recognised resident-number characters, though only the first six are shown for
     * editing; the rest are still sent as Base64 entries.
     */
    private char[] rrnChars = new char[13];
    /**
     * Holds the 15 recognised licence characters; positions 0-1, 3-4 and 13-14 are editable, and
     * the others go to the server unchanged.
     */
    private char[] carNoChars = new char[15];

    /**
     * Cancel, close and retake all finish with result code 0 and put a boolean extra under a key,
     * false for cancel or close and true for retake, so the caller tells them apart by that extra.
     * Each of these paths also clears UrlEncoder.retryYn first.
     */
    @Override
    public void onClick(android.view.View v) {
        Intent resultIntent = new Intent();
        switch (v.getId()) {
            case R.id.cancel:
            case R.id.imgbtn_close:
                UrlEncoder.retryYn = "";
                resultIntent.putExtra(MdsCopnInfo.decodeString(""), false);
                setResult(0, resultIntent);
                finish();
                break;
            case R.id.hidden_button:
                this.validateAndSubmit();
                break;
            case R.id.result_retake_picture_btn:
                UrlEncoder.retryYn = "";
                resultIntent.putExtra(ResCommon.decodeString(""), true);
                setResult(0, resultIntent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 촬영된 사진을 바이트로 변환해 {@link #decodeResultBytes}로 디코딩하고,
     * 결과를 세션에 저장한다. 실패하면 false를 반환한다.
     */
    public boolean recognizePhoto() {
        // Converts the captured photo to JPEG bytes; a NullPointerException here returns false
        // before UserSession is reset, so the earlier session values are kept.
        byte[] imageBytes = null;
        try {
            imageBytes = BitmapUtils.toJpegBytes(recognizerResult.photoData);
        } catch (NullPointerException e) {
            return false;
        }

        // The session is reset only once conversion has succeeded, and before the new decoded text
        // and card number are stored in it.
        UserSession.reset();
        AppLogger.logInfo(ResCommon.decodeString(""));
        String decodedResult = this.decodeResultBytes(imageBytes);
        if (decodedResult == null) {
            AppLogger.logWarning(TAG, MdsCopnInfo.decodeString(""));
            return false;
        }
        // fillOcrData later copies this email value into faceQa, so this must run before
        // initViews.
        UserSession.getInstance().setEmail(decodedResult);
        return true;
    }

    /**
     * 요청 헤더 맵에 쿠키 값을 추가한다.
     * 쿠키가 없으면 getCookie()가 null을 돌려주어 NullPointerException이 발생한다.
     */
    private Map<String, String> addSessionCookie(Map<String, String> headers) {
        // The outer catch swallows any other Throwable, so the caller always gets the same map
        // back, with or without a cookie entry.
        try {
            try {
                CookieManager cookieManager = CookieManager.getInstance();
                String hostUrl = AppConfig2.baseUrl;
                // getCookie returns null when the WebView cookie store has nothing for the base
                // URL; the split then throws the NullPointerException handled below.
                String[] split = cookieManager.getCookie(hostUrl).split(ResCommon.decodeString(""));
                String matchedCookie = "";
                int i = 0;
                while (true) {
                    // The loop stops one short of the last segment: with three segments only
                    // indices 0 and 1 are tested, and no match leaves an empty header value.
                    if (i >= split.length - 1) {
                        break;
                    }

                    if (split[i].contains(MdsCopnInfo.decodeString(""))) {
                        matchedCookie = split[i];
                        break;
                    }
                    i++;
                }
                headers.put(ResCommon.decodeString(""), matchedCookie);
            } catch (NullPointerException e) {
                // With no cookie at all, the header is still added with an empty value, so the
                // request is sent without session data rather than failing.
                headers.put(MdsCopnInfo.decodeString(""), "");
                AppLogger.logDebug(ResCommon.decodeString(""), MdsCopnInfo.decodeString(""));
            }
        } catch (Throwable th) {
        }
        return headers;
    }

    /**
     * 프로그레스 바를 지정 오프셋으로 이동시킨다.
     */
    private void animateProgress(float offset, long duration) {
        AppLogger.logTrace(ResCommon.decodeString("") + offset);
        // Animates the property named by the decoded string to the negated offset. Callers pass an
        // already negated value, so the view ends at the positive distance; for example, -600
        // moves it to 600.
        ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(binding.progress, MdsCopnInfo.decodeString(""), -offset);
        progressAnimator.setDuration(duration);
        progressAnimator.addListener(new ProgressAnimatorListener(this));
        progressAnimator.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the shake animation that onResume starts, so it does not keep running while the
        // screen is hidden.
        shakeAnimation.cancel();
    }

    /**
     * 수정된 입력값을 문자별 Base64로 인코딩해 OcrData에 반영하고 업로드를 시작한다.
     */
    private void submitFormData() {
        // Starts from all 13 recognised characters, each encoded on its own with Base64.DEFAULT,
        // which ends each entry with a line break.
        List<String> rrnList = new ArrayList<>();
        for (int i = 0; i < this.rrnChars.length; i++) {
            rrnList.add(Base64.encodeToString(String.valueOf(this.rrnChars[i]).getBytes(), Base64.DEFAULT));
        }
        List<String> resultRrnList = new ArrayList<>();
        resultRrnList.addAll(rrnList);
        String editedRrn = binding.resultRecogJuminnoText1.getText().toString();
        char[] editedRrnChars = editedRrn.toCharArray();
        // Overwrites only as many leading entries as the edited text has characters. Validation
        // limits that text to exactly six, so for example positions 0-5 take the edited digits and
        // 6-12 keep the recognised ones.
        for (int i2 = 0; i2 < editedRrnChars.length; i2++) {
            resultRrnList.set(i2, Base64.encodeToString(String.valueOf(editedRrnChars[i2]).getBytes(), Base64.DEFAULT));
        }
        // List.toString produces the bracketed, comma-separated form, for example "[a, b, c]", and
        // that string is what the server field holds.
        this.ocrData.setAmed_inhb_rgst_no(resultRrnList.toString());
        String str = "";
        // The licence block runs only when the stored document-type code equals str, the same test
        // fillOcrData uses to decide whether a recognised licence list is stored.
        if (str.equals(String.valueOf(currentOcrData().getHmsl_cfm_dcd()))) {
            List<String> licenseBase64List = new ArrayList<>();
            List<String> resultLicenseList = new ArrayList<>();
            for (int i3 = 0; i3 < this.carNoChars.length; i3++) {
                licenseBase64List.add(Base64.encodeToString(String.valueOf(this.carNoChars[i3]).getBytes(), Base64.DEFAULT));
            }
            resultLicenseList.addAll(licenseBase64List);
            String licensePrefixEdited = binding.resultRecogCarnoText.getText().toString();
            String licenseNumberEdited = binding.resultRecogCarnoText1.getText().toString();
            String licenseRegionEdited = binding.resultRecogCarnoText3.getText().toString();
            char[] prefixChars = licensePrefixEdited.toCharArray();
            char[] numberChars = licenseNumberEdited.toCharArray();
            char[] regionChars = licenseRegionEdited.toCharArray();
            // Each edited field must have at least two characters. validateAndSubmit enforces
            // exactly two for idType 2, and the catch only covers NullPointerException, showing a
            // toast and aborting the upload.
            try {
                // 수정 가능한 위치(0, 1, 3, 4, 13, 14)의 문자만 교체
                resultLicenseList.set(0, Base64.encodeToString(String.valueOf(prefixChars[0]).getBytes(), Base64.DEFAULT));
                resultLicenseList.set(1, Base64.encodeToString(String.valueOf(prefixChars[1]).getBytes(), Base64.DEFAULT));
                resultLicenseList.set(3, Base64.encodeToString(String.valueOf(numberChars[0]).getBytes(), Base64.DEFAULT));
                resultLicenseList.set(4, Base64.encodeToString(String.valueOf(numberChars[1]).getBytes(), Base64.DEFAULT));
                resultLicenseList.set(13, Base64.encodeToString(String.valueOf(regionChars[0]).getBytes(), Base64.DEFAULT));
                resultLicenseList.set(14, Base64.encodeToString(String.valueOf(regionChars[1]).getBytes(), Base64.DEFAULT));
                this.ocrData.setAmed_dvg_no(resultLicenseList.toString());
            } catch (NullPointerException e) {
                Toast.makeText(this, getString(R.string.net_mybank_error_01), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        this.ocrData.setAmed_rlnm(binding.resultRecogNameText.getText().toString());
        // Joins year, month and day with no separator; for example "2020", "03" and "15" give
        // "20200315", the same string validateAndSubmit checked against matchesSecond.
        String issueDateString = new StringBuilder().insert(0, binding.resultRecogRegdateYear.getText().toString()).append(binding.resultRecogRegdateMonth.getText().toString()).append(binding.resultRecogRegdateDay.getText().toString()).toString();
        this.ocrData.setAmed_isu_dt(issueDateString);
        this.ocrData.setAmed_enc_seq(str);
        // Sends the current retry flag; onClick clears it whenever the user cancels, closes or
        // retakes.
        this.ocrData.setOcr_amed_retry_yn(UrlEncoder.retryYn);
        // Uses the request id generated in uploadRecognitionResult, so the two uploads for one
        // capture share the same identifier.
        this.ocrData.setUuid(AppConfig2.requestId);
        uploadOcrData(currentOcrData());
    }

    /**
     * OcrData를 JSON으로 직렬화해 AES 키로 암호화한 뒤 멀티파트로 서버에 전송한다.
     * 키가 없어 암호화 결과가 비어 있으면 오류 메시지를 표시하고 중단한다.
     */
    private void uploadOcrData(OcrData ocrData) {
        // The progress dialog is closed here only on the empty-key path; on the network path it is
        // left to OcrUploadCallback.
        showProgressDialog();
        LinkedHashMap<String, RequestBody> fileMap = new LinkedHashMap<>();
        String str;
        Gson gson = new Gson();
        // Serialises the parameter, not the field; both refer to the same object because
        // submitFormData passes currentOcrData().
        String jsonStr = gson.toJson(ocrData);
        // Any missing link in the config chain leaves the encrypted text empty, which the check
        // below treats as failure.
        if (AppConfigData.getInstance().getMsg() == null || AppConfigData.getInstance().getMsg().getBody() == null || AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART() == null) {
            str = "";
        } else {
            // 서버에서 받은 AES 키로 암호화
            str = EncryptionHelper.encrypt(jsonStr.toString(), AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART().getAES_KEY());
        }
        String fileItemName = str;
        if (ObjectUtils.isEmpty(fileItemName)) {
            closeProgressDialog();
            Toast.makeText(this, getString(R.string.net_mybank_error_01), Toast.LENGTH_SHORT).show();
            return;
        }
        // The ciphertext is Base64-encoded again as UTF-8 with NO_WRAP, so the result has no line
        // breaks, then put through two string substitutions before sending.
        String encodeFileItemValue = Base64.encodeToString(fileItemName.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP).replaceAll(ResCommon.decodeString(""), MdsCopnInfo.decodeString("")).replaceAll(ResCommon.decodeString(""), MdsCopnInfo.decodeString(""));
        String mediaType = ResCommon.decodeString("");
        RequestBody dataBody = RequestBody.create(MediaType.parse(mediaType), encodeFileItemValue);
        RequestBody searchTextBody = RequestBody.create(MediaType.parse(mediaType), AppConfig.searchText);
        // A LinkedHashMap keeps insertion order, so the encrypted data part goes before the
        // search-text part in the multipart request.
        fileMap.put(MdsCopnInfo.decodeString(""), dataBody);
        fileMap.put(ResCommon.decodeString(""), searchTextBody);
        // enqueue runs the request asynchronously, and the outcome is handled only by
        // OcrUploadCallback with this activity.
        CommonAPIService.getRetrofit().sendLicenseInfoImageDalveBex(fileMap).enqueue(new OcrUploadCallback(this));
    }

    /**
     * DalveBex 인식 결과(vRecognizerResult)를 OcrData 전송 객체로 변환한다.
     *
     * <p>수정값은 이후 {@link #submitFormData()}에서 반영한다.
     * 주민번호/면허번호는 문자별로 Base64 인코딩하여 저장한다.
     */
    private void fillOcrData(vRecognizerResult r) {
        // Each call replaces the previous OcrData, so this must run before submitFormData adds the
        // edited values.
        this.ocrData = new OcrData();
        List<String> result = new ArrayList<>();
        List<String> resultLicense = new ArrayList<>();
        this.ocrData.setHmsl_cfm_dcd(idTypeName(r.idType));
        // Reads rrnChars, which bindRrn fills. If the recognised number was not exactly 13
        // characters, the array still holds its default null characters, and those are encoded
        // instead.
        for (int i = 0; i < this.rrnChars.length; i++) {
            result.add(Base64.encodeToString(String.valueOf(this.rrnChars[i]).getBytes(), Base64.DEFAULT));
        }
        this.ocrData.setOcr_inhb_rgst_no(result.toString());
        String str = "";
        // The licence list is stored only when the type code equals str; otherwise ocr_dvg_no
        // stays unset.
        if (str.equals(String.valueOf(currentOcrData().getHmsl_cfm_dcd()))) {
            for (int i2 = 0; i2 < this.carNoChars.length; i2++) {
                resultLicense.add(Base64.encodeToString(String.valueOf(this.carNoChars[i2]).getBytes(), Base64.DEFAULT));
            }
            this.ocrData.setOcr_dvg_no(resultLicense.toString());
        }
        // Missing name or issue date is sent as an empty string rather than null.
        this.ocrData.setOcr_rlnm(r.name == null ? "" : r.name.toString());
        this.ocrData.setOcr_isu_dt(r.issueDate == null ? "" : r.issueDate.toString());
        this.ocrData.setOcr_enc_seq(str);
        // These copy AppConfig values under the server field names as they stand; for example,
        // branchCode becomes currentStep and deviceToken becomes totalStep, matching how
        // loadWalkmanAnimation reads them.
        this.ocrData.setNftfautcno(AppConfig.regionCode);
        this.ocrData.setNftfcustno(AppConfig.userAgent);
        this.ocrData.setTrxDcd(AppConfig.authKey);
        this.ocrData.setGrepCd(AppConfig.loginId);
        this.ocrData.setCurrentStep(AppConfig.branchCode);
        this.ocrData.setTotalStep(AppConfig.deviceToken);
        this.ocrData.setNewCust(AppConfig.appVersion);
        this.ocrData.setNextMenu(AppConfig.serverAddress);
        this.ocrData.setNftfTrxNo(AppConfig.deviceModel);
        UserSession s = UserSession.getInstance();
        // Email and card number were written by recognizePhoto and decodeResultBytes as the
        // decoded photo text and the engine's positive return code.
        this.ocrData.setFaceQa(s.getEmail());
        this.ocrData.setFaceQaSor(s.getCardNumber());
    }

    /**
     * 이미지 바이트를 OCR 엔진으로 열고, 성공하면 결과를 {@code result}에 추출한다.
     *
     * @param mode 1이면 BMP 품질 검사/특징 추출, 그 외에는 JPG 품질 검사/특징 추출 사용
     * @return 열기에 실패하면 -20000 - 오류코드, 성공하면 추출 결과 값
     */
    public int decodeImage(byte[] data, int length, int mode, byte[] result) {
        // Runs the quality check first and extracts only when it returns 0. For example, a check
        // result of 5 returns -20005, so quality failures always come back as -20000 minus the
        // check code.
        int ret;
        AppLogger.logVerbose(MdsCopnInfo.decodeString(""), ResCommon.decodeString(""));
        AppLogger.logVerbose(MdsCopnInfo.decodeString(""), ResCommon.decodeString(""));
        // A two-slot output array passed to the quality check; its contents are not read
        // afterwards.
        int[] filteredMaskSize = new int[2];
        if (mode == 1) {
            ret = AppConfig2.AI.checkBmpQuality(data, length, filteredMaskSize);
        } else {
            ret = AppConfig2.AI.checkJpgQuality(data, length, filteredMaskSize);
        }
        AppLogger.logVerbose(MdsCopnInfo.decodeString(""), ResCommon.decodeString(""));
        int tempState = -20000 - ret;
        if (ret == 0) {
            if (mode == 1) {
                // On a passed check the extractor's own return value replaces the error code, and
                // decodeResultBytes treats a value above zero as success.
                tempState = AppConfig2.AI.extractBmpBase64Db(data, length, result);
            } else {
                tempState = AppConfig2.AI.extractJpgBase64Db(data, length, result);
            }
            AppLogger.logInfo(MdsCopnInfo.decodeString(""));
            AppLogger.logWarning(ResCommon.decodeString(""), new StringBuilder().insert(0, MdsCopnInfo.decodeString("")).append(String.valueOf(tempState)).toString());
        }
        return tempState;
    }

    private void loadWalkmanAnimation() {
        // Both strings must be non-empty decimal integers; Integer.valueOf throws
        // NumberFormatException on anything else.
        if (AppConfig.branchCode != null && !AppConfig.branchCode.equals("") && AppConfig.deviceToken != null && !AppConfig.deviceToken.equals("")) {
            this.currentStep = Integer.valueOf(AppConfig.branchCode);
            this.totalStep = Integer.valueOf(AppConfig.deviceToken);
        }
        if (this.totalStep > 0) {
            // The Lottie file name comes from AppConfig.lastError, with the stored preference as
            // fallback, and is wrapped in a fixed prefix and suffix to form an asset path.
            String lottieJsonName = AppConfig.lastError;
            if (lottieJsonName == null || lottieJsonName.equals("")) {
                lottieJsonName = PrefsHelper.getString(getBaseContext(), "", "", "");
            }
            String jsonFilePath = MdsCopnInfo.decodeString("") + lottieJsonName + ResCommon.decodeString("");
            // Returns early while the walkman is missing or already animating, before the progress
            // bar and hidden button are made visible.
            if (binding.walkman == null || binding.walkman.isAnimating()) {
                return;
            }
            binding.progress.setVisibility(View.VISIBLE);
            binding.hiddenButton.setVisibility(View.VISIBLE);
            // Loading is asynchronous; what happens after success or failure is decided by the two
            // listener classes that receive this activity.
            LottieTask<LottieComposition> lottieComposition = LottieCompositionFactory.fromAsset(getBaseContext(), jsonFilePath);
            lottieComposition.addListener(new LottieSuccessListener(this));
            lottieComposition.addFailureListener(new LottieErrorListener2(this));
            return;
        }
        // With no steps, the progress bar is hidden, and the walkman and goal views are hidden too
        // when the layout has them.
        binding.progress.setVisibility(View.GONE);
        if (binding.walkman != null) {
            binding.walkman.setVisibility(View.GONE);
            binding.goal.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(9472);
        // FLAG_SECURE keeps the screen, which shows identity data, out of screenshots and
        // recordings.
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE);
        this.binding = (ActivityNewResultRecogBinding) DataBindingUtil.setContentView(this, R.layout.activity_new_result_recog);

        int statusBarSize = UrlEncoder.getStatusBarHeight(this);
        // Pads the root view by the status-bar height so content starts below it.
        binding.llview.setPadding(0, statusBarSize, 0, 0);

        recognizerResult = RecognizerResultHolder.getInstance().getResult();
        // Without a held result, only the error dialog is shown, and views, bindings and uploads
        // are skipped.
        if (recognizerResult == null) {
            DialogHelper.show(this, ResCommon.decodeString(""), new ErrorDialogListener(this));
            return;
        }

        // Order matters: recognizePhoto fills UserSession before fillOcrData (inside initViews)
        // reads it. uploadRecognitionResult sets AppConfig2.requestId, which the later submit
        // needs.
        recognizePhoto();
        initViews();
        uploadRecognitionResult();

    }

    /**
     * OCR 전송 전 유효성 검사.
     *
     * <p>검사 항목: 이름, 주민번호 앞자리(6자리, Regex 검증),
     * 발급일자(Regex 날짜 검증), 면허번호(ID type 2만 검사).
     */
    private void validateAndSubmit() {
        // Checks run in screen order and stop at the first failure, so only one error is shown per
        // press.
        errorView = null;

        // 이름 검토
        if (TextUtils.isEmpty(binding.resultRecogNameText.getText().toString())) {
            binding.tvNameError.setText(MdsCopnInfo.decodeString(""));
            binding.viewErrorLine.setVisibility(View.VISIBLE);
            return;
        }
        // The name must equal AppConfig.phoneNumber exactly, with no trimming, or the name error
        // line is shown.
        if (!binding.resultRecogNameText.getText().toString().equals(AppConfig.phoneNumber)) {
            binding.tvNameError.setText(ResCommon.decodeString(""));
            binding.viewErrorLine.setVisibility(View.VISIBLE);
            return;
        }

        // 주민번호 앞자리 검토
        if (TextUtils.isEmpty(binding.resultRecogJuminnoText1.getText().toString())) {
            binding.resultRecogJuminnoText1.setError(ResCommon.decodeString(""));
            errorView = binding.resultRecogJuminnoText1;
            return;
        }
        // Exactly six characters are needed; submitFormData overwrites that many leading
        // resident-number entries.
        if (binding.resultRecogJuminnoText1.getText().toString().length() != 6) {
            binding.resultRecogJuminnoText1.setError(ResCommon.decodeString(""));
            errorView = binding.resultRecogJuminnoText1;
            return;
        }
        // Regex로 주민번호 유효성 검사
        if (!Regex.getInstance().matchesFirst(binding.resultRecogJuminnoText1.getText().toString())) {
            binding.resultRecogJuminnoText1.setError(MdsCopnInfo.decodeString(""));
            errorView = binding.resultRecogJuminnoText1;
            return;
        }

        // 발급일자 검토
        if (TextUtils.isEmpty(binding.resultRecogRegdateYear.getText())
                || TextUtils.isEmpty(binding.resultRecogRegdateMonth.getText())
                || TextUtils.isEmpty(binding.resultRecogRegdateDay.getText())) {
            binding.resultRecogRegdateDay.setError(ResCommon.decodeString(""));
            errorView = binding.resultRecogRegdateDay;
            return;
        } else if (!Regex.getInstance().matchesSecond(new StringBuilder().insert(0, binding.resultRecogRegdateYear.getText().toString()).append(binding.resultRecogRegdateMonth.getText().toString()).append(binding.resultRecogRegdateDay.getText().toString()).toString())) {
            binding.resultRecogRegdateDay.setError(MdsCopnInfo.decodeString(""));
            errorView = binding.resultRecogRegdateDay;
            return;
        }

        // ID type 2(면허증)인 경우 면허번호 추가 검토
        if (recognizerResult.idType == 2) {
            // 면허번호 첫부분: 2글자 필수
            if (TextUtils.isEmpty(binding.resultRecogCarnoText.getText().toString()) || binding.resultRecogCarnoText.getText().toString().length() != 2) {
                binding.resultRecogCarnoText.setError(MdsCopnInfo.decodeString(""));
                errorView = binding.resultRecogCarnoText;
                return;
            }
            // 면허번호 중간부분: 2글자 필수
            if (TextUtils.isEmpty(binding.resultRecogCarnoText1.getText().toString()) || binding.resultRecogCarnoText1.getText().toString().length() != 2) {
                binding.resultRecogCarnoText1.setError(ResCommon.decodeString(""));
                errorView = binding.resultRecogCarnoText1;
                return;
            }
            // 면허번호 마지막부분: 2글자 필수
            if (TextUtils.isEmpty(binding.resultRecogCarnoText3.getText().toString()) || binding.resultRecogCarnoText3.getText().toString().length() != 2) {
                binding.resultRecogCarnoText3.setError(MdsCopnInfo.decodeString(""));
                errorView = binding.resultRecogCarnoText3;
                return;
            }
            // 각 필드별 Regex 유효성 검사
            if (!Regex.getInstance().matchesThird(binding.resultRecogCarnoText.getText().toString())) {
                binding.resultRecogCarnoText.setError(ResCommon.decodeString(""));
                errorView = binding.resultRecogCarnoText;
                return;
            }
            if (!Regex.getInstance().matchesThird(binding.resultRecogCarnoText1.getText().toString())) {
                binding.resultRecogCarnoText1.setError(MdsCopnInfo.decodeString(""));
                errorView = binding.resultRecogCarnoText1;
                return;
            }
            if (!Regex.getInstance().matchesThird(binding.resultRecogCarnoText3.getText().toString())) {
                binding.resultRecogCarnoText3.setError(ResCommon.decodeString(""));
                errorView = binding.resultRecogCarnoText3;
                return;
            }
        }

        // 에러 필드가 있으면 해당 필드에 포커스
        if (errorView != null) {
            errorView.requestFocus();
            return;
        }
        // 모든 검토 통과 → OCR 서버 전송
        submitFormData();
    }

    /**
     * DalveBex 인식 결과에서 이름 필드를 화면에 바인딩한다.
     *
     * <p>{@code AppConfig.phoneNumber} 값과 다르면 에러 메시지를 표시한다.
     * {@link NameTextWatcher}로 텍스트 변경을 감지한다.
     */
    private void bindNameField() {
        // With no recognised name, the field stays as laid out and no NameTextWatcher is attached.
        if (recognizerResult.name != null) {
            binding.resultRecogNameText.setText(recognizerResult.name.toString().trim());
            // The comparison uses the trimmed text just set; matching clears the error text and
            // hides the error line.
            if (!binding.resultRecogNameText.getText().toString().equals(AppConfig.phoneNumber)) {
                binding.tvNameError.setText(MdsCopnInfo.decodeString(""));
                binding.viewErrorLine.setVisibility(View.VISIBLE);
            } else {
                binding.tvNameError.setText("");
                binding.viewErrorLine.setVisibility(View.GONE);
            }
            binding.resultRecogNameText.addTextChangedListener(new NameTextWatcher(this));
        }
    }

    /**
     * 인식된 15자리 면허번호를 보관하고, 위치 0-1, 3-4, 13-14의 문자를 입력칸에 표시한다.
     *
     * <p>ID type 2(면허증)에서만 사용. 가운데 칸(carno_text2)은 비활성화한다.
     */
    private void bindCarNumber() {
        binding.layoutCarno.setVisibility(View.VISIBLE);
        // Only a recognised number of exactly 15 characters is copied; otherwise the three boxes
        // stay empty while the licence layout is still shown.
        if (recognizerResult.dln != null && recognizerResult.dln.length() == 15) {
            recognizerResult.dln.getChars(0, recognizerResult.dln.length(), this.carNoChars, 0);
            if (this.carNoChars.length == 15) {
                // For example, index 0-1 characters fill the first box, 3-4 the second and 13-14
                // the third; indices 2 and 5-12 are never shown for editing.
                binding.resultRecogCarnoText.setText(String.valueOf(this.carNoChars[0]) + String.valueOf(this.carNoChars[1]));
                binding.resultRecogCarnoText1.setText(String.valueOf(this.carNoChars[3]) + String.valueOf(this.carNoChars[4]));
                binding.resultRecogCarnoText2.setText(ResCommon.decodeString(""));
                // The middle box gets fixed text and is disabled, so its content never reaches
                // submitFormData.
                binding.resultRecogCarnoText2.setEnabled(false);
                binding.resultRecogCarnoText3.setText(String.valueOf(this.carNoChars[13]) + String.valueOf(this.carNoChars[14]));
            }
        }
    }

    /**
     * 마스킹된 결과 이미지를 표시하고, 너비에 맞춰 높이를 조정한다.
     */
    private void showMaskedImage() {
        try {
            if (recognizerResult != null) {
                binding.inziviewPager.setImageBitmap(recognizerResult.maskedCropImageData);
                // Posted so it runs after layout, when the width is known; for example, a width of
                // 1000 px gives a height of 630.
                binding.inziviewPager.post(() -> {
                    int w = binding.inziviewPager.getWidth();
                    ViewGroup.LayoutParams p = binding.inziviewPager.getLayoutParams();
                    // 높이 = 너비 × 0.63
                    p.height = (int) (w * 0.63F);
                    binding.inziviewPager.setLayoutParams(p);
                });
            }
        } catch (NullPointerException e) {
            // A NullPointerException while setting the image shows a generic error toast instead
            // of crashing.
            Toast.makeText(this, this.getString(R.string.net_mybank_error_01), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 인식 결과와 이미지, 인식 시도 횟수를 {@link DataProcessor}로 서버에 업로드한다.
     *
     * <p>업로드 결과는 {@link DataUploadHandler}로 전달된다.
     */
    private void uploadRecognitionResult() {
        showProgressDialog();
        // The upload URL is the configured base URL plus a fixed path suffix.
        String url = new StringBuilder().insert(0, AppConfig2.baseUrl).append(MdsCopnInfo.decodeString("")).toString();
        IdDataDto idData = recognizerResult.generateIdDataDto(recognizerResult.complete);
        LogDataDto logData = recognizerResult.generateLogDataDto(recognizerResult.complete);
        // Copies the capture-attempt counters from ResultState into the log under differing names;
        // for example, retryCount becomes detectedCount and successCount becomes timeoutCount.
        logData.setDetectedCount(ResultState.getInstance().getRetryCount());
        logData.setRecogCount(ResultState.getInstance().getErrorCount());
        logData.setColorRetryCount(ResultState.getInstance().getSkippedCount());
        logData.setFaceRetryCount(ResultState.getInstance().getPendingCount());
        logData.setSpecularRetryCount(ResultState.getInstance().getCodeValue());
        logData.setTimeoutCount(ResultState.getInstance().getSuccessCount());
        // These two counters are always sent as 0.
        logData.setErrorRetryCount(0);
        logData.setFakeRetryCount(0);
        // A result string is set only for a complete recognition; otherwise an empty result is
        // sent.
        if (recognizerResult.complete) {
            logData.setResult(ResCommon.decodeString(""));
        } else {
            logData.setResult("");
        }
        logData.setFullMaskRoi(Utils.convertRectInfoToString(recognizerResult.fullFrameMasks));
        byte[] resultJson = DataManager.generateResultToJson(idData, logData);
        // Builds a device description from manufacturer, model, OS release, SDK constant name, app
        // version and network type, each appended after a fixed prefix.
        String deviceModel = new StringBuilder().insert(0, MdsCopnInfo.decodeString("")).append(Build.MANUFACTURER).append("").append(Build.MODEL).append("").append(Build.VERSION.RELEASE).append("").append(Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT].getName()).append("").append(DeviceUtil2.getAppVersion(this)).append("").append(UrlEncoder.getNetworkType(this)).toString();
        // A new request id is made from a prefix, a random UUID and a timestamp formatted with the
        // Korea locale. It is shared through AppConfig2.requestId with submitFormData and the
        // DataManager key data.
        AppConfig2.requestId = new StringBuilder().insert(0, ResCommon.decodeString("")).append(UUID.randomUUID().toString()).append("").append(new SimpleDateFormat(MdsCopnInfo.decodeString(""), Locale.KOREA).format(new Date(System.currentTimeMillis()))).toString();
        Log.e(this.TAG, new StringBuilder().insert(0, ResCommon.decodeString("")).append(AppConfig2.requestId).toString());
        DataManager.setStaticKeyData(AppConfig2.requestId, getPackageName(), deviceModel, MdsCopnInfo.decodeString(""), ResCommon.decodeString(""), MdsCopnInfo.decodeString(""));
        DataManager.setUniqueKeyData(idData.getIdType(), AppConfig2.requestId);
        // Asks for the server to return an image in its response.
        DataManager.setRequireResponseImage(true);
        DataProcessor p = new DataProcessor(getApplicationContext());
        // DataUploadHandler receives this activity and the same result JSON that is uploaded.
        p.setOnDataUploadCallback(new DataUploadHandler(this, resultJson));
        Map<String, String> headers = addSessionCookie(new HashMap<>());
        p.startProcess(url, recognizerResult.cropImageData, recognizerResult.maskedCropImageData,
                recognizerResult.maskedFullFrameImageData, recognizerResult.photoData,
                null, resultJson, 2, headers);
        // Counters are reset once the upload starts, so the next capture begins from zero.
        ResultState.getInstance().reset();
    }

    /**
     * 걷는 사람 캐릭터를 지정 오프셋으로 이동시킨다.
     */
    private void animateWalkman(float offset, long duration) {
        // Animates the walkman along the property named by the decoded string, to the absolute
        // offset given; DalveBexAnimatorListener handles the end and other events.
        ObjectAnimator walkmanAnimator = ObjectAnimator.ofFloat(binding.walkman, MdsCopnInfo.decodeString(""), offset);
        walkmanAnimator.setDuration(duration);
        walkmanAnimator.addListener(new DalveBexAnimatorListener(this));
        walkmanAnimator.start();
    }

    /**
     * 인식된 ID 유형에 따라 결과 화면을 구성한다.
     *
     * <ul>
     *   <li>1 = 주민등록증: 이름 + 주민번호 + 발급일자 (면허번호 영역 숨김)</li>
     *   <li>2 = 운전면허증: 이름 + 주민번호 + 발급일자 + 면허번호</li>
     * </ul>
     */
    private void bindResultByType(int type) {
        // Name, resident number and issue date are bound for every type; only the licence area
        // depends on the type.
        bindNameField();
        bindRrn();
        bindIssueDate();
        // Type 2 shows the licence number and its own issue-date title. Any type other than 1 or 2
        // gets neither title change and leaves the licence layout as the XML defines it.
        if (type != 1) {
            if (type == 2) {
                bindCarNumber();
                binding.resultRecogRegdateTitleText.setText(MdsCopnInfo.decodeString(""));
                return;
            }
            return;
        }
        binding.resultRecogRegdateTitleText.setText(ResCommon.decodeString(""));
        binding.layoutCarno.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Clears the result both through this field and through the holder, so no copy of the
        // images or fields stays in the shared holder.
        this.ocrData = null;
        if (this.recognizerResult != null) {
            this.recognizerResult.clear();
            this.recognizerResult.eraseAllReusltBitmp();
            // Bitmap도 지워야 한다.
            RecognizerResultHolder.getInstance().getResult().clear();
            RecognizerResultHolder.getInstance().getResult().eraseAllReusltBitmp();
            RecognizerResultHolder.getInstance().clearResult();
            this.recognizerResult = null;
        }

        binding.inziviewPager.setImageBitmap(null);
        // The arrays are overwritten with spaces so the recognised digits do not remain in memory
        // after the screen closes.
        Arrays.fill(this.rrnChars, ' ');
        Arrays.fill(this.carNoChars, ' ');
        binding.resultRecogNameText.setText("");
        binding.resultRecogCarnoText.setText("");
        binding.resultRecogCarnoText1.setText("");
        binding.resultRecogCarnoText2.setText("");
        binding.resultRecogCarnoText3.setText("");
        binding.resultRecogRegdateYear.setText("");
        binding.resultRecogRegdateMonth.setText("");
        binding.resultRecogRegdateDay.setText("");
        binding.resultRecogJuminnoText1.setText("");
        // The text fields are cleared before super.onDestroy while the binding is still usable.
        super.onDestroy();
    }

    /**
     * 이미지 바이트를 디코딩하고, 결과 버퍼(4668바이트)를 문자 단위로 문자열로 변환한다.
     *
     * @param imageBytes 디코딩할 이미지 바이트
     * @return 디코딩 결과가 양수이면 변환된 문자열, 아니면 null
     */
    private String decodeResultBytes(byte[] imageBytes) {
        // Fixed 4668-byte output buffer passed to the extractor; every byte is converted,
        // including unused trailing zeros.
        byte[] resultBuffer = new byte[4668];
        int bufferSize = imageBytes.length;
        AppLogger.logVerbose(ResCommon.decodeString(""), MdsCopnInfo.decodeString(""));
        // Mode 2 selects the JPG check and extraction path, which matches the JPEG bytes made by
        // recognizePhoto.
        int errorType = decodeImage(imageBytes, bufferSize, 2, resultBuffer);
        AppLogger.logVerbose(ResCommon.decodeString(""), MdsCopnInfo.decodeString(""));
        if (errorType > 0) {
            AppLogger.logWarning(new StringBuilder().insert(0, ResCommon.decodeString("")).append(String.valueOf(errorType)).toString());
            String text = "";
            // Each byte is cast straight to char with no charset. For example, 0x41 becomes 'A',
            // while a negative byte is sign-extended to a char at 0xFF80 or above.
            for (int i = 0; i < resultBuffer.length; i++) {
                text = new StringBuilder().insert(0, text).append(Character.toString((char) resultBuffer[i])).toString();
            }
            // Stores the positive return code as the card number; fillOcrData later sends it as
            // faceQaSor.
            UserSession.getInstance().setCardNumber(String.valueOf(errorType));
            return text;
        }
        return null;
    }

    private void initViews() {
        binding.resultRetakePictureBtn.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        binding.hiddenButton.setOnClickListener(this);
        // The walkman setup and masked image run first; bindResultByType must run before
        // fillOcrData because it fills rrnChars and carNoChars, which fillOcrData encodes.
        loadWalkmanAnimation();
        showMaskedImage();
        if (Integer.valueOf(recognizerResult.idType) != null) {
            bindResultByType(recognizerResult.idType);
            fillOcrData(recognizerResult);

        } else {
            DialogHelper.show(this, MdsCopnInfo.decodeString(""), new DalveBexExitListener(this));
            return;
        }
    }

    /**
     * 빨간 점과 goal 뷰에 흔들림 애니메이션을 시작하고 에러 필드의 포커스를 해제한다.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A fresh animation is loaded on each resume, since onPause cancelled the previous one.
        this.shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_dot);
        binding.redDot.startAnimation(this.shakeAnimation);
        binding.goal.startAnimation(this.shakeAnimation);
        if (this.errorView != null) {
            // Clears focus so a field that failed validation does not keep it after the user
            // returns.
            this.errorView.clearFocus();
        }
    }

    // 외부 리스너 클래스에서 사용하는 접근 메서드

    public static Context contextOf(DalveBexResultActivity activity) {
        // Returns the base activity's mContext for listener classes; getActivityContext and
        // getHostContext return the same field.
        return activity.mContext;
    }

    /**
     * Lets a listener open the close dialog, which is otherwise private.
     */
    public static void requestCloseDialog(DalveBexResultActivity activity) {
        activity.showCloseDialog();
    }

    public static Context getActivityContext(DalveBexResultActivity activity) {
        return activity.mContext;
    }

    public static String tagOf(DalveBexResultActivity activity) {
        // Returns the base activity's TAG, the same value as logTagOf.
        return activity.TAG;
    }

    public static OcrData ocrDataOf(DalveBexResultActivity activity) {
        // May return null before fillOcrData runs or after onDestroy.
        return activity.ocrData;
    }

    public static ActivityNewResultRecogBinding bindingOf(DalveBexResultActivity activity) {
        // Gives listener classes direct access to the views, for example to update the name error
        // line.
        return activity.binding;
    }

    public static void requestRetakeDialog(DalveBexResultActivity activity) {
        // Opens the retake dialog, whose buttons are handled by DalveBexResultDialogListener.
        activity.showRetakeDialog();
    }

    public static void requestOcrLog(DalveBexResultActivity activity, String str, String encSeq) {
        // Forwards to sendOcrLog, which does nothing once the recognizer result has been cleared.
        activity.sendOcrLog(str, encSeq);
    }

    public static Context getHostContext(DalveBexResultActivity activity) {
        return activity.mContext;
    }

    public static String logTagOf(DalveBexResultActivity activity) {
        return activity.TAG;
    }

    public static void startStepAnimation(DalveBexResultActivity activity) {
        // Starts the two-phase step animation; the Lottie and animator listener classes call it.
        activity.animateToStep();
    }

    /**
     * 닫기 다이얼로그를 표시한다.
     */
    private void showCloseDialog() {
        // CloseResultListener receives this activity to handle the dialog's buttons.
        DialogHelper.show(this, ResCommon.decodeString(""), new CloseResultListener(this));
    }

    /**
     * Maps the numeric document type to the code sent as hmsl_cfm_dcd and in OCR log requests;
     * types other than 1 or 2 take the last branch.
     */
    private String idTypeName(// 주민등록증/면허증
                              int idtype) {
        if (1 == idtype) {
            return ""; // 주민등록증
        } else if (2 == idtype) {
            return ""; // 운전면허증
        } else {
            return "";
        }
    }

    private OcrData currentOcrData() {
        // Returns the field itself, not a copy, so changes made through it reach the next upload.
        return this.ocrData;
    }

    private void sendOcrLog(String str, String old_encSeq) {
        if (this.recognizerResult != null) {
            // Sends the text, type code, sequence and retry flag through AppConfigRetrofit with
            // this activity as context.
            AppConfigRetrofit.getInstance().requestOcrLog(this, str, idTypeName(this.recognizerResult.idType), old_encSeq, UrlEncoder.retryYn);
        }
    }

    /**
     * 13자리 주민번호를 보관하고, 앞 6자리를 입력칸에 표시한다.
     */
    private void bindRrn() {
        // Only an exact 13-character number is copied; otherwise rrnChars keeps its default or
        // space-filled content.
        if (recognizerResult.rrn != null && recognizerResult.rrn.length() == 13) {
            recognizerResult.rrn.getChars(0, recognizerResult.rrn.length(), this.rrnChars, 0);
            binding.resultRecogJuminnoText1.setText(recognizerResult.rrn.substring(0, 6));
            // The second resident-number box gets fixed text and a set color rather than the
            // recognised digits.
            binding.resultRecogJuminnoText2.setText(MdsCopnInfo.decodeString(""));
            binding.resultRecogJuminnoText2.setTextColor(-7829368);
        }
    }

    /**
     * 프로그레스 바와 캐릭터 애니메이션을 동시에 지정 위치로 이동시킨다.
     */
    private void animateProgressTo(int totalStep, int currentStep) {
        binding.progress.post(() -> {
            int width = binding.resultSendBtn.getWidth();
            // Both sizes use integer division before the float cast. For example, a width of 1000
            // with 3 steps gives 333 per step, and a walkman width of 51 gives a half-width of 25.
            float widthPerStep = (float) (width / totalStep);
            float walkmanWidth = (float) (binding.walkman.getWidth() / 2);
            // For example, step 2 of 3 over 900 px gives an offset of 600; the walkman is then
            // centred at the margin plus 600.
            float offset = widthPerStep * currentStep;
            animateProgress(-offset, DalveBexResultActivity.this.delayMillis);
            DalveBexResultActivity.this.animateWalkman(DalveBexResultActivity.this.getResources().getDimension(R.dimen.button_horizontal_margin) + offset - walkmanWidth, DalveBexResultActivity.this.delayMillis);
        });
    }

    /**
     * 이전 단계 위치로 즉시 이동한 뒤 현재 단계 위치까지 애니메이션한다.
     */
    private void animateToStep() {
        // Posted so the button and walkman widths are measured before use.
        binding.progress.post(() -> {
            int w = binding.resultSendBtn.getWidth();
            float currentStepWidth = (float) (w / DalveBexResultActivity.this.totalStep);
            float walkmanWidth = (float) (binding.walkman.getWidth() / 2);
            // Jumps both views to the previous step with duration 0; for example, step 2 at 300 px
            // per step places them at 300 before animating to 600.
            DalveBexResultActivity.this.animateProgress((-currentStepWidth) * (DalveBexResultActivity.this.currentStep - 1), 0L);
            DalveBexResultActivity.this.animateWalkman((currentStepWidth * (DalveBexResultActivity.this.currentStep - 1)) + DalveBexResultActivity.this.getResources().getDimension(R.dimen.button_horizontal_margin) - walkmanWidth, 0L);
            // Then animates from that position to the current step over delayMillis.
            DalveBexResultActivity.this.animateProgressTo(DalveBexResultActivity.this.totalStep, DalveBexResultActivity.this.currentStep);
        });
    }

    /**
     * 발급일자를 연/월/일 입력칸에 나누어 표시한다.
     */
    private void bindIssueDate() {
        if (recognizerResult.issueDate != null) {
            // Trims the date and removes one substring, then needs at least eight characters; for
            // example, "20200315" splits into "2020", "03" and "15".
            String issueDate = recognizerResult.issueDate.toString().trim().replace(ResCommon.decodeString(""), "");
            if (!TextUtils.isEmpty(issueDate)) {
                binding.resultRecogRegdateYear.setText(issueDate.substring(0, 4));
                binding.resultRecogRegdateMonth.setText(issueDate.substring(4, 6));
                binding.resultRecogRegdateDay.setText(issueDate.substring(6, 8));
            }
        }
    }

    private void showRetakeDialog() {
        // DalveBexResultDialogListener receives this activity to handle the retake dialog's
        // buttons.
        DialogHelper.show(this, MdsCopnInfo.decodeString(""), new DalveBexResultDialogListener(this));
    }
}
