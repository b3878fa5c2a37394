package com.pririra.service.callquest.infopush;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.pririra.launcher.LauncherPririRa;
import com.pririra.launcher.LauncherServiceListener;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.util.PririRaLog;
import com.pririra.util.DeviceUtil;
import com.pririra.util.FeedbackUtil;

import ocs.PrologueCountDownTimer;
import ocs.StringDecoder;

/** 프롤로그화면 */
public class IPPrologueView
{
    // 프롤로그화면 클래스
    public IPPrologueView(Context context, CallQuestPayloadData payloadData) {

        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
        this.context = context;
        this.duration = 2;
        this.payloadData = payloadData;
    }
    public static final int UNLIMITED_DURATION = -1;

    /** 화면에 표시 */
    public void start() {
        if(view == null || context == null) {
            return;
        }

        if(payloadData == null)
            return;

        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, PixelFormat.TRANSLUCENT);

        TelephonyManager telephonyManager = DeviceUtil.getSimManager(
                context, payloadData.getUserMdn());
        if(telephonyManager == null)
            telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));

        // 발신인경우
        if(this.outbound) {
            if(telephonyManager.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK) {
                // 전화가 걸린상태
                this.layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                this.layoutParams.x = 0;
                this.layoutParams.y = getStatusBarHeight();
            }
            else {
                // 아직 전화가 걸리지 않은상태
                this.layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            }
        }
        // 수신인경우
        else {
            this.layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            this.layoutParams.x = 0;
            this.layoutParams.y = getStatusBarHeight();
        }

        if(Settings.canDrawOverlays(this.context)) {
            this.layoutParams.type = 2038;
        }

        this.windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));

        try {
            if(this.outbound) {
                this.windowManager.updateViewLayout(this.view, this.layoutParams);
            }
            else {
                this.windowManager.addView(this.view, this.layoutParams);
            }
        } catch (WindowManager.BadTokenException exception) {
            PririRaLog.printStackTrace(exception);
            FeedbackUtil.sendFeedback(this.context, StringDecoder.decode(""),
                    "", StringDecoder.decode(""), this.payloadData);
            return;
        } catch (WindowManager.InvalidDisplayException exception) {
            PririRaLog.printStackTrace(exception);
            FeedbackUtil.sendFeedback(this.context, StringDecoder.decode(""),
                    "", StringDecoder.decode(""), this.payloadData);
            return;
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
            return;
        }

        if (this.timer != null && !this.timerStarted) {
            this.timer.start();
            this.timerStarted = true;
        }

        this.showing = true;

        // 디스플레이 후 처리 리스너
        LauncherServiceListener launcherServiceListener = LauncherPririRa.getInstance().getServiceListener();
        if(launcherServiceListener != null) {
            PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
            launcherServiceListener.onService();
        }

        if(!this.feedbackSent) {
            PririRaLog.d(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            FeedbackUtil.sendFeedback(this.context, StringDecoder.decode(""),
                    "", StringDecoder.decode(""), this.payloadData);
            this.feedbackSent = true;
        }
    }

    /** 발신 시 통화 연결 전 최소 크기로 미리 표시 */
    public void preStart() {
        if(!this.outbound)
            return;

        if(this.view == null)
            return;

        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
        this.layoutParams = new WindowManager.LayoutParams(1, 1,
                WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, PixelFormat.TRANSLUCENT);
        this.layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

        if(Settings.canDrawOverlays(this.context)) {
            this.layoutParams.type = 2038;
        }

        this.windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));

        try {
            this.windowManager.addView(this.view, this.layoutParams);
        } catch (WindowManager.BadTokenException exception) {
            PririRaLog.printStackTrace(exception);
            FeedbackUtil.sendFeedback(this.context, StringDecoder.decode(""),
                    "", StringDecoder.decode(""), this.payloadData);
            return;
        } catch (WindowManager.InvalidDisplayException exception) {
            PririRaLog.printStackTrace(exception);
            FeedbackUtil.sendFeedback(this.context, StringDecoder.decode(""),
                    "", StringDecoder.decode(""), this.payloadData);
            return;
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
            return;
        }

        this.showing = true;
        PririRaLog.d(StringDecoder.decode(""),
                StringDecoder.decode(""));
        FeedbackUtil.sendFeedback(this.context, StringDecoder.decode(""),
                "", StringDecoder.decode(""), this.payloadData);
    }

    /** 화면에서 해제 */
    public void stop() {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
        if(this.windowManager != null || view != null) {
            try {
                if (this.showing && this.windowManager != null) {
                    this.windowManager.removeView(this.view);
                }

                this.showing = false;
            } catch (IllegalArgumentException exception) {
                PririRaLog.printStackTrace(exception);
            }

            this.view = null;

            if(this.timer != null)
                this.timer.cancel();

            this.timerStarted = false;
        }
    }

    /** 상태가 보이는지 */
    public boolean isShowing() {
        return this.showing;
    }

    /** 뷰 설정 */
    public void setView(View view) {
        if(view == null)
            return;

        this.view = view;

        this.timer = new PrologueCountDownTimer(this, 1000L * (this.duration + 1), 1000L);
    }

    /** 뷰 반환 */
    public View getView() {
        if(this.view == null)
            return null;

        return this.view;
    }

    /** 카운트다운 기간 */
    public void setDuration(int duration) {

        // 무제한이면 600초, 그 외에는 최소 2초
        if (duration == UNLIMITED_DURATION) {
            this.duration = 60 * 10;
        } else {
            this.duration = Math.max(duration, 2);
        }
    }

    /** 발신 여부 설정 */
    public void setOutbound(boolean outbound) {
        this.outbound = outbound;
    }

    /** 위치 업데이트 */
    public void updatePosition() {
        if(!this.outbound || this.context == null) {
            return;
        }

        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
        if(this.windowManager == null || this.view == null)
            return;

        this.layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, PixelFormat.TRANSLUCENT);

        this.layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        this.layoutParams.x = 0;
        this.layoutParams.y = getStatusBarHeight();

        if(Settings.canDrawOverlays(this.context)) {
            this.layoutParams.type = 2038;
        }

        try {
            this.windowManager.updateViewLayout(this.view, this.layoutParams);
        } catch (Exception exception) {
            PririRaLog.printStackTrace(exception);
        }

        if (this.timer != null && !this.timerStarted) {
            this.timer.start();
            this.timerStarted = true;
        }

        if(!this.feedbackSent) {
            PririRaLog.d(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            FeedbackUtil.sendFeedback(this.context, StringDecoder.decode(""),
                    "", StringDecoder.decode(""), this.payloadData);
            this.feedbackSent = true;
        }
    }

    /** 전화상단 빈 공간 */
    private int getStatusBarHeight() {
        if(this.context == null)
            return 0;

        int statusBarHeight = 0;

        // xlarge 화면이 아닌 경우에만 적용
        if((this.context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_XLARGE)
        {
            int resourceId = this.context.getResources()
                    .getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

            if (resourceId > 0) {
                statusBarHeight = this.context.getResources().getDimensionPixelSize(resourceId);
            }
        }

        return statusBarHeight;
    }

    // 프롤로그화면 클래스에서 사용되는 변수
    private final android.content.Context context;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private View view;
    private CountDownTimer timer;
    private boolean showing = false;
    private int duration;
    private CallQuestPayloadData payloadData = null;
    private boolean outbound = false;
    private boolean feedbackSent = false;
    private boolean timerStarted = false;
}
