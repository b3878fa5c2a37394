/*
 * Bottom-anchored custom dialog whose constructor uses an integer style to pick the layout and
 * decide which text views show. It then wires the cancel and confirm buttons to its own onClick.
 * Callers fill the title, messages and buttons through the setters, and a button click runs the
 * registered listener before dismissing. Style 3 starts a CountdownHandler on the main looper, and
 * onStop removes its pending messages. Static accessors at the bottom expose the countdown value,
 * the timer view and dismissal to outside code.
 */
package com.ai.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.ServerCheckData;
import kr.co.bratavex.omb.data.welboard.MdsCopnInfo;

/**
 * 알림 및 확인용 커스텀 다이얼로그. 유형에 따른 레이아웃, 메시지, 타이머 및 버튼 리스너를 처리함.
 */
public class MessageDialog extends Dialog implements View.OnClickListener {
    private final String logTag = "CustomDialog";
    /**
     * Countdown value in seconds for the style-3 timer, reached from outside only through the
     * static accessors below.
     */
    private int timeoutSeconds = 60;
    private static final int TIMEOUT_MS = 1000;
    private BaseActivity activity;
    private Context context;
    private EditText input;
    /**
     * Mirrors the value passed to setCancelable so onBackPressed can decide whether to cancel; it
     * starts true.
     */
    private boolean cancelable = true;
    /**
     * Created by startTimer, which only style 3 calls, so it is null for the other styles;
     * releaseHandler checks for that.
     */
    public Handler handler;
    private Button actionButton;
    /**
     * The listeners are run before dismissal when the matching button is clicked, and
     * cancelListener also runs from cancel().
     */
    private View.OnClickListener confirmListener;
    private View.OnClickListener backListener;
    private View.OnClickListener cancelListener;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView messageView;
    private TextView secondaryMessageView;
    private TextView titleView;
    private TextView timerView;
    private boolean toggleState = false;

    /**
     * 토글 상태를 반전하고 새 상태를 반환함.
     */
    public boolean toggleFlag() {
        if (this.toggleState)
            this.toggleState = false;
        else
            this.toggleState = true;
        return this.toggleState;
    }

    /**
     * 다이얼로그의 전체 외형을 초기화함.
     * 
     * @param context 생성 시점의 Context
     * @param dialogStyle 레이아웃과 표시 항목을 정하는 다이얼로그 유형
     */
    public MessageDialog(Context context, int dialogStyle) {
        super(context, R.style.CustomDialog);
        this.context = context;

        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }

        /* Remove the title bar */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fresh LayoutParams replace the window defaults with a 0.7 dim behind and full width; the
        // transparent background lets the layout's own shape show.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wmlp.dimAmount = 0.7f;
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(wmlp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Styles 0, 1 and 5 use the alert layout, 2, 3 and 6 the confirm layout, and any other
        // value the left-aligned alert layout. All of them sit at the bottom with the same
        // animation.
        switch (dialogStyle) {
        case 0:
        case 1:
        case 5:
            setContentView(R.layout.dialog_alert);
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().getAttributes().horizontalWeight = 1.0f;
            getWindow().getAttributes().windowAnimations = R.style.CustomDialogAnimation;
            break;
        case 2:
        case 3:
        case 6:
            setContentView(R.layout.dialog_confirm);
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().getAttributes().horizontalWeight = 1.0f;
            getWindow().getAttributes().windowAnimations = R.style.CustomDialogAnimation;
            break;
        default:
            setContentView(R.layout.dialog_alert_left_align);
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().getAttributes().horizontalWeight = 1.0f;
            getWindow().getAttributes().windowAnimations = R.style.CustomDialogAnimation;
            break;
        }

        // The switch edited the attributes object in place; setAttributes pushes those edits,
        // together with full width, to the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        titleView = findViewById(R.id.title_text);
        timerView = findViewById(R.id.timer_text_view);
        messageView = findViewById(R.id.message_text);
        secondaryMessageView = findViewById(R.id.message_text_2);
        // The two button ids come from library R classes, and onClick compares against the same
        // ids, so both places must stay in step.
        cancelButton = findViewById(kr.or.alvivik.fdid.api.R.id.cancel_button);
        cancelButton.setOnClickListener(MessageDialog.this);
        confirmButton = findViewById(com.pririra.launcher.R.id.confirm_button);
        confirmButton.setOnClickListener(MessageDialog.this);

        // A second pass on the style sets visibility. Style 1 shows both messages, formatting the
        // secondary one from ServerCheckData's message and check time. Style 6 shows both
        // unformatted, 0 and 2 hide the secondary one, and 3 also shows the timer and starts the
        // countdown. Styles 4, 5 and any other value keep the layout's defaults.
        switch (dialogStyle) {
        case 1:
            timerView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            secondaryMessageView.setVisibility(View.VISIBLE);
            if (secondaryMessageView != null) {
                secondaryMessageView
                        .setText(String.format(
                                AnalyticsTracker.xorDecode(""),
                                ServerCheckData.getInstance().getMsg3(),
                                ServerCheckData.getInstance().getCheckTime()));
            }
            break;
        case 6:
            timerView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            if (secondaryMessageView != null) {
                secondaryMessageView.setVisibility(View.VISIBLE);
            }
            break;
        case 0:
        case 2:
            timerView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            if (secondaryMessageView != null) {
                secondaryMessageView.setVisibility(View.GONE);
            }
            break;
        case 3:
            timerView.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.VISIBLE);
            if (secondaryMessageView != null) {
                secondaryMessageView.setVisibility(View.GONE);
            }
            startTimer();
            break;
        default:
            break;
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void onStop() {
        // Pending countdown messages are removed when the dialog stops, so the handler stops
        // ticking once the dialog is gone.
        super.onStop();
        releaseHandler();
    }

    /**
     * Each button runs its listener first and then dismisses; clicks from any other view are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == kr.or.alvivik.fdid.api.R.id.cancel_button) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            dismiss();
        } else if (id == com.pririra.launcher.R.id.confirm_button) {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            dismiss();
        }
    }

    /**
     * 본문 메시지를 문자열 리소스로 설정함.
     * 
     * @param resId 메시지 리소스 ID
     */
    public void setMessage(int resId) {
        setMessage(context.getString(resId));
    }

    /**
     * 본문 메시지를 설정함. 비어 있으면 숨김.
     * 
     * @param msg 메시지 텍스트
     */
    public void setMessage(CharSequence msg) {
        // TextUtils.isEmpty treats null and empty alike, so both hide the view.
        if (TextUtils.isEmpty(msg)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(msg);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    public void setSecondaryMessage(int resId) {
        setSecondaryMessage(context.getString(resId));
    }

    /**
     * 하단 안내 텍스트를 설정함. 비어 있으면 숨김.
     * 
     * @param msg 서브 메시지 텍스트
     */
    public void setSecondaryMessage(CharSequence msg) {
        if (TextUtils.isEmpty(msg)) {
            secondaryMessageView.setVisibility(View.GONE);
        } else {
            secondaryMessageView.setText(msg);
            secondaryMessageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A negative resource id hides the button, but the listener is stored in either case.
     */
    public void setConfirmButton(int resId, View.OnClickListener listener) {
        confirmListener = listener;
        if (resId < 0) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setText(context.getString(resId));
            confirmButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 확인 버튼 텍스트와 리스너를 설정함.
     * 
     * @param msg 확인 버튼 텍스트
     * @param listener 클릭 리스너
     */
    public void setConfirmButton(CharSequence msg, View.OnClickListener listener) {
        confirmListener = listener;
        // Only an empty text hides the button; the text must not be null, because its length is
        // read first.
        if (msg.length() == 0) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setText(msg);
            confirmButton.setVisibility(View.VISIBLE);
        }
    }

    public void setCancelButton(int resId, View.OnClickListener listener) {
        cancelListener = listener;
        if (resId < 0) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setText(context.getString(resId));
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follows the same rule as the text form of setConfirmButton: empty text hides the button, and
     * null must not be passed.
     */
    public void setCancelButton(CharSequence msg, View.OnClickListener listener) {
        cancelListener = listener;
        if (msg.length() == 0) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setText(msg);
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void cancel() {
        // After the base cancel, the cancel listener is fired with the cancel button as its view,
        // so back-press cancellation reaches the same handler as a button click.
        super.cancel();
        if (cancelListener != null) {
            cancelListener.onClick(cancelButton);
        }
    }

    /**
     * 다이얼로그 제목을 문자열 리소스로 설정함.
     * 
     * @param resId 제목 리소스 ID
     */
    @Override
    public void setTitle(int resId) {
        // Calls the base method and then the CharSequence overload, which fills titleView and
        // hides it when the resolved string is empty.
        super.setTitle(resId);
        setTitle(context.getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 사용자 지정 백버튼 리스너를 설정함.
     * 
     * @param listener 리스너
     */
    public void setBackListener(View.OnClickListener listener) {
        backListener = listener;
    }

    @Override
    public void onBackPressed() {
        // When the dialog is not cancelable, back presses are swallowed; otherwise cancel() runs
        // and with it the cancel listener.
        if (cancelable) {
            cancel();
        }
    }

    /**
     * 남은 시간 표시를 위한 타이머를 시작함.
     */
    private void startTimer() {
        AppLogger.logDebug(logTag,
                MdsCopnInfo.decodeString(""));
        // The handler is bound to the main looper whatever the calling thread, and message 0 is
        // sent at once to begin the countdown.
        handler = new CountdownHandler(this, Looper.getMainLooper());
        handler.sendEmptyMessage(0);
    }

    /**
     * 다이얼로그를 닫음.
     * 
     * @param code 종료 코드
     */
    private void dismissDialog(int code) {
        dismiss();
    }

    /**
     * 핸들러를 해제함.
     */
    private void releaseHandler() {
        AppLogger.logDebug(logTag, AnalyticsTracker.xorDecode(""));
        // Only what-code 0 is removed, the code startTimer sends; the handler is null for styles
        // without a timer.
        if (handler != null) {
            handler.removeMessages(0);
        }
    }

    public static int getTimeoutSeconds(MessageDialog view) {
        return view.timeoutSeconds;
    }

    public static int decrementTimeout(MessageDialog view) {
        // Post-decrement returns the value before subtracting, so with 60 the caller gets 60 and
        // the field becomes 59.
        return view.timeoutSeconds--;
    }

    public static TextView getTimerView(MessageDialog view) {
        return view.timerView;
    }

    public static void dismissFromOuter(MessageDialog view, int code) {
        // Lets outside code close the dialog through the private dismissDialog.
        view.dismissDialog(code);
    }
}
