/*
 * Shows the pattern-input screen: a PatternWidget, a label, an optional title and result-message
 * view, and a loading overlay that exists only in the default layout. onCreate takes launchMode,
 * the layout resource, the label and the title from the saved state or the arguments.
 * onActivityCreated sets the label for the mode and posts ACTION_PATTERN_INIT. Widget events
 * become messages: a completed pattern is posted to actionHandler, and failures are either
 * forwarded to the shared mUIHandler (custom layout with a handler set) or shown locally. The
 * activity sends back view models through onViewModel, which updates the screen and can forward a
 * pending action.
 */
package org.alvivik.mobile.authenticator.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.alvivik.mobile.CommonRepository;
import org.alvivik.mobile.authenticator.AuthenticatorConstants;
import org.alvivik.mobile.authenticator.AuthenticatorDebug;
import org.alvivik.mobile.authenticator.AuthenticatorPreferences;
import org.alvivik.mobile.authenticator.R;
import org.alvivik.mobile.authenticator.ui.PatternActionComponent;
import org.alvivik.mobile.authenticator.ui.viewmodel.LabelViewModel;
import org.alvivik.mobile.authenticator.ui.viewmodel.PatternViewModel;
import org.alvivik.mobile.authenticator.ui.widget.PatternWidget;
import org.alvivik.mobile.ui.base.BaseFragment;
import org.alvivik.mobile.ui.componenet.UIEventListener;
import org.alvivik.mobile.ui.viewmodel.ToastViewModel;
import org.alvivik.mobile.ui.viewmodel.ViewModel;

/**
 * 패턴 Fragment
 *
 */
public class PatternFragment extends BaseFragment implements PatternActionComponent {

    /**
     * This field is static, so one handler is shared by every instance. setUIHandler on any
     * instance changes it for all of them; onDestroyView clears it only on the instance that set it last.
     */
    static Handler mUIHandler;
    /**
     * Records which instance installed the shared handler, so that a fragment destroyed later
     * cannot clear a handler that a newer instance set.
     */
    private static PatternFragment mUIHandlerOwner;

    private PatternWidget patternWidget;
    private TextView tvLabel;
    private TextView tvTitle;
    private TextView tvResultMsg;
    private RelativeLayout layoutLoading;

    private int launchMode = AuthenticatorConstants.LAUNCH_MODE_AUTH;
    /**
     * This value also acts as a mode switch. With the default layout, failures are shown locally
     * and the loading overlay is used. With any other layout, failures are forwarded to mUIHandler
     * when one is set.
     */
    private int layoutResId = R.layout.kaa_pattern_fragment;
    private String tvLabelStr;
    private String tvTitleStr;

    //Activity 에서 UI Fragment 를 제어하기위해 UI 핸들러를 전달
    public void setUIHandler(Handler uiHandler) {
        mUIHandler = uiHandler;
        mUIHandlerOwner = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onSaveInstanceState stores launchMode, fragmentResId and the label. The title is re-read
        // from the arguments, falling back to pattern_title_auth when there are none.
        if (savedInstanceState != null) {
            // These keys match the ones written in onSaveInstanceState and the ones read from the
            // arguments in the branch below.
            launchMode = savedInstanceState.getInt("launchMode", AuthenticatorConstants.LAUNCH_MODE_AUTH);
            layoutResId = savedInstanceState.getInt("fragmentResId", R.layout.kaa_pattern_fragment);
            tvLabelStr = savedInstanceState.getString("pttnString", stringDAO.getString(R.string.pattern_guide_reg));
            tvTitleStr = getArguments() != null ? getArguments().getString("pttnTitle", stringDAO.getString(R.string.pattern_title_auth)) : stringDAO.getString(R.string.pattern_title_auth);
        } else {
            if (getArguments() == null) {
                // 저장된 상태와 인자가 모두 없으면 기본값 사용
                launchMode = AuthenticatorConstants.LAUNCH_MODE_AUTH;
                layoutResId = R.layout.kaa_pattern_fragment;
                tvLabelStr = stringDAO.getString(R.string.pattern_guide_reg);
                tvTitleStr = stringDAO.getString(R.string.pattern_title_auth);
            } else {
                launchMode = getArguments().getInt("launchMode", AuthenticatorConstants.LAUNCH_MODE_AUTH);
                layoutResId = getArguments().getInt("fragmentResId", R.layout.kaa_pattern_fragment);
                tvLabelStr = getArguments().getString("pttnString", stringDAO.getString(R.string.pattern_guide_reg));
                tvTitleStr = getArguments().getString("pttnTitle", stringDAO.getString(R.string.pattern_title_auth));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View mainView = inflater.inflate(layoutResId, container, false);

        tvLabel = mainView.findViewById(R.id.label);

        try{
            // getResourceName throws when the id is not a known resource. The catch then leaves
            // tvTitle null, which updateUI checks before setting the title.
            if (getResources().getResourceName(R.id.tv_kftc_pattern_title) != null) {
                tvTitle = mainView.findViewById(R.id.tv_kftc_pattern_title);
            }
        } catch (Throwable e) {}

        try{
            // Same guard for the result-message view. When it stays null, showResultMsg falls back
            // to a Toast.
            if (getResources().getResourceName(R.id.tv_kftc_pattern_result_msg) != null) {
                tvResultMsg = mainView.findViewById(R.id.tv_kftc_pattern_result_msg);
            }
        } catch (Throwable e) {}

        patternWidget = mainView.findViewById(R.id.pattern);

        // dimen 참조해서 설정
        float lodDpPttnWidth = getContext().getResources().getDimension(R.dimen.kftc_pattern_height);
        // getDimension already returns pixels. The value named width comes from
        // kftc_pattern_height and is written to mParams.height, and the reverse holds for the
        // other, so each dimen lands on the side it is named after.
        float lodDpPttnHeight = getContext().getResources().getDimension(R.dimen.kftc_pattern_width);

        // 이미지 가로, 세로 사이즈 설정
        if (lodDpPttnWidth != 0 && lodDpPttnHeight != 0) {
            // Resizing happens only when both dimens are non-zero. The cast truncates, so a dimen
            // of 240.7 px becomes 240.
            ViewGroup.LayoutParams mParams = patternWidget.getLayoutParams();
            if (lodDpPttnWidth != 0) {
                // getDimension 값은 이미 픽셀단위
                int pixelWidth = (int) lodDpPttnWidth;

                // 적용
                mParams.height = pixelWidth;
            }
            if (lodDpPttnHeight != 0) {
                // getDimension 값은 이미 픽셀단위
                int pixelHeight = (int) lodDpPttnHeight;

                // 적용
                mParams.width = pixelHeight;
            }
            patternWidget.setLayoutParams(mParams);
        }

        //UI Event 리스너 등록
        patternWidget.setOnEventListener(new UIEventListener() {
            @Override
            public void onUIEvent(int eventCode, Object anyObject) {

                // eventCode comes from PatternWidget. anyObject carries the pattern bytes on
                // success and the error detail on EVENT_FAIL_EX.
                switch (eventCode) {
                    case PatternWidget.EVENT_SUCCESS:
                        // The overlay is shown only for the default layout, the only one where
                        // layoutLoading is looked up, and onViewModel hides it again. The widget's
                        // payload is then posted unchanged as ACTION_PATTERN_COMPLETE, which the
                        // activity checks is a byte[].
                        if (layoutResId == R.layout.kaa_pattern_fragment) layoutLoading.setVisibility(View.VISIBLE);
                        // UI Input 처리
                        actionHandler.obtainMessage(ACTION_PATTERN_COMPLETE, anyObject).sendToTarget();
                        break;

                    // Too few nodes counts as retryable, so unlike the default branch no
                    // ACTION_FINISH_FAIL is posted. The local message is formatted with the
                    // required node count.
                    case PatternWidget.EVENT_FAIL_NODE_LACK:
                        // 노드 수 부족
                        if (mUIHandler != null && layoutResId != R.layout.kaa_pattern_fragment) {
                            mUIHandler.obtainMessage(AuthenticatorConstants.EVENT_PATTERN_FAIL_NODE_LACK).sendToTarget();
                        } else {
                            showResultMsg(stringDAO.getString(R.string.pattern_ex_lack_node, Integer.valueOf(AuthenticatorPreferences.getPatternNumNodesNeed())));
                        }
                        break;

                    case PatternWidget.EVENT_FAIL_EX:
                        // Also retryable: the error is logged with the widget's payload and
                        // reported, but the screen stays open.
                        CommonRepository.getLogUtil().warn("[PatternFragment] \ud328\ud134\ubdf0 \ucc98\ub9ac\uc911 \uc624\ub958 \ubc1c\uc0dd - " + anyObject);

                        if (mUIHandler != null && layoutResId != R.layout.kaa_pattern_fragment) {
                            mUIHandler.obtainMessage(AuthenticatorConstants.EVENT_PATTERN_FAIL).sendToTarget();
                        } else {
                            showResultMsg(stringDAO.getString(R.string.default_err_message_with_retry));
                        }
                        break;

                    // An unknown event is reported and also posts ACTION_FINISH_FAIL, so the
                    // activity calls onException and closes the screen.
                    default:
                        CommonRepository.getLogUtil().error("[PatternFragment] \ud328\ud134\ubdf0 \ucc98\ub9ac\uc911 \uc624\ub958 \ubc1c\uc0dd - \uc798\ubabb\ub41c \ud30c\ub77c\uba54\ud130(eventType=" + eventCode + ") \uc804\ub2ec", null);

                        if (mUIHandler != null && layoutResId != R.layout.kaa_pattern_fragment) {
                            mUIHandler.obtainMessage(AuthenticatorConstants.EVENT_PATTERN_FAIL).sendToTarget();
                        } else {
                            showResultMsg(stringDAO.getString(R.string.default_err_message_no_retry));
                        }

                        actionHandler.obtainMessage(ACTION_FINISH_FAIL).sendToTarget();
                        break;
                }
            }
        });

        // Other layouts leave layoutLoading null, which is why every access to it sits behind the
        // same layoutResId check.
        if (layoutResId == R.layout.kaa_pattern_fragment) layoutLoading = mainView.findViewById(R.id.layout_loading);

        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The label is set synchronously, while ACTION_PATTERN_INIT is only posted. Initialisation
        // therefore runs after this callback returns, with the label already in place.
        updateUI(launchMode); //라벨명 설정
        actionHandler.obtainMessage(ACTION_PATTERN_INIT).sendToTarget(); //비화면갱신 로직 시작
    }

    //런치모드에 따라 라벨명을 설정한다.
    public void updateUI(int launchMode) {
        // LAUNCH_MODE_INIT leaves the label as the layout defines it.
        switch (launchMode) {
            case AuthenticatorConstants.LAUNCH_MODE_INIT:
                break;

            case AuthenticatorConstants.LAUNCH_MODE_REG:
            case AuthenticatorConstants.LAUNCH_MODE_REG_FORCE:
                // The registration guide is formatted with the required node count from
                // AuthenticatorPreferences.
                tvLabel.setText(stringDAO.getString(R.string.pattern_guide_reg, Integer.valueOf(AuthenticatorPreferences.getPatternNumNodesNeed())));
                break;

            case AuthenticatorConstants.LAUNCH_MODE_AUTH:
            case AuthenticatorConstants.LAUNCH_MODE_DEREG:
            case AuthenticatorConstants.LAUNCH_MODE_DEREG_FORCE:
                tvLabel.setText(stringDAO.getString(R.string.pattern_guide_etc));
                break;

            case AuthenticatorConstants.LAUNCH_MODE_AUTH_REG:
                tvLabel.setText(stringDAO.getString(R.string.pattern_guide_reg_again));
                break;

            case AuthenticatorConstants.LAUNCH_MODE_GET_PATTERN:
                // Only this mode uses the caller-supplied label and title. The title is set only
                // if the layout has that view.
                tvLabel.setText(tvLabelStr);
                if (tvTitle != null) tvTitle.setText(tvTitleStr);
                break;

            default:
                CommonRepository.getLogUtil().error("[PatternFragment] \ub77c\ubca8\ubdf0 \ucc98\ub9ac\uc911 \uc624\ub958 \ubc1c\uc0dd - \uc798\ubabb\ub41c \ud30c\ub77c\uba54\ud130(launchMode=" + this.launchMode + ") \uc804\ub2ec", null);

                if (mUIHandler != null && layoutResId != R.layout.kaa_pattern_fragment) {
                    mUIHandler.obtainMessage(AuthenticatorConstants.EVENT_PATTERN_FAIL).sendToTarget();
                } else {
                    showResultMsg(stringDAO.getString(R.string.default_err_message_no_retry));
                }

                // An unrecognised mode ends the flow through ACTION_FINISH_FAIL after the error
                // has been reported.
                actionHandler.obtainMessage(ACTION_FINISH_FAIL).sendToTarget();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The title is not written here, so onCreate re-reads it from the arguments.
        outState.putInt("launchMode", launchMode);
        outState.putInt("fragmentResId", layoutResId);
        outState.putString("pttnString", tvLabelStr);
    }

    @Override
    public void onViewModel(ViewModel viewModel) {
        // Any incoming view model means processing has finished, so the loading overlay is hidden
        // before the model type is checked.
        if (layoutResId == R.layout.kaa_pattern_fragment) layoutLoading.setVisibility(View.GONE);

        // Only ToastViewModel, PatternViewModel and LabelViewModel are accepted. Every other type
        // ends the flow further down.
        if (viewModel instanceof ToastViewModel) {
            showResultMsg(((ToastViewModel) viewModel).getMessage());

        } else if (viewModel instanceof PatternViewModel) {
            if (patternWidget != null) {
                // The model is applied before the widget is made visible, so the widget never
                // shows stale content.
                patternWidget.setModel((PatternViewModel) viewModel);
                patternWidget.setVisibility(View.VISIBLE);
            } else {
                CommonRepository.getLogUtil().error("[PatternFragment] \ud328\ud134\ubdf0 \ucc98\ub9ac\uc911 \uc624\ub958 \ubc1c\uc0dd - \uc798\ubabb\ub41c \ud30c\ub77c\uba54\ud130(patternWidget=null) \uc804\ub2ec", null);

                if (mUIHandler != null && layoutResId != R.layout.kaa_pattern_fragment) {
                    mUIHandler.obtainMessage(AuthenticatorConstants.EVENT_PATTERN_FAIL).sendToTarget();
                } else {
                    showResultMsg(stringDAO.getString(R.string.default_err_message_no_retry));
                }

                actionHandler.obtainMessage(ACTION_FINISH_FAIL).sendToTarget();
            }

        } else if (viewModel instanceof LabelViewModel) {

            AuthenticatorDebug.print("[PatternFragment] viewModel instanceof LabelViewModel");

            // The label text comes from the model's resource id and is not formatted with the node
            // count.
            tvLabel.setText(stringDAO.getString(((LabelViewModel) viewModel).getLabelTxtResId()));

        } else {
            CommonRepository.getLogUtil().error("[PatternFragment] \ud328\ud134\ubdf0 \ucc98\ub9ac\uc911 \uc624\ub958 \ubc1c\uc0dd - \uc798\ubabb\ub41c \ud30c\ub77c\uba54\ud130(viewModel=" + viewModel.getClass().getSimpleName() + ") \uc804\ub2ec", null);

            if (mUIHandler != null && layoutResId != R.layout.kaa_pattern_fragment) {
                mUIHandler.obtainMessage(AuthenticatorConstants.EVENT_PATTERN_FAIL).sendToTarget();
            } else {
                showResultMsg(stringDAO.getString(R.string.default_err_message_no_retry));
            }

            actionHandler.obtainMessage(ACTION_FINISH_FAIL).sendToTarget();
            // Returning here means an unsupported model's pending action is never sent.
            return;
        }

        // The pending message is sent only after the screen has been updated. It goes to
        // actionHandler, the same target as this fragment's other ACTION_ messages, so one view
        // model can both change the UI and trigger a follow-up action.
        if (viewModel.hasPendingAction()) {

            AuthenticatorDebug.print("[PatternFragment] viewModel.hasPendingAction()");

            actionHandler.sendMessage(viewModel.getPendingAction());
        }
    }

    //Fragment 종료 시 꼭 객체들을 clear 시켜준다.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These inherited references are dropped along with the views so the handler and the
        // destroyed view hierarchy can be released.
        actionHandler = null;
        stringDAO = null;
        // recycle() must run before patternWidget is nulled. The static mUIHandler is cleared here
        // only if this instance set it last.
        patternWidget.recycle();
        tvLabel = null;
        patternWidget = null;
        layoutLoading = null;
        if (mUIHandlerOwner == this) {
            mUIHandler = null;
            mUIHandlerOwner = null;
        }
    }

    /**
     * A single Runnable instance lets removeCallbacks find and cancel a clear that is still
     * pending.
     */
    private final Runnable clearResultMsg = new Runnable() {
        @Override
        public void run() {
            tvResultMsg.setText("");
        }
    };

    // 대안 메시지 출력
    private void showResultMsg(String message) {
        // The message is cleared 1000 ms after the most recent call; an earlier pending clear is
        // cancelled. This must be called from the main thread.
        if (tvResultMsg != null) {
            // Example: a call at t=0 and another at t=600 ms show the second text, which is
            // cleared at t=1600 ms.
            tvResultMsg.setText(message);

            tvResultMsg.removeCallbacks(clearResultMsg);
            tvResultMsg.postDelayed(clearResultMsg, 1000);

        } else {
            // Layouts without a result-message view show the text as a short Toast instead, with
            // no delayed clear.
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
