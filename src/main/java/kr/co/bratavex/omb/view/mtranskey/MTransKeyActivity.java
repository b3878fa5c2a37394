/*
 * Hosts a secure on-screen keypad. onCreate blocks screenshots, binds the layout, reads the keypad
 * settings from the launching Intent, builds the optional input-field overlay, then creates and
 * shows the TransKeyCtrl keypad. Keystrokes come back through input(), which redraws the dot
 * display and, when the minimum and maximum lengths are equal, finishes entry once the maximum is
 * reached. done() takes the keypad's result Intent, keeps the cipher and dummy text in fields that
 * survive instance-state saving, optionally adds extra values, and returns the Intent to the
 * caller with RESULT_OK. initIntentData must run before initLayout and initKeyPad, because both
 * read the fields it fills.
 */
package kr.co.bratavex.omb.view.mtranskey;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.ai.obf.LinkHelper;
import com.ai.ui.KeypadIntentFactory;
import com.google.gson.Gson;
import com.quarira.transkey.Global;
import com.quarira.transkey.ITransKeyActionListener;
import com.quarira.transkey.ITransKeyActionListenerEx;
import com.quarira.transkey.ITransKeyCallbackListener;
import com.quarira.transkey.TransKeyCtrl;

import java.io.UnsupportedEncodingException;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.bridge.SecureKeypad;
import kr.co.bratavex.omb.data.welboard.ExpAmtInfo;
import kr.co.bratavex.omb.data.welboard.MdsCopnInfo;
import kr.co.bratavex.omb.databinding.ActivityMtransKeyBinding;
import kr.co.bratavex.omb.databinding.TranskeyUserEditboxBinding;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

/**
 * ITransKey키패드에 대한 설정을 진행하는 Activity 클래스
 */
public class MTransKeyActivity extends BaseActivity implements ITransKeyActionListener, ITransKeyActionListenerEx, ITransKeyCallbackListener {

    /**
     * Holds the last cipher text and dummy text, set by setData from done() or from restored
     * state. onSaveInstanceState writes both out so they survive activity recreation.
     */
    String cipherTextBuf = "";
    String dummyTextBuf = "";
    /**
     * Becomes true whenever the keypad is shown through initKeyPad or showKey, and becomes false
     * at the start of done().
     */
    boolean isViewCtrlKeypad = false;
    int keyPadType;
    int textType;
    String label;
    String hint;
    int maxLength;
    String maxLengthMessage;
    int minLength;
    String minLengthMessage;
    /**
     * line3Padding and reduceRate are passed unchanged to the keypad as its line margin and ratio.
     */
    int line3Padding;
    int reduceRate;
    protected byte[] random;
    /**
     * Stays null when initLayout returns early on a null layoutType, so every callback that
     * touches it checks for null first.
     */
    public IncludedContent ic;
    public ActivityMtransKeyBinding binding = null;
    private TranskeyUserEditboxBinding editBoxBinding = null;
    String layoutType;
    private MTransKeyViewModel vm = new MTransKeyViewModel();
    /**
     * Read from the launching Intent. When it is true, done() adds two extra values to the result
     * Intent before returning it.
     */
    boolean mIsScraping = false;
    /**
     * Created lazily by initTransKeyPad, or replaced by initializeKeyPadViewForPin. input() and
     * onConfigurationChanged use it directly, so it must exist before those callbacks fire.
     */
    protected TransKeyCtrl m_tkMngr = null;

    private void initIntentData() {
        // A missing int extra defaults to 0, and a missing string or byte array gives null. With
        // no extras, minLength and maxLength are both 0, so input() treats them as equal.
        keyPadType = getIntent().getIntExtra(MdsCopnInfo.decode(""), 0);
        textType = getIntent().getIntExtra(ExpAmtInfo.decodeXor(""), 0);
        label = getIntent().getStringExtra(MdsCopnInfo.decode(""));
        hint = getIntent().getStringExtra(ExpAmtInfo.decodeXor(""));
        maxLength = getIntent().getIntExtra(MdsCopnInfo.decode(""), 0);
        maxLengthMessage = getIntent().getStringExtra(ExpAmtInfo.decodeXor(""));
        minLength = getIntent().getIntExtra(MdsCopnInfo.decode(""), 0);
        minLengthMessage = getIntent().getStringExtra(ExpAmtInfo.decodeXor(""));
        line3Padding = getIntent().getIntExtra(MdsCopnInfo.decode(""), 0);
        reduceRate = getIntent().getIntExtra(ExpAmtInfo.decodeXor(""), 0);
        random = getIntent().getByteArrayExtra(MdsCopnInfo.decode(""));

        // 레이아웃 구분
        layoutType = SecureKeypad.getInstance().getKeypadType();
        // layoutType comes from the SecureKeypad singleton, not from the Intent, and is logged
        // before it is adjusted.
        AppLogger.log(TAG, ExpAmtInfo.decodeXor("") + layoutType);
        // For one layout type, differing minimum and maximum lengths switch layoutType to another
        // value. That layout is therefore only kept for fixed-length entry.
        if("".equals(layoutType)){
            if(maxLength != minLength) {
                layoutType = "";
            }
        }

        // A second seed, forwarded by initTransKeyPad only when the Intent carried one.
        random1 = getIntent().getByteArrayExtra(MdsCopnInfo.decode(""));

        //스크래핑 로직 유무
        mIsScraping = getIntent().getBooleanExtra("", false);
    }



    /**
     * Passes every Intent-derived setting and the bound views to initTransKeyPad, with
     * re-arranging on and mode switching off. It then focuses the edit text and shows the keypad
     * of keyPadType.
     */
    public void initKeyPad() {

        initTransKeyPad(keyPadType, textType,
                label, hint, maxLength, maxLengthMessage, minLength, minLengthMessage, line3Padding, reduceRate, random, true,
                binding.keypadContainer, binding.relativeTranskeyEdit.editText, binding.relativeTranskeyEdit.keyscroll, binding.relativeTranskeyEdit.keylayout, binding.relativeTranskeyEdit.clearall, binding.keypadBalloon, false);

        binding.relativeTranskeyEdit.editText.requestFocus();
        showTransKeyPad(keyPadType);
        isViewCtrlKeypad = true;
    }

    /**
     * Re-shows the keypad without initializing it again. The scroll area click and the field touch
     * listener both call it.
     */
    private void showKey(){
        binding.relativeTranskeyEdit.editText.requestFocus();
        showTransKeyPad(keyPadType);
        isViewCtrlKeypad = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Zero enter animation, matched by the same call in finish() for the exit.
        overridePendingTransition(0, 0);
        // 스크린샷을 차단을 위해 사용
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );

        // Runs only from Android 15 (API 35) upward. It passes the window and the content view to
        // LinkHelper.applyEdgeToEdge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                LinkHelper.applyEdgeToEdge(getWindow(), findViewById(android.R.id.content), true);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_mtrans_key);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);

        // Only Android 8.0 (API 26) is left with an unspecified orientation; every other version
        // is locked to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The order matters: the Intent fields feed both initLayout and initKeyPad, and initKeyPad
        // needs the binding set above.
        initIntentData();
        initLayout();
        initKeyPad();
    }


    /**
     * 입력 필드 대체 레이아웃 초기화
     */
    protected void initLayout(){
        // With no layout type, it returns before creating ic or any listener, so the touch, scroll
        // and dim-area handlers are never attached.
        if (layoutType == null) {
            return;
        }

        ic = new IncludedContent(this, binding, layoutType, label, maxLength);

        String jsonParam = SecureKeypad.getInstance().getJsonParam();
        // Only this layout type reads card-sequence parameters. They come from the SecureKeypad
        // JSON, are parsed by Gson into KeypadData, and are handed to ic.setSecCardParam.
        if ("".equals(layoutType)){
            // The JSON must be non-null, non-empty and different from two decoded constant
            // strings. Otherwise an alert shows the raw value and no parameters are set.
            if (jsonParam != null && !jsonParam.equals(ExpAmtInfo.decodeXor("")) &&
                    !jsonParam.isEmpty() && !jsonParam.equals(MdsCopnInfo.decode(""))) {
                try {
                    KeypadData keypadData = new Gson().fromJson(jsonParam, KeypadData.class);
                    ic.setSecCardParam(
                            keypadData.getSeq1st(),
                            keypadData.getSeq2nd(),
                            keypadData.getFirstFrontEnd(),
                            keypadData.getSecondFrontEnd());
                } catch (RuntimeException e) {
                    // A Gson parse failure is a RuntimeException, so it lands here and shows an
                    // alert instead of crashing the screen.
                    AlertDialogHelper.show(this, ExpAmtInfo.decodeXor("") + e.getStackTrace().toString(), (which, dialog) -> {
                    }, false);
                }
            } else {
                AlertDialogHelper.show(this, MdsCopnInfo.decode("") + jsonParam, (which, dialog) -> {
                }, false);
            }
        }
        // Tapping the scroll area brings the keypad back if it was hidden.
        binding.relativeTranskeyEdit.keyscroll.setOnClickListener(view -> showKey());
        // Only ACTION_DOWN is consumed, to re-show the keypad; every other touch action returns
        // false.
        binding.relativeTranskeyEdit.groupUserEt.setOnTouchListener((v, event) -> {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showKey();
                    return true;
                }
            return false;
        });
        
        // When layoutType passes this check, tapping the dim background acts like Back. Otherwise
        // any click listener on it is removed.
        if(!"".equals(layoutType) && !"".equals(layoutType)){
            binding.viewDim.setOnClickListener((view) -> onBackPressed());
        } else {
            binding.viewDim.setOnClickListener(null);
        }
    }

    @Override
    public void finish() {
        // The transition override comes after super.finish so that no exit animation plays.
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Transkey 패드를 초기화 한다.
     *
     * @param iKeypadType  키패드 타입
     * @param iInputType   입력 값의 타입
     * @param sLabel       입력창의 라벨
     * @param sDescription 입력창의 설명
     * @param iMaxTextSize 최대 입력 문자의 길이
     * @param sMaxTextMsg  최대 입력 문자의 길이 초과시 출력될 메세지
     * @param iMinTextSize 최소 입력 문자의 길이
     * @param sMinTextMsg  최소 입력 문자의 길이 초과시 출력될 메세지
     * @param iMargin      패드의 line 간격
     * @param iRatio       패드의 비율
     * @param pbyRandom    키패드 생성에 필요한 seed값
     */
    protected void initTransKeyPad(int iKeypadType, int iInputType, String sLabel, String sDescription, int iMaxTextSize, String sMaxTextMsg, int iMinTextSize, String sMinTextMsg, int iMargin, int iRatio, byte[] pbyRandom, boolean bReversible, FrameLayout viewRoot, EditText editText, HorizontalScrollView keyscroll, LinearLayout transkey_layout, ImageButton clearall, RelativeLayout keypad_balloon, boolean bEnableChangeKeypadMode) {
        // Reuses an existing controller and builds the default keypad Intent through
        // KeypadIntentFactory. It binds the given views and registers this activity for all three
        // listener interfaces. A RuntimeException is only logged, and only in debug builds, and
        // initKeyPad still goes on to show the keypad.
        try {
            if (m_tkMngr == null) {
                m_tkMngr = new TransKeyCtrl(this);
            }

            //transkey키보드 초기 설정 정보 intent put
            Intent intent = KeypadIntentFactory.getInstance().createDefaultIntent(
                    this,
                    iKeypadType,
                    iInputType,
                    sLabel,
                    sDescription,
                    iMaxTextSize,
                    sMaxTextMsg,
                    iMinTextSize,
                    sMinTextMsg,
                    iMargin,
                    iRatio,
                    pbyRandom);
            // The second seed is added only when present, so the factory's defaults are otherwise
            // left untouched.
            if (random1 != null) {
                intent.putExtra(ExpAmtInfo.decodeXor(""), random1);
            }
            m_tkMngr.init(
                    intent,
                    viewRoot,
                    editText,
                    keyscroll,
                    transkey_layout,
                    clearall,
                    keypad_balloon);

            //키패드의 정렬을 위해 사용할 수 있다.
            m_tkMngr.setReArrangeKeapad(bReversible);

            // After this, the controller reports input, done, cancel and the length callbacks to
            // this activity. The PIN variant registers only the first two listeners.
            m_tkMngr.setTransKeyListener(this);
            m_tkMngr.setTransKeyListenerEx(this);
            m_tkMngr.setTransKeyListenerCallback(this);
        } catch (RuntimeException e) {
            if (Global.debug) {
                AppLogger.log(MdsCopnInfo.decode(""), e.getStackTrace().toString());
            }
        }
    }

    /**
     * 최대 글자 수 초과 콜백 함수
     * MaxTextSize 보다 큰 값을 입력받을 경우 호출된다.
     */
    @Override
    public void maxTextSizeCallback() {
        // Shows maxLengthMessage in the overlay's error text, but only when both the message and
        // the overlay exist.
        if(maxLengthMessage != null && ic != null) ic.tvErrMsg.setText(maxLengthMessage);
    }

    /**
     * Filled by initIntentData and read only by initTransKeyPad.
     */
    protected byte[] random1 = null;

    /**
     * 패턴키패드 Simple Pin
     * @param pPinStr Native에 전달할 pin 번호
     */
    public void initializeKeyPadViewForPin(String pPinStr) {
        // Unlike initTransKeyPad, this always creates a new controller and replaces any existing
        // one. It then uses fixed numbers: keypad type 4, input type 2, minimum and maximum length
        // 6, margin 5, ratio 20 and no seed.
        try {
            m_tkMngr = new TransKeyCtrl(this);
        } catch (RuntimeException e) {
            if (Global.debug) {
                AppLogger.log(ExpAmtInfo.decodeXor(""), e.getStackTrace().toString());
            }
        }

        initTransKeyPadForPin(4, 2,
                "", "",
                6,
                MdsCopnInfo.decode(""),
                6,
                ExpAmtInfo.decodeXor(""),
                5, 20, null,
                pPinStr,
                binding.keypadContainer, binding.relativeTranskeyEdit.editText, binding.relativeTranskeyEdit.keyscroll, binding.relativeTranskeyEdit.keylayout, binding.relativeTranskeyEdit.clearall, binding.keypadBalloon);

        // Shows the same keypad type, 4, that was passed to initTransKeyPadForPin just above.
        showTransKeyPad(4);
    }


    /**
     * Stores both buffers so that onSaveInstanceState can persist them.
     */
    private void setData(String cipherTextBuf, String dummyTextBuf){
        this.cipherTextBuf = cipherTextBuf;
        this.dummyTextBuf = dummyTextBuf;
        new StringBuilder().insert(0, MdsCopnInfo.decode("")).append(cipherTextBuf).toString();
    }

    //키패드 입력 콜백
    @Override
    public void input(int length) {
        // The length argument is ignored; the count is read from the controller instead.
        int inputLength = m_tkMngr.getInputLength();

        if(Global.debug) AppLogger.log(MdsCopnInfo.decode(""), ExpAmtInfo.decodeXor("") + inputLength);

        // Any error message from a length callback is cleared as soon as at least one character
        // has been entered.
        if(inputLength >= 1 && ic != null){
            ic.tvErrMsg.setText("");
        }

        // Example: with minimum and maximum both 6, the sixth key draws 6 dots and asks the
        // controller to finish entry. With a minimum of 4 and a maximum of 8, the dots are only
        // redrawn, and the user has to finish entry themselves.
        if (minLength == maxLength){
            if(inputLength == maxLength){
                if (ic != null) ic.drawDots(inputLength);
                m_tkMngr.done();
            }else{
                if (ic != null) ic.drawDots(inputLength);
            }
        }else{
            if (ic != null) ic.drawDots(inputLength);
        }
    }

    //보안키패드를 보여줌
    protected void showTransKeyPad(int type) {
        // Uses the current controller, so one of the init methods must have run first.
        m_tkMngr.showKeypad(type);
    }

    /**
     * PIN번호 전용 키패드를 설정한다.
     *
     * @param iKeypadType  키패드 타입
     * @param iInputType   입력 값의 타입
     * @param sLabel       입력창의 라벨
     * @param sDescription 입력창의 설명
     * @param iMaxTextSize 최대 입력 문자의 길이
     * @param sMaxTextMsg  최대 입력 문자의 길이 초과시 출력될 메세지
     * @param iMinTextSize 최소 입력 문자의 길이
     * @param sMinTextMsg  최소 입력 문자의 길이 초과시 출력될 메세지
     * @param iMargin      패드의 line 간격
     * @param iRatio       패드의 비율
     * @param pbyRandom    키패드 생성에 필요한 seed값
     * @param pPinStr      Native에 전달할 pin 번호
     */
    protected void initTransKeyPadForPin(int iKeypadType, int iInputType, String sLabel, String sDescription, int iMaxTextSize, String sMaxTextMsg, int iMinTextSize, String sMinTextMsg, int iMargin, int iRatio, byte[] pbyRandom, String pPinStr, FrameLayout viewRoot, EditText editText, HorizontalScrollView keyscroll, LinearLayout transkey_layout, ImageButton clearall, RelativeLayout keypad_balloon) {
        // Works on the controller the caller set up. The PIN is encoded with a charset named by a
        // decoded string and sent as bytes. Re-arranging and the callback listener are not
        // configured here. An encoding failure, or a RuntimeException such as a null pPinStr, is
        // logged in debug builds and shown in an alert.
        try {

            //transkey키보드 초기 설정 정보 intent put
            Intent intent = KeypadIntentFactory.getInstance().createDefaultIntent(
                    this,
                    iKeypadType,
                    iInputType,
                    sLabel,
                    sDescription,
                    iMaxTextSize,
                    sMaxTextMsg,
                    iMinTextSize,
                    sMinTextMsg,
                    iMargin,
                    iRatio,
                    pbyRandom);

            intent.putExtra(MdsCopnInfo.decode(""), pPinStr.getBytes(ExpAmtInfo.decodeXor("")));

            m_tkMngr.init(
                    intent,
                    viewRoot,
                    editText,
                    keyscroll,
                    transkey_layout,
                    clearall,
                    keypad_balloon);

            m_tkMngr.setTransKeyListener(this);
            m_tkMngr.setTransKeyListenerEx(this);
        } catch (RuntimeException e) {
            if (Global.debug) {
                AppLogger.log(MdsCopnInfo.decode(""), e.getStackTrace().toString());
            }
            AlertDialogHelper.show(this, ExpAmtInfo.decodeXor("") + e.getStackTrace().toString(), (which, dialog) -> {
            }, false);
        } catch (UnsupportedEncodingException e) {
            if (Global.debug) {
                AppLogger.log(MdsCopnInfo.decode(""), e.getStackTrace().toString());
            }
            AlertDialogHelper.show(this, ExpAmtInfo.decodeXor("") + e.getStackTrace().toString(), (which, dialog) -> {
            }, false);
        }
    }

    /**
     * 사용자가 입력한 텍스트의 암호화/복호화된 문자열 값을 Intent에 넣어 전달한다.
     *
     * @param i_outIntent 리턴값 Intent
     */
    @Override
    public void done(Intent i_outIntent) {
        // The flag is cleared first, so it is false even when the Intent turns out to be null.
        isViewCtrlKeypad = false;

        if (i_outIntent == null) {
            return;
        }

        // 암호문을 얻어온다.
        String cipherText = i_outIntent.getStringExtra(ExpAmtInfo.decodeXor(""));
        i_outIntent.getStringExtra(MdsCopnInfo.decode(""));
        i_outIntent.getStringExtra(ExpAmtInfo.decodeXor(""));

        // 더미문을 얻어온다.
        String dummyData = i_outIntent.getStringExtra(MdsCopnInfo.decode(""));

        // transkey의seed값을 받아온다.
        byte[] seedData = i_outIntent.getByteArrayExtra(ExpAmtInfo.decodeXor(""));

        // 보안키패드 사용여부 체크(0:사용 안함, 1:사용함)
        int iusedTranskey = i_outIntent.getIntExtra(MdsCopnInfo.decode(""), 0);

        // When the flag is 0, the method returns without setting a result or finishing, so the
        // screen stays open.
        if (iusedTranskey == 0) {
            return;
        }

        // Both extras go into the same Intent that is returned to the caller.
        if(mIsScraping){
            i_outIntent.putExtra("", true);
            i_outIntent.putExtra("", seedData);
        }
        
        setData(cipherText, dummyData);

        inputDone(i_outIntent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The keys match those used in onSaveInstanceState, so both buffers come back as they were
        // saved.
        cipherTextBuf = savedInstanceState.getString(ExpAmtInfo.decodeXor(""));
        dummyTextBuf = savedInstanceState.getString(MdsCopnInfo.decode(""));
        setData(cipherTextBuf, dummyTextBuf);
    }

    /**
     * Returns the keypad's own Intent, with any added extras, to the caller and closes the screen
     * without an animation.
     */
    private void inputDone(Intent intent){
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(ExpAmtInfo.decodeXor(""), cipherTextBuf);
        outState.putString(MdsCopnInfo.decode(""), dummyTextBuf);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Lays the keypad out again for the new configuration. m_tkMngr must already exist when
        // this runs.
        m_tkMngr.showKeypad_changeOrientation();
    }

    /**
     * 최소 글자 수 초과 콜백 함수
     * MinTextSize 보다 작은 값을 입력받을 경우 호출된다.
     */
    @Override
    public void minTextSizeCallback() {
        // Shows minLengthMessage in the overlay's error text, but only when both the message and
        // the overlay exist.
        if(minLengthMessage != null && ic != null) ic.tvErrMsg.setText(minLengthMessage);
    }

    /**
     * 보안키패드 사용 도중 취소 버튼 클릭시 실행되는 콜백함수
     *
     * @param intent
     */
    @Override
    public void cancel(Intent intent) {
        // Treated the same as pressing Back; the Intent passed in is not used.
        onBackPressed();
    }
}
