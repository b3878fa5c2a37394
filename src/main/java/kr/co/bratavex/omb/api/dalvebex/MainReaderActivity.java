/*
 * Hosts a camera recognizer screen. When the launching intent has the expected extra, onCreate
 * builds an AndroidConfig for the requested ScannerType and sets the layout and system UI flags.
 * It then creates the vRecognizer with a ScanCallback and an overlay chosen by scanner type. The
 * lifecycle drives the recognizer: onResume resets counters and resumes it, onPause stops and
 * pauses it, and onDestroy clears its data and ends the scan. handleResult attaches the full-frame
 * image to each result and resolves it to an integer code through ResultKeys.
 */
package kr.co.bratavex.omb.api.dalvebex;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.dalvebex.idcr.AndroidConfig;
import com.dalvebex.idcr.data.Rect;
import com.dalvebex.idcr.exception.NotInitializedException;
import com.dalvebex.idcr.exception.UnavailableException;
import com.dalvebex.idcr.types.ScannerType;
import com.dalvebex.reader.RecognizerCode;
import com.dalvebex.reader.RectViewLayer;
import com.dalvebex.reader.vRecognizer;
import com.dalvebex.reader.vRecognizerResult;

import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.AppConfigRetrofit;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.data.welboard.AsetInfo;
import kr.co.bratavex.omb.databinding.ActivityCameraPreviewPortBinding;
import kr.co.bratavex.omb.nftf.utils.NftfStrings;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.view.web.WebActivity;

public class MainReaderActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainReaderActivity";
    private static final String SCANNER_ALIEN = "alien";
    private static final String SCANNER_ALIEN_BACK = "alienb";
    private static final String SCANNER_ID_CARD = "idcard";

    /**
     * This is the result set for every early exit: cancel, a failed recognizer setup and a
     * non-empty onResult list.
     */
    private static final int RESULT_CODE_NONE = 0;
    /**
     * Stays null until configureScanner runs. applySystemUiFlags, initRecognizer and onClick all
     * read it.
     */
    private AndroidConfig config = null;

    vRecognizer recognizer = null;

    ActivityCameraPreviewPortBinding binding;

    /**
     * Every counter is zeroed by resetState on each resume and again once the recognizer starts.
     */
    int scanStep = 0;
    int retryCount = 0;
    int guideShownCount = 0;
    int frameCount = 0;
    int errorCount = 0;
    int captureCount = 0;

    /**
     * Copied into every result by handleResult. It starts as null.
     */
    Bitmap maskedFullFrameImage = null;
    List<Rect> detectedRects = null;



    /**
     * Adds flags on top of the current system UI visibility instead of replacing it. Sticky
     * immersive mode is added only when config.enableFullScreen is set, so config must already
     * exist.
     */
    private void applySystemUiFlags() {
        View view = this.getWindow().getDecorView();
        int uiOptions = view.getSystemUiVisibility();
        int newUiOptions = uiOptions;
        newUiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (config.enableFullScreen) {
            newUiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        view.setSystemUiVisibility(newUiOptions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature has to be called before any content view is set, which here happens
        // later inside configureScanner. The secure flag keeps the camera preview out of
        // screenshots, as the existing comment says.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);     // Keep screen ON
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);   // Prevent from capturing screen
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Without this extra the activity builds no config, layout or recognizer, and resume then
        // finds recognizer null.
        if (intent.hasExtra(NftfStrings.decode((Object) ""))) {
            ScannerType scannerType = (ScannerType) getIntent().getSerializableExtra(AsetInfo.decode(""));
            configureScanner(scannerType);

            // When AppConfig.deviceId is empty, a log request goes out with four empty strings.
            if ("".equals(AppConfig.deviceId)) {
                AppConfigRetrofit.getInstance().requestOcrLog(this, "", "", "", "");
            }
        }
    }

    /**
     * vRecognizer 설정
     *
     * @param type - 스캐너 오브젝트 타입
     */
    private void configureScanner(ScannerType type) {
        // Any earlier config is dropped, so each call starts from fresh AndroidConfig defaults.
        if (config != null) {
            config = null;
        }
        config = new AndroidConfig();

        ////////////////////////////////////////////////////////////////////
        // Obligatory settings
        ///////////////////////////////////////////////////////////////////
        config.licenseKeyFile = "license_bratavex_ocr_app_prod_240507.dat";
        // The thresholds are a JSON object whose values are all quoted strings.
        config.jsonThresholdInfo = "{"
                // 사물별 guideline 정지판단시간
                + "\"GUIDELINE_TIME_OUT\" : \"30\", "
                // 사물별 수행종료판단시간
                + "\"COMPLETE_TIME_OUT\" : \"60\",  "
                // light reflection(반사) 검출기능 활용을 위한 matching값 Threshold 설정 값
                + "\"LIGHT_REFLECTION\" : \"0.015\", "
                + "\"GRAY_SCALE\" : \"0.35\", "
                // 얼굴사진 선명도 관련 threshold 값 입력
                + "\"FACE_PHOTO_CLARITY\" : \"0.9\", "
                + "\"FAKE_DETECTION\" : \"0.5\""
                + "}";
        config.thresholdPreset = true;      // Threshold preset setting
        config.enableFullScreen = true;
        config.disableDefaultRectView = false;
        config.timeoutDisabled = false;

        ////////////////////////////////////////////////////////////////////
        // Optional settings.
        ///////////////////////////////////////////////////////////////////
        config.bypassThresholdInfo = true;
        config.idVerificationCnt = 2;
        config.guide_rect_distance_limit = 0.1f;        // Distance limit between guide rect and detected rect
        config.reqCropMarginImage = false;

        ////////////////////////////////////////////////////////////////////
        // Crop frame image settings
        ///////////////////////////////////////////////////////////////////
        config.cropWidth = 960;
        // These crop dimensions are the same 960 base that CustomOverlayViewForCrop uses to scale
        // its corner marks.
        config.cropHeight = 604;
        config.extendRatio = 0.1f;

        ////////////////////////////////////////////////////////////////////
        // Full frame image setting
        ///////////////////////////////////////////////////////////////////
        config.applyMask = true;
        config.reqFullMaskImage = false;

        ////////////////////////////////////////////////////////////////////
        // System use
        ///////////////////////////////////////////////////////////////////
        ScannerType scannerType = type;
        config.scannerType = scannerType;

        // Order matters here. bindLayout sets the content view so that initRecognizer can find
        // R.id.camera_preview, and applySystemUiFlags reads config, which is complete by this
        // point.
        bindLayout();
        applySystemUiFlags();
        initRecognizer(scannerType.getScannerName());
    }

    /**
     * 스캐너 레이아웃 설정
     */
    private void bindLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera_preview_port);
        binding.llCancel.setOnClickListener(this);
        binding.goToGuide.setOnClickListener(this);
    }

    /**
     * vRecognizer 초기화
     *
     * @param scannerName - vRecognizer 인스턴스 명
     */
    private void initRecognizer(String scannerName) {
        try {
            FrameLayout cameraLayout = findViewById(R.id.camera_preview);       // Get the FrameLayout object that encloses the vRecognizer
            recognizer = new vRecognizer(this, RecognizerCode.CameraFacingEnum.CAMERA_FACING_BACK);
            recognizer.setRecognizerCallback(new ScanCallback(this, scannerName));      // Register callback for results
            // The CAPTURE scanner type gets the crop overlay with corner marks, and every other
            // type gets CustomRectViewLayer.
            RectViewLayer overlayView = (config.scannerType == ScannerType.CAPTURE) ?
                    (new CustomOverlayViewForCrop(this, null, config))
                    : new CustomRectViewLayer(this, null, config);
            recognizer.initView(this, config, overlayView);           // Initialize view
            FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            recognizer.setLayoutParams(layoutParam);                    // Set layout parameters
            recognizer.configFullScreen(config.enableFullScreen);       // Configure whether to fill the full screen
            // RESIDENCE_BACK passes 1 as the last guide-layer argument, and every other type
            // passes 0. The position and size arguments are the same for all types.
            if (config.scannerType == ScannerType.RESIDENCE_BACK) {
                recognizer.configGuideLayer(0.5f, 0.5f, 1f, 1);     // Configure guide frame location and decorative characters
            } else {
                recognizer.configGuideLayer(0.5f, 0.5f, 1f, 0);     // Configure guide frame location and decorative characters
            }
            cameraLayout.addView(recognizer);                           // Add vRecognizer to FrameLayout object
        } catch (NullPointerException ne) {
            setResult(RESULT_CODE_NONE);
            finish();
        }
    }

    /**
     * 오류 정보 서버로 전송
     *
     * @param imgCpotYnd - 1~3은 "01"~"03" 코드로 변환
     */
    final void sendOcrLog(String pfrmsymr, int imgCpotYnd, String ecodCntn) {
        // Codes 1 to 3 become "01" to "03", and 4 becomes a decoded string. Any other value sends
        // an empty string, so 2 sends "02" and 7 sends "".
        String pfrmMilsSymr = "";

        if (imgCpotYnd == 1) {
            pfrmMilsSymr = "01";
        } else if (imgCpotYnd == 2) {
            pfrmMilsSymr = "02";
        } else if (imgCpotYnd == 3) {
            pfrmMilsSymr = "03";
        } else if (imgCpotYnd == 4) {
            pfrmMilsSymr = NftfStrings.decode((Object) "");
        }

        AppConfigRetrofit.getInstance().requestOcrLog(this, pfrmsymr, pfrmMilsSymr, ecodCntn, AppConfig.deviceId);
    }

    private void resetState() {
        // Besides zeroing every counter, this reinitialises the shared StartTiming singleton.
        StartTiming.getInstance().init();
        scanStep = 0;
        retryCount = 0;
        guideShownCount = 0;
        frameCount = 0;
        errorCount = 0;
        captureCount = 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLogger.log(TAG, NftfStrings.decode((Object) ""));

        // Frame grabbing and matching stop before the camera is released. If setup never created a
        // recognizer, the call is skipped.
        if (recognizer != null) {
            recognizer.stopRecognizer();          // stop frame grabbing and matching
            recognizer.pause();               // release camera
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);     // Keep screen ON
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);           // Lock screen orientation to PORTRAIT.
        // These counters are reset here and reset again inside resumeRecognizer after
        // startRecognizer.
        resetState();

        // A false result is only logged. The screen stays open.
        boolean bIsReady = resumeRecognizer();
        if (!bIsReady) {
            AppLogger.log(TAG, AsetInfo.decode(""));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        AppLogger.log(TAG, AsetInfo.decode(""));

        // Recognizer data is cleared and the scan ended before super.onDestroy runs.
        if (recognizer != null) {
            recognizer.clearAllData();
            recognizer.endScan();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                this.setResult(RESULT_CODE_NONE);
                finish();
                break;
            case R.id.goToGuide:
                String guideUrl;
                // Both residence types open the residence guide path, and every other type opens
                // the general guide path. Inserting at index 0 of an empty builder is the same as
                // appending, so the URL is baseUrl followed by the path.
                if (config.scannerType == ScannerType.RESIDENCE || config.scannerType == ScannerType.RESIDENCE_BACK) {
                    guideUrl = new StringBuilder().insert(0, AppConfig.baseUrl).append(AppConfig.residenceGuidePath).toString();
                } else {
                    guideUrl = new StringBuilder().insert(0, AppConfig.baseUrl).append(AppConfig.guidePath).toString();
                }
                Intent intent = new Intent(MainReaderActivity.this, WebActivity.class);
                intent.putExtra("PARAM_URL", guideUrl);
                // With SINGLE_TOP, a WebActivity already at the top of the stack is reused instead
                // of stacked again.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this.startActivity(intent);
                break;
        }
    }

    /**
     * vRecognizer 결과 반환 및 결과로 인한 로직 처리
     *
     * @param sRst - vRecognizer 결과 객체
     */
    public int handleResult(vRecognizerResult sRst) {
        // The stored full-frame image is attached before the code is resolved, so ResultKeys sees
        // it.
        sRst.maskedFullFrameImageData = maskedFullFrameImage;

        ResultKeys resultKeys = new ResultKeys();
        int resultCode = -1;
        // Only a positive return from resolveCode makes the method return getResultCode(). Any
        // other return leaves the result at -1.
        if (resultKeys.resolveCode(mContext, sRst) > 0) {
            resultCode = resultKeys.getResultCode();
        }

        return resultCode;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * vRecognizer 시작
     *
     * @return recognizer.resume() 결과; recognizer가 없거나 예외 발생 시 false
     */
    private boolean resumeRecognizer() {
        // Returns false when no recognizer exists. startRecognizer runs even if resume() returned
        // false, and that value is still returned.
        if (recognizer != null) {
            try {
                boolean result = recognizer.resume();
                recognizer.startRecognizer();       // start frame grabbing and matching
                resetState();
                return result;
            } catch (RuntimeException | NotInitializedException | UnavailableException re) {
                AppLogger.logError(NftfStrings.decode((Object) ""));
            }
        }
        return false;
    }


    @Override
    public void onResult(String appPackageId, ArrayList<FakeFinderData> searchedList, Boolean isRemote) {

        // Any non-empty list closes the screen with RESULT_CODE_NONE, and an empty list does
        // nothing.
        if (searchedList.size() > 0){
            setResult(RESULT_CODE_NONE);
            finish();
        }

    }

    // 외부 클래스에서 사용하는 접근 메서드
    public static ActivityCameraPreviewPortBinding getBinding(MainReaderActivity activity) {
        // Returns null until bindLayout has run for that activity.
        return activity.binding;
    }
}
