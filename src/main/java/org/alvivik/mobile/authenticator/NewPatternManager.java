/*
 * Drives a pattern-lock screen by attaching a PatternFragment to the activity and routing pattern
 * results to registration, authentication, deregistration or raw pattern capture through a
 * PatternPresenter. Each mode method (patternInit, patternReg, patternAuth, patternDeReg,
 * getPattern) fills a Bundle and passes it to applyArguments, which sets launchMode and the codes,
 * salt, try count and lock flag that dispatchData later reads. handleMessage acts on the action
 * codes given to actionHandler, which is handed to both the fragment and the presenter. On a
 * finished or failed flow it sends a string result to the static mHandler and an event code to
 * mUIHandler, then removes the fragment. The context and both outward handlers are static, so they
 * are shared by every instance and by the static sendHandleMessage.
 */
package org.alvivik.mobile.authenticator;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import aut.StringCrypto;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.alvivik.mobile.CommonRepository;
import org.alvivik.mobile.authenticator.data.service.KeyStoreService;
import org.alvivik.mobile.authenticator.data.source.AndroidKeyStoreDAO;
import org.alvivik.mobile.authenticator.domain.model.DeviceStatus;
import org.alvivik.mobile.authenticator.domain.presenter.PatternPresenter;
import org.alvivik.mobile.authenticator.ui.PatternActionComponent;
import org.alvivik.mobile.authenticator.ui.fragment.PatternFragment;
import org.alvivik.mobile.authenticator.ui.viewmodel.LabelViewModel;
import org.alvivik.mobile.data.source.ResStringDAO;
import org.alvivik.mobile.data.source.SharedPreferenceDAO;
import org.alvivik.mobile.exception.IllegalImplementException;
import org.alvivik.mobile.exception.UnprocessableEnvironmentException;
import org.alvivik.mobile.ui.viewmodel.ToastViewModel;
import org.alvivik.mobile.ui.viewmodel.ViewModel;

public class NewPatternManager implements PatternActionComponent {

    /**
     * Static, so each new instance replaces the context that every instance, and
     * patternDeRegForce's SharedPreferenceDAO, uses.
     */
    static Context mContext;
    /**
     * Receives the string results built by the static sendHandleMessage; static, so the latest
     * constructor or setHandler call decides where every instance reports.
     */
    static Handler mHandler;
    /**
     * Receives event codes such as EVENT_PATTERN_SUCCESS and EVENT_PATTERN_FAIL; static, so it is
     * shared across instances and readable through getUIHandler.
     */
    static Handler mUIHandler;


    String useMode;
    String organCode;
    String svcCode;
    /**
     * Salt read from the arguments bundle by applyArguments and passed to the presenter's
     * register, deregister and authenticate calls; null when the bundle has none.
     */
    protected byte[] authKeySalt;
    /**
     * Stays -1 until applyArguments runs, after which it selects the branch in dispatchData and
     * getModeStatus; ACTION_PATTERN_REG_AGAIN can later switch it to LAUNCH_MODE_REG.
     */
    protected int launchMode = -1;
    FragmentActivity mActivity;
    /**
     * Replaced by applyArguments with the bundle value, which is capped at the preference maximum.
     */
    int tryCount = 5;
    boolean lockExpired = true;
    /**
     * 최소 몇개 이상의 노드들을 숏폼에서 지정해 주는지 나타냄
     */
    int patternMinPoint;

    boolean pathVisible;

    String colorString;

    protected ResStringDAO stringDAO;
    protected FrameLayout fragmentContainer;
    protected PatternFragment currentFragment;
    protected PatternPresenter patternPresenter;
    /**
     * Bound to the main looper, so messages posted here, including those from reportError and the
     * presenter, are handled on the UI thread in posting order.
     */
    protected Handler actionHandler;

    /**
     * 숏폼에서 패턴등록하려할때 쓰는 생성자
     * @param context
     * @param mHandler
     * @param useMode
     * @param orgCode
     * @param svcCode
     */
    public NewPatternManager(Context context, Handler mHandler, String useMode, String orgCode, String svcCode, boolean pathVisible, int patternpoint, String colorString, int tryCount, boolean lockExpired, FragmentActivity mActivity, Handler mUIHandler){
        // Assigns the static fields, so a second manager redirects the first one's results as
        // well.
        mContext = context;
        this.mHandler =mHandler;
        this.useMode = useMode;
        this.organCode = orgCode;
        this.svcCode =svcCode;
        this.pathVisible =pathVisible;
        // Only a patternpoint below the preference minimum changes patternMinPoint; the builder
        // below still gets the raw patternpoint.
        if(patternpoint < AuthenticatorPreferences.getPatternMinNumNodesNeed()) {
            /**
             * 3개 이상의 노드 지정하라는 예외있는 시나리오 일 떄
             */
            this.patternMinPoint = AuthenticatorPreferences.getPatternMinNumNodesNeed();
        }
        this.colorString =colorString;
        this.tryCount =tryCount;
        this.lockExpired =lockExpired;

        // Created before patternInit runs, because the fragment is handed this handler during
        // patternInit.
        actionHandler = new ActionHandler(this, Looper.getMainLooper());

        /**
         * 등록, 인증 모두 설정값으로 동작
         */
        AuthenticatorPreferences.setUseSettingResValue(true);
        try{
            // Color.parseColor throws IllegalArgumentException for an unparsable colorString,
            // which this catch does not cover, so such input makes the constructor throw.
            new AuthenticatorBuilder()
                    .setPathVisible(pathVisible)
                    .setNodePolicy(3, 3, patternpoint)
                    .setLineUI(Color.parseColor(colorString),20)
                    .build();

        }catch (IllegalImplementException e){
            e.printStackTrace();
        }
        this.mUIHandler = mUIHandler;
        stringDAO = new ResStringDAO(mContext);

        this.mActivity =mActivity;
        // Any failure while attaching the fragment or applying arguments is only printed, leaving
        // the manager constructed without a fragment.
        try {
            patternInit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Performs the first setup: it builds the start-mode bundle with launch value 0 and the
     * new-style fragment layout, attaches the fragment, then applies the same bundle to this
     * manager's own fields.
     */
    public void patternInit(){
        Bundle arguments = new Bundle();
        arguments.putInt(AndroidKeyStoreDAO.decrypt(""), 0);
        arguments.putByteArray(StringCrypto.decrypt(""), AndroidKeyStoreDAO.decrypt("").getBytes());
        arguments.putString(StringCrypto.decrypt(""), this.organCode);
        arguments.putString(AndroidKeyStoreDAO.decrypt(""), this.svcCode);
        arguments.putInt(StringCrypto.decrypt(""), tryCount);
        arguments.putString(AndroidKeyStoreDAO.decrypt(""), this.useMode);
        arguments.putBoolean(StringCrypto.decrypt(""), this.lockExpired);
        arguments.putInt(AndroidKeyStoreDAO.decrypt(""), R.layout.kaa_pattern_fragment_new);

        // The lookup uses mActivity, but the transaction below goes through mContext cast to
        // FragmentActivity, so both must refer to a fragment activity or the cast throws.
        fragmentContainer = (FrameLayout)mActivity.findViewById(R.id.kftc_pattern_fragment_container);
        // 컨테이너가 있으면 패턴 프래그먼트를 붙임
        if(fragmentContainer != null) {
            // An existing fragment is reused rather than replaced, so its handlers and arguments
            // are refreshed before it is added.
            if(currentFragment==null)
                currentFragment = new PatternFragment();
            currentFragment.setActionHandler(actionHandler);
            currentFragment.setUIHandler(mUIHandler);
            // Arguments must be set before the fragment is added; the fragment manager rejects
            // setArguments once the fragment is attached to a state-saved host.
            currentFragment.setArguments(arguments);

            ((FragmentActivity)mContext).getSupportFragmentManager().beginTransaction()
                    .add(R.id.kftc_pattern_fragment_container, currentFragment)
                    .commit();
        }

        // Runs even when no container exists, so launchMode and the codes are set either way.
        applyArguments(arguments);
    }

    /**
     * Uses a caller-built AuthenticatorBuilder instead of the shortform values, so
     * setUseSettingResValue is false here and no path, node or color settings are applied
     * directly.
     */
    public NewPatternManager(Context context, Handler mHandler, String useMode, String organCode, String svcCode, int tryCount, boolean lockExpired, AuthenticatorBuilder AB, FragmentActivity mActivity, Handler mUIHandler) {
        mContext = context;
        this.mHandler =mHandler;
        this.useMode = useMode;
        this.organCode = organCode;
        this.svcCode =svcCode;

        this.tryCount =tryCount;
        this.lockExpired =lockExpired;

        actionHandler = new ActionHandler(this, Looper.getMainLooper());

        /**
         * 앱에서 설정한 잠금 정책을 빌더로 빌드하기
         */
        AuthenticatorPreferences.setUseSettingResValue(false);
        try{
            // A policy rejected by build is only printed; construction continues with whatever
            // policy was already in effect.
            AB.build();
        }catch (IllegalImplementException e){
            e.printStackTrace();
        }
        this.mUIHandler = mUIHandler;
        stringDAO = new ResStringDAO(mContext);

        this.mActivity =mActivity;
        try {
            patternInit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Also pushes the handler into the live fragment so the fragment and this manager post UI
     * events to the same target; the field is static, so all instances switch.
     */
    public void setUIHandler(Handler uiHandler){
        this.mUIHandler = uiHandler;
        if(currentFragment != null){
            currentFragment.setUIHandler(uiHandler);
        }
    }

    /**
     * patternPresenter is only assigned in initPresenter, so this needs ACTION_PATTERN_INIT to
     * have been handled first.
     */
    public int getFailCount(){
        return patternPresenter.getFailCount();
    }

    public Handler getHandler(){
        return mHandler;
    }

    public void setHandler(Handler handler){
        this.mHandler = handler;
    }

    public static Handler getUIHandler(){
        return mUIHandler;
    }

    /**
     * 패턴바의 handler에서 받아온 메세지를 사용하는 곳
     */
    protected void handleMessage(Message inputMessage) {

        // A null message cannot be dispatched; reportError logs it with the current mode label and
        // ends the flow through ACTION_FINISH_FAIL.
        if (inputMessage == null) {
            String throwable = new StringBuilder().insert(0, StringCrypto.decrypt("")).append(this.getClass().getSimpleName()).append(AndroidKeyStoreDAO.decrypt("")).append(this.getModeStatus()).append(StringCrypto.decrypt("")).toString();
            this.reportError(throwable, null);
        } else {

            Bundle messagebundle = inputMessage.getData();


            StringBuilder bundletoString = new StringBuilder().insert(0, AndroidKeyStoreDAO.decrypt("")).append(messagebundle.toString());
            LogHelper.log(bundletoString.toString());
            switch(inputMessage.what) {
                /**
                 * 패턴 등록,인증 종료시
                 */
                case ACTION_FINISH_SUCCESS:

                    LogHelper.log(StringCrypto.decrypt(""));
                    // Deregistration produces no key material, so only the other modes require the
                    // result object to be a byte array before success is reported.
                    if (this.launchMode != AuthenticatorConstants.LAUNCH_MODE_DEREG && this.launchMode != AuthenticatorConstants.LAUNCH_MODE_DEREG_FORCE) {
                        // 인증인데 obj가 null
                        if(inputMessage.obj == null){
                            this.sendHandleMessage(AndroidKeyStoreDAO.decrypt(""), null, null);
                            mUIHandler.obtainMessage(AuthenticatorConstants.EVENT_PATTERN_FAIL).sendToTarget();

                        }else if(!(inputMessage.obj instanceof byte[])) {
                            this.sendHandleMessage(StringCrypto.decrypt(""), null, null);
                            mUIHandler.obtainMessage(AuthenticatorConstants.EVENT_PATTERN_FAIL).sendToTarget();
                        }else {
                            // The UI is told of success before the pattern bytes are forwarded to
                            // mHandler in the byte-array slot of sendHandleMessage.
                            mUIHandler.obtainMessage(AuthenticatorConstants.EVENT_PATTERN_SUCCESS).sendToTarget();
                            LogHelper.log(AndroidKeyStoreDAO.decrypt(""));
                            this.sendHandleMessage(StringCrypto.decrypt(""), (byte[])inputMessage.obj, null);
                        }
                    } else {
                        LogHelper.log(AndroidKeyStoreDAO.decrypt(""));
                        mUIHandler.obtainMessage(AuthenticatorConstants.EVENT_PATTERN_SUCCESS).sendToTarget();
                        this.sendHandleMessage(StringCrypto.decrypt(""), null, null);
                    }
                    // In pattern-capture mode the fragment stays attached, so further patterns can
                    // be drawn without re-adding it.
                    if(launchMode != AuthenticatorConstants.LAUNCH_MODE_GET_PATTERN){
                        mActivity.getSupportFragmentManager().beginTransaction()
                                .remove(currentFragment)
                                .commit();
                    }
                    break;
                /**
                 * 패턴 등록,인증 중단시
                 */
                case ACTION_FINISH_FAIL:
                    // Every abort path reports failure to both handlers and detaches the fragment,
                    // since the flow cannot continue.
                    LogHelper.log(AndroidKeyStoreDAO.decrypt(""));
                    this.sendHandleMessage(StringCrypto.decrypt(""), null, null);
                    mUIHandler.obtainMessage(AuthenticatorConstants.EVENT_PATTERN_FAIL).sendToTarget();

                    mActivity.getSupportFragmentManager().beginTransaction()
                            .remove(currentFragment)
                            .commit();
                    break;
                case ACTION_UPDATE_VIEW:
                    LogHelper.log(AndroidKeyStoreDAO.decrypt(""));
                    // A view update must carry a ViewModel; anything else is reported as an error,
                    // which ends the flow.
                    if(inputMessage.obj == null){
                        this.reportError(new StringBuilder().insert(0, StringCrypto.decrypt("")).append(this.getClass().getSimpleName()).append(AndroidKeyStoreDAO.decrypt("")).toString(), null);
                    }else{
                        if(!(inputMessage.obj instanceof ViewModel)) {
                            this.reportError(new StringBuilder().insert(0, StringCrypto.decrypt("")).append(this.getClass().getSimpleName()).append(AndroidKeyStoreDAO.decrypt("")).append(inputMessage.obj.getClass().getSimpleName()).append(StringCrypto.decrypt("")).toString(), null);
                        }else{
                            // Toast view models are not shown by the fragment; their text is
                            // compared with resource strings and turned into UI event codes, and
                            // every toast branch returns without calling onViewModel.
                            if(inputMessage.obj instanceof ToastViewModel){
                                LogHelper.log(AndroidKeyStoreDAO.decrypt(""));
                                String getMessage = ((ToastViewModel)inputMessage.obj).getMessage();

                                if(getMessage != null){
                                    // The exact match is tested first, so an equal "register
                                    // again" text wins over the substring test below.
                                    if(stringDAO.getString(R.string.pattern_ex_not_match_reg_again).equals(getMessage)){
                                        mUIHandler.obtainMessage(AuthenticatorConstants.EVENT_PATTERN_REG_AGAIN).sendToTarget();
                                        return;
                                    }else if(getMessage.contains(stringDAO.getString(R.string.pattern_ex_not_match))) {
                                        mUIHandler.obtainMessage(AuthenticatorConstants.EVENT_PATTERN_AUTH_DISCORD).sendToTarget();
                                        return;
                                    }else{
                                        mUIHandler.obtainMessage(AuthenticatorConstants.EVENT_PATTERN_FAIL).sendToTarget();
                                    }
                                }
                                return;

                            }else{
                                // Label updates are likewise not forwarded to the fragment; the UI
                                // is asked to redraw the registration pattern instead.
                                if(inputMessage.obj instanceof LabelViewModel) {
                                    LogHelper.log(StringCrypto.decrypt(""));
                                    LogHelper.log(AndroidKeyStoreDAO.decrypt(""));
                                    mUIHandler.obtainMessage(AuthenticatorConstants.EVENT_PATTERN_REG_REDRAW).sendToTarget();
                                    return;
                                }
                            }

                            LogHelper.log(StringCrypto.decrypt(""));
                            // Only ViewModels that are neither toasts nor labels reach the
                            // fragment.
                            currentFragment.onViewModel((ViewModel)inputMessage.obj);
                        }
                    }
                    break;
                case ACTION_PATTERN_INIT:
                    LogHelper.log(AndroidKeyStoreDAO.decrypt(""));
                    // The presenter is created on demand here, which is what makes getFailCount
                    // and dispatchData usable.
                    this.initPresenter();
                    break;
                /**
                 * 패턴정보 원본을 등록, 인증모드 오게 하는 곳
                 */
                case ACTION_PATTERN_COMPLETE:
                    LogHelper.log(AndroidKeyStoreDAO.decrypt(""));
                    if(inputMessage.obj == null){
                        this.reportError(new StringBuilder().insert(0, StringCrypto.decrypt("")).append(this.getClass().getSimpleName()).append(AndroidKeyStoreDAO.decrypt("")).append(this.getModeStatus()).append(StringCrypto.decrypt("")).toString(), null);
                    }else{
                        if(!(inputMessage.obj instanceof byte[])) {
                            this.reportError(new StringBuilder().insert(0, AndroidKeyStoreDAO.decrypt("")).append(this.getClass().getSimpleName()).append(StringCrypto.decrypt("")).append(this.getModeStatus()).append(AndroidKeyStoreDAO.decrypt("")).append(inputMessage.obj.getClass().getSimpleName()).append(StringCrypto.decrypt("")).toString(), null);
                        }else{
                            // The drawn pattern bytes go to dispatchData, which picks the
                            // presenter call from launchMode.
                            this.dispatchData((byte[])inputMessage.obj);
                        }
                    }
                    break;
                // Too many wrong attempts ends the flow: the UI gets the mismatch event rather
                // than plain failure, and the fragment is removed.
                case ACTION_PATTERN_ERR_COUNT_OVER:
                    LogHelper.log(AndroidKeyStoreDAO.decrypt(""));

                    this.sendHandleMessage(StringCrypto.decrypt(""), null, null);
                    mUIHandler.obtainMessage(AuthenticatorConstants.EVENT_PATTERN_AUTH_DISCORD).sendToTarget();
                    mActivity.getSupportFragmentManager().beginTransaction()
                            .remove(currentFragment)
                            .commit();
                    break;

                case ACTION_PATTERN_REG_AGAIN:
                    LogHelper.log(StringCrypto.decrypt(""));
                    // Only the mode changes here; the next ACTION_PATTERN_COMPLETE is then
                    // dispatched as a normal registration.
                    this.launchMode = AuthenticatorConstants.LAUNCH_MODE_REG;
                    break;
                default:
                    LogHelper.log(AndroidKeyStoreDAO.decrypt(""));
                    this.sendHandleMessage(StringCrypto.decrypt(""), null, null);
                    mUIHandler.obtainMessage(AuthenticatorConstants.EVENT_PATTERN_FAIL).sendToTarget();
                    // reportError additionally posts ACTION_FINISH_FAIL, so the fragment is
                    // removed when that message is handled.
                    this.reportError(new StringBuilder().insert(0, AndroidKeyStoreDAO.decrypt("")).append(this.getClass().getSimpleName()).append(StringCrypto.decrypt("")).append(this.getModeStatus()).append(AndroidKeyStoreDAO.decrypt("")).append(inputMessage.what).append(StringCrypto.decrypt("")).toString(), null);
                    break;
            }

        }
    }

    /**
     * 등록 모드로 전환한다.
     */
    public void patternReg(){

        // Launch value 1 in this bundle becomes launchMode in applyArguments; the fragment is not
        // given the new bundle here, only this manager's fields change.
        Bundle arguments = new Bundle();
        arguments.putInt(StringCrypto.decrypt(""), 1);
        arguments.putByteArray(AndroidKeyStoreDAO.decrypt(""), StringCrypto.decrypt("").getBytes());
        arguments.putString(AndroidKeyStoreDAO.decrypt(""), this.organCode);
        arguments.putString(StringCrypto.decrypt(""), this.svcCode);
        arguments.putInt(AndroidKeyStoreDAO.decrypt(""), tryCount);
        arguments.putString(StringCrypto.decrypt(""), this.useMode);
        arguments.putBoolean(AndroidKeyStoreDAO.decrypt(""), this.lockExpired);
        applyArguments(arguments);
    }
    /**
     * Maps launchMode onto one label per group (registration, authentication, deregistration,
     * pattern capture, other), used only to build error messages; the initial -1 falls into the
     * default label.
     */
    protected String getModeStatus() {
        StringBuilder status = new StringBuilder();
        switch(this.launchMode) {
            case AuthenticatorConstants.LAUNCH_MODE_REG:
            case AuthenticatorConstants.LAUNCH_MODE_REG_FORCE:
            case AuthenticatorConstants.LAUNCH_MODE_AUTH_REG:
                status.insert(0, AndroidKeyStoreDAO.decrypt(""));
                break;
            case AuthenticatorConstants.LAUNCH_MODE_AUTH:
                status.insert(0, StringCrypto.decrypt(""));
                break;
            case AuthenticatorConstants.LAUNCH_MODE_DEREG:
            case AuthenticatorConstants.LAUNCH_MODE_DEREG_FORCE:
                status.insert(0, AndroidKeyStoreDAO.decrypt(""));
                break;
            case AuthenticatorConstants.LAUNCH_MODE_GET_PATTERN:
                status.insert(0, StringCrypto.decrypt(""));
                break;
            default:
                status.insert(0, AndroidKeyStoreDAO.decrypt(""));
        }
        return status.toString();
    }

    /**
     * 등록된 패턴이 있으면 삭제 모드로 전환한다.
     */
    public void patternDeReg() {
        // Switching to deregistration needs a stored key alias; without one, the result goes
        // straight to mHandler and launchMode is left unchanged.
        if(innerIsEnrollment()) {
            Bundle arguments = new Bundle();
            // Launch value 5 becomes launchMode through applyArguments.
            arguments.putInt(AndroidKeyStoreDAO.decrypt(""), 5);
            arguments.putByteArray(StringCrypto.decrypt(""), AndroidKeyStoreDAO.decrypt("").getBytes());
            arguments.putString(StringCrypto.decrypt(""), this.organCode);
            arguments.putString(AndroidKeyStoreDAO.decrypt(""), this.svcCode);
            arguments.putInt(StringCrypto.decrypt(""), tryCount);
            arguments.putString(AndroidKeyStoreDAO.decrypt(""), this.useMode);
            arguments.putBoolean(StringCrypto.decrypt(""), this.lockExpired);
            applyArguments(arguments);
        }else{
            this.sendHandleMessage(AndroidKeyStoreDAO.decrypt(""), null, null);
        }
    }

    /**
     * 패턴 입력 없이 저장된 패턴 키를 삭제한다.
     */
    public void patternDeRegForce() {
        // Removes the stored key directly without any drawn pattern; the alias is useMode,
        // organCode and svcCode joined with fixed separators.
        try {
            AndroidKeyStoreDAO ksManager = new AndroidKeyStoreDAO();
            SharedPreferenceDAO prefManager = new SharedPreferenceDAO(mContext);
            KeyStoreService ksService = new KeyStoreService(ksManager, prefManager);
            ksService.cleanSymmetricKey(new StringBuilder().insert(0, useMode).append(StringCrypto.decrypt("")).append(organCode).append(AndroidKeyStoreDAO.decrypt("")).append(svcCode).toString());

            this.sendHandleMessage(StringCrypto.decrypt(""), null, null);

        }catch(Exception e){
            this.sendHandleMessage(AndroidKeyStoreDAO.decrypt(""), null, null);
        }
    }

    /**
     * 매니저뷰에서 컨포넌트로 액션 메세지 보낼때
     * @param data
     * @param timestamp
     * @param alias
     */
    public static void sendHandleMessage(String data, byte[] timestamp, String alias) {
        // new Message() leaves what at 0, so receivers of mHandler distinguish results only by the
        // bundle contents.
        Message resultMessage = new Message();
        Bundle dataBundle = new Bundle();
        // The byte-array slot is optional; handleMessage uses it to carry the drawn pattern bytes
        // on success.
        if(timestamp != null){
            dataBundle.putByteArray(AndroidKeyStoreDAO.decrypt(""), timestamp);
        }

        dataBundle.putString(StringCrypto.decrypt(""), data);

        // The alias is optional and is logged only when given.
        if(alias != null){
            dataBundle.putString(AndroidKeyStoreDAO.decrypt(""), alias);
            LogHelper.log(new StringBuilder().insert(0, StringCrypto.decrypt("")).append(alias).toString());
        }
        resultMessage.setData(dataBundle);
        // Posts to the static handler, so the result goes to whichever handler was set last on any
        // instance.
        mHandler.sendMessage(resultMessage);
    }

    protected void applyArguments(final Bundle args) {

        try {
            // Copies every bundle entry into a JSON object; a JSONException only logs a warning
            // and the fields are still read below.
            JSONObject argumentLog = new JSONObject();
            Iterator argKey = args.keySet().iterator();
            while(argKey.hasNext()) {
                String key = (String)argKey.next();
                argumentLog.put(key, args.get(key));
            }
        } catch (JSONException e) {
            CommonRepository.getLogUtil().warn(new StringBuilder().insert(0, AndroidKeyStoreDAO.decrypt("")).append(this.getClass().getSimpleName()).append(StringCrypto.decrypt("")).toString());
        }

        // Missing entries fall back to defaults: LAUNCH_MODE_AUTH for the mode, "" for the codes,
        // and the preference maximum for the try count.
        this.launchMode = args.getInt(AndroidKeyStoreDAO.decrypt(""), AuthenticatorConstants.LAUNCH_MODE_AUTH);
        this.organCode = args.getString(StringCrypto.decrypt(""), "");
        this.svcCode = args.getString(AndroidKeyStoreDAO.decrypt(""), "");
        this.authKeySalt = args.getByteArray(StringCrypto.decrypt(""));
        this.tryCount = args.getInt(AndroidKeyStoreDAO.decrypt(""), AuthenticatorPreferences.getPatternMaxErrCount());
        // 설정된 시도횟수가 최대값을 넘지 않도록 제한
        if(tryCount > AuthenticatorPreferences.getPatternMaxErrCount()) {
            tryCount = AuthenticatorPreferences.getPatternMaxErrCount();
        }
        this.useMode = args.getString(StringCrypto.decrypt(""), AndroidKeyStoreDAO.decrypt(""));
        this.lockExpired =args.getBoolean(StringCrypto.decrypt(""), false);

        // Only the first missing value (organ code, then service code, then salt) is reported, and
        // the fields keep the values just read even when an error is raised.
        if("".equals(this.organCode)) {
            this.reportError(new StringBuilder().insert(0, AndroidKeyStoreDAO.decrypt("")).append(this.getClass().getSimpleName()).append(StringCrypto.decrypt("")).toString(), null);
        } else if("".equals(this.svcCode)) {
            this.reportError(new StringBuilder().insert(0, AndroidKeyStoreDAO.decrypt("")).append(this.getClass().getSimpleName()).append(StringCrypto.decrypt("")).toString(), null);
        } else if(this.authKeySalt == null) {
            this.reportError(new StringBuilder().insert(0, AndroidKeyStoreDAO.decrypt("")).append(this.getClass().getSimpleName()).append(StringCrypto.decrypt("")).toString(), null);
        }

    }

    /**
     * 보안토큰 암호화에 필요한 값 얻기 위한 패턴
     * @param transactionDate
     */
    public void getPattern(String transactionDate){

        // Launch value 7 becomes launchMode through applyArguments; transactionDate is added
        // alongside the usual values.
        Bundle arguments = new Bundle();
        arguments.putInt(StringCrypto.decrypt(""), 7);
        arguments.putByteArray(AndroidKeyStoreDAO.decrypt(""), StringCrypto.decrypt("").getBytes());
        arguments.putString(AndroidKeyStoreDAO.decrypt(""), this.organCode);
        arguments.putString(StringCrypto.decrypt(""), this.svcCode);
        arguments.putInt(AndroidKeyStoreDAO.decrypt(""), tryCount);
        arguments.putString(StringCrypto.decrypt(""), this.useMode);
        arguments.putBoolean(AndroidKeyStoreDAO.decrypt(""), this.lockExpired);
        arguments.putString(StringCrypto.decrypt(""), transactionDate);
        applyArguments(arguments);
    }

    /**
     * Logs the message, then ends the flow twice over: ACTION_FINISH_FAIL to this manager's
     * handler and EVENT_PATTERN_FAIL to the UI handler.
     */
    protected void reportError(String message, Throwable throwable) {
        CommonRepository.getLogUtil().error(message, throwable);
        this.actionHandler.obtainMessage(ACTION_FINISH_FAIL).sendToTarget();
        mUIHandler.obtainMessage(AuthenticatorConstants.EVENT_PATTERN_FAIL).sendToTarget();
    }

    /**
     * 등록된 패턴이 있으면 인증 모드로 전환한다.
     */
    public void patternAuth() {
        // Authentication needs an enrolled key alias; without one the result goes to mHandler and
        // the mode is not changed.
        if(innerIsEnrollment()) {
            Bundle arguments = new Bundle();
            // Launch value 3 becomes launchMode through applyArguments.
            arguments.putInt(StringCrypto.decrypt(""), 3);
            arguments.putByteArray(AndroidKeyStoreDAO.decrypt(""), StringCrypto.decrypt("").getBytes());
            arguments.putString(AndroidKeyStoreDAO.decrypt(""), this.organCode);
            arguments.putString(StringCrypto.decrypt(""), this.svcCode);
            arguments.putInt(AndroidKeyStoreDAO.decrypt(""), tryCount);
            arguments.putString(StringCrypto.decrypt(""), this.useMode);
            arguments.putBoolean(AndroidKeyStoreDAO.decrypt(""), this.lockExpired);
            applyArguments(arguments);
        }else{
            this.sendHandleMessage(StringCrypto.decrypt(""), null, null);
        }
    }

    public boolean innerIsEnrollment() {
        try{
            AndroidKeyStoreDAO ksManager = new AndroidKeyStoreDAO();
            // The last alias segment depends on useMode: one fixed useMode gets a fixed segment,
            // any other gets useMode plus a suffix.
            String modeStartValue = StringCrypto.decrypt("").equals(useMode) ? AndroidKeyStoreDAO.decrypt("") : new StringBuilder().insert(0, this.useMode).append(StringCrypto.decrypt("")).toString();

            String removeAlias = new StringBuilder().insert(0, this.useMode).append(AndroidKeyStoreDAO.decrypt("")).append(this.organCode).append(StringCrypto.decrypt("")).append(this.svcCode).append(AndroidKeyStoreDAO.decrypt("")).append(modeStartValue).toString();
            // Enrollment is judged by prefix, so any alias beginning with this mode, organ and
            // service combination counts.
            return ksManager.containsAliasStartWith(removeAlias);

        }catch(IllegalImplementException e){
            return false;
        }catch(UnprocessableEnvironmentException e){
            return false;
        }

    }

    protected void initPresenter() {
        try {

            // The presenter gets actionHandler, so its results come back through handleMessage as
            // action codes.
            this.patternPresenter = new PatternPresenter(mActivity, actionHandler);
            // checkSelfPermission returns 0 for granted, so setup fails only when both permissions
            // are denied; either one granted is enough.
            if (ContextCompat.checkSelfPermission(mActivity, AndroidKeyStoreDAO.decrypt("")) != 0 && ContextCompat.checkSelfPermission(mActivity, StringCrypto.decrypt("")) != 0) {
                CommonRepository.getLogUtil().error(new StringBuilder().insert(0, AndroidKeyStoreDAO.decrypt("")).append(this.getClass().getSimpleName()).append(StringCrypto.decrypt("")).toString(), null);
                this.actionHandler.obtainMessage(ACTION_FINISH_FAIL).sendToTarget();
            } else {

                DeviceStatus ukProvider = new DeviceStatus(this.mActivity);
                // The device identifier from DeviceStatus, the codes, the try limit and the lock
                // flag are passed in so the presenter can locate and check the stored key.
                this.patternPresenter.initialize(ukProvider.getUuid(), organCode, svcCode, this.tryCount, this.useMode, this.lockExpired);
            }
        } catch (IllegalImplementException e) {
            CommonRepository.getLogUtil().error(new StringBuilder().insert(0, AndroidKeyStoreDAO.decrypt("")).append(this.getClass().getSimpleName()).append(StringCrypto.decrypt("")).toString(), e);
            this.actionHandler.obtainMessage(ACTION_FINISH_FAIL).sendToTarget();
        } catch (UnprocessableEnvironmentException e) {
            CommonRepository.getLogUtil().error(new StringBuilder().insert(0, AndroidKeyStoreDAO.decrypt("")).append(this.getClass().getSimpleName()).append(StringCrypto.decrypt("")).toString(), e);
            this.actionHandler.obtainMessage(ACTION_FINISH_FAIL).sendToTarget();
        }

    }

    /**
     * Routes the drawn pattern bytes by launchMode: register and authenticate take the salt, the
     * bytes and a flag that differs between the plain and the forced or combined variants.
     */
    protected void dispatchData(byte[] inputStream) {

        switch(this.launchMode) {
            case AuthenticatorConstants.LAUNCH_MODE_REG:
                this.patternPresenter.register(this.authKeySalt, inputStream, true);
                break;
            case AuthenticatorConstants.LAUNCH_MODE_DEREG:
                this.patternPresenter.deregister(this.authKeySalt, inputStream);
                break;
            case AuthenticatorConstants.LAUNCH_MODE_REG_FORCE:
                this.patternPresenter.register(this.authKeySalt, inputStream, false);
                break;
            case AuthenticatorConstants.LAUNCH_MODE_DEREG_FORCE:
                // Forced deregistration ignores the drawn bytes and the salt.
                this.patternPresenter.forceDeregister();
                break;
            case AuthenticatorConstants.LAUNCH_MODE_AUTH_REG:
                this.patternPresenter.authenticate(this.authKeySalt, inputStream, true);
                break;
            case AuthenticatorConstants.LAUNCH_MODE_AUTH:
                this.patternPresenter.authenticate(this.authKeySalt, inputStream, false);
                break;
            // Repeats the initPresenter setup on the existing presenter, so patternPresenter must
            // already be set for this mode.
            case AuthenticatorConstants.LAUNCH_MODE_INIT:

                if (ContextCompat.checkSelfPermission(this.mActivity, AndroidKeyStoreDAO.decrypt("")) != 0 && ContextCompat.checkSelfPermission(this.mActivity, StringCrypto.decrypt("")) != 0) {
                    CommonRepository.getLogUtil().error(new StringBuilder().insert(0, AndroidKeyStoreDAO.decrypt("")).append(this.getClass().getSimpleName()).append(StringCrypto.decrypt("")).toString(), null);
                    this.actionHandler.obtainMessage(ACTION_FINISH_FAIL).sendToTarget();
                } else {

                    DeviceStatus ukProvider = null;
                    try {
                        ukProvider = new DeviceStatus(mActivity);
                    } catch (UnprocessableEnvironmentException e) {
                        e.printStackTrace();
                        this.actionHandler.obtainMessage(ACTION_FINISH_FAIL).sendToTarget();
                        // Leaves the switch without calling initialize, since no device identifier
                        // is available.
                        break;
                    }
                    this.patternPresenter.initialize(ukProvider.getUuid(), this.organCode, this.svcCode, tryCount, this.useMode, this.lockExpired);
                }

                break;
            case AuthenticatorConstants.LAUNCH_MODE_GET_PATTERN:
                // Pattern-capture mode sends the raw bytes back as a success, which handleMessage
                // forwards to mHandler while keeping the fragment attached.
                actionHandler.obtainMessage(ACTION_FINISH_SUCCESS, inputStream).sendToTarget();
                break;
            default:
                // An unexpected mode, such as the initial -1, is reported with both its label and
                // its number.
                this.reportError(new StringBuilder().insert(0, AndroidKeyStoreDAO.decrypt("")).append(this.getClass().getSimpleName()).append(StringCrypto.decrypt("")).append(this.getModeStatus()).append(AndroidKeyStoreDAO.decrypt("")).append(this.launchMode).append(StringCrypto.decrypt("")).toString(), null);
        }

    }
}
