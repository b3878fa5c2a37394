package com.pririra.service.callquest.emptyview;

import android.app.Notification;
import android.content.Context;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pririra.service.visualars.emptyview.VisibilityChangedListener;
import com.pririra.util.PririRaLog;

import ocs.EmptyViewLayoutListener;
import ocs.StringDecoder;

/** 빈화면 */
public class CallQuestEmptyView
{
    // 콜퀘스트 빈화면 클래스
    public CallQuestEmptyView(Context context) {
        if(context == null)
            return;

        this.context = context;
    }

    /** 빈화면 표시 */
    public void show() {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
        createView();
        if(view != null && context != null) {
            PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
            this.layoutParams = new WindowManager.LayoutParams(1, 1, WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, PixelFormat.TRANSLUCENT);
            this.layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            this.layoutParams.x = 0;
            this.layoutParams.y = 0;
            if(Settings.canDrawOverlays(this.context)) {
                this.layoutParams.type = 2038;
            }
            this.windowManager = (WindowManager) this.context.getSystemService(StringDecoder.decode(""));
            try {
                if(CallQuestEmptyView.getVisibilityChangedListener(this) != null) {
                    ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                    viewTreeObserver.addOnGlobalLayoutListener(new EmptyViewLayoutListener(this));
                }
                this.windowManager.addView(this.view, this.layoutParams);
            } catch (WindowManager.BadTokenException exception) {
                PririRaLog.printStackTrace(exception);
                return;
            } catch (WindowManager.InvalidDisplayException exception) {
                PririRaLog.printStackTrace(exception);
                return;
            } catch (Exception exception) {
                PririRaLog.printStackTrace(exception);
                return;
            }

            this.viewAdded = true;
        }
    }

    /** 빈화면 해제 */
    public void stop() {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
        if(this.windowManager != null || view != null) {
            try {
                if (viewAdded && this.windowManager != null) {
                    this.windowManager.removeView(view);
                }

                this.viewAdded = false;
            } catch (IllegalArgumentException exception) {
                PririRaLog.printStackTrace(exception);
            }

            view = null;
        }
    }

    /** 빈화면 설정 */
    public void setVisibilityChangedListener(VisibilityChangedListener visibilityChangedListener, Notification.Builder notificationBuilder) {
        this.visibilityChangedListener = visibilityChangedListener;
        this.notificationBuilder = notificationBuilder;
    }

    /** 빈화면 생성 */
    private void createView() {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
        if(context == null)
            return;

        LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view = new View(context);
        view.setLayoutParams(viewLayoutParams);
        view.setBackgroundColor(0);
    }

    private Context context;
    private boolean viewAdded = false;
    private View view;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private VisibilityChangedListener visibilityChangedListener = null;
    private Notification.Builder notificationBuilder = null;

    public static Notification.Builder getNotificationBuilder(CallQuestEmptyView callQuestEmptyView) {
        return callQuestEmptyView.notificationBuilder;
    }

    public static View getView(CallQuestEmptyView callQuestEmptyView) {
        return callQuestEmptyView.view;
    }

    public static VisibilityChangedListener getVisibilityChangedListener(CallQuestEmptyView callQuestEmptyView) {
        return callQuestEmptyView.visibilityChangedListener;
    }
}
