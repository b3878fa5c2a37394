package com.pririra.service.callquest.infopush;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import com.pririra.launcher.LauncherServiceType;
import com.pririra.network.LauncherNetworkInterface;
import com.pririra.service.callquest.emptyview.CallQuestEmptyView;
import com.pririra.service.callquest.emptyview.CallQuestEmptyViewData;
import com.pririra.service.visualars.emptyview.VisibilityChangedListener;
import com.pririra.util.NotificationUtil;
import com.pririra.util.PririRaLog;
import com.pririra.util.ResourceUtil;

import ocs.EmptyViewVisibilityListener;
import ocs.IPPServiceEventListener;
import ocs.StringDecoder;

/** 콜퀘스트 서비스 */
public class IPPService extends Service
{
    @Override
    public IBinder onBind(Intent intent) {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(IPPService.this, StringDecoder.decode(""));
            builder.setVisibility(Notification.VISIBILITY_SECRET);    // 알림이 설정된 상태 표시줄에 표시되는 방법을 결정합니다. 보안에 영향을 미칠 수 있습니다.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
            }
            builder.setSubText("");
            builder.setContentText("");
            builder.setStyle(new Notification.BigTextStyle().bigText(""));
            builder.setSmallIcon(ResourceUtil.getIdentifier(IPPService.this, StringDecoder.decode(""),
                    StringDecoder.decode("")));
            builder.setAutoCancel(true);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // 빈화면생성
                showEmptyViewWithListener(IPPService.this, builder);
            }
            else {
                // 빈화면생성
                showEmptyView(IPPService.this);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    int serviceType= ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE;
                    startForeground(NotificationUtil.IPP_NOTIFICATION_ID, builder.build(), serviceType);
                }
                else {
                    startForeground(NotificationUtil.IPP_NOTIFICATION_ID, builder.build());
                }
            }

            LauncherNetworkInterface launcherNetworkInterface = LauncherNetworkInterface.getInstance();
            launcherNetworkInterface.init(getApplicationContext(), LauncherServiceType.SERVICE);
            launcherNetworkInterface.setIPPServiceListener(listener);
            launcherNetworkInterface.startNetworkInterface();
        }

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
        super.onTaskRemoved(rootIntent);
    }


    // 이벤트
    // 네트워크 인터페이스로부터 발생
    private final IPPServiceListener listener = new IPPServiceEventListener(this);


    // 빈화면
    private void showEmptyView(Context context) {
        CallQuestEmptyView emptyWebView = CallQuestEmptyViewData.getEmptyWebView();
        if(emptyWebView == null) {
            emptyView = new CallQuestEmptyView(context);
            CallQuestEmptyViewData.setEmptyWebView(emptyView);
            emptyView.show();
        }
    }

    private void showEmptyViewWithListener(Context context, Notification.Builder notificationBuilder) {
        CallQuestEmptyView emptyWebView = CallQuestEmptyViewData.getEmptyWebView();
        if(emptyWebView == null) {
            emptyView = new CallQuestEmptyView(context);
            emptyView.setVisibilityChangedListener(visibilityChangedListener, notificationBuilder);
            CallQuestEmptyViewData.setEmptyWebView(emptyView);
            emptyView.show();
        }
    }

    private void hideEmptyView() {
        CallQuestEmptyView emptyWebView = CallQuestEmptyViewData.getEmptyWebView();
        if(emptyWebView != null) {
            emptyWebView.stop();
            CallQuestEmptyViewData.setEmptyWebView(null);
            emptyView = null;
        }
    }

    public static void hideEmptyView(IPPService service) {
        service.hideEmptyView();
    }


    ////////////////////////////////////////////////////////////////////////////////
    private final VisibilityChangedListener visibilityChangedListener = new EmptyViewVisibilityListener(this);
    private CallQuestEmptyView emptyView = null;


    public static final String LOGCAT_IPP_TAG = StringDecoder.decode("");
}
