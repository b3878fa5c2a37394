package com.WellaVik.mVaccine.b2b2c.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.WellaVik.mVaccine.b2b2c.BannerCallback;
import com.WellaVik.mVaccine.b2b2c.StringResources;
import com.WellaVik.mVaccine.b2b2c.activity.ResultLogActivity;
import com.WellaVik.mVaccine.b2b2c.data.CheckRemoteOption;
import com.WellaVik.mVaccine.b2b2c.data.ScanOption;
import com.WellaVik.mVaccine.b2b2c.service.OnInstallService;
import com.WellaVik.mVaccine.b2b2c.util.Global;
import com.WellaVik.mVaccine.b2b2c.util.NotificationUtil;

import kr.co.bratavex.omb.R;

/**
 * The app's receiver of the scan: a newly installed or updated app is handed to the install-time
 * scan (OnInstallService), and a scan's result code (ScanNotifier.broadcastResult) that reports
 * malware (1001, 1100) is shown as a notification, as the scan option asks (badge, clearable). A
 * clean result (1000) takes the notification away.
 */
public class ScanReceiver extends BroadcastReceiver {
    private ScanOption scanOption = new ScanOption.Builder().build();

    public void setScanOption(ScanOption option) {
        scanOption = option;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ((Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REPLACED.equals(action))
                && intent.getData() != null) {
            scanInstalled(context, intent.getData().getSchemeSpecificPart());
            return;
        }
        showResult(context, intent.getIntExtra(StringResources.get(""), -1));
    }

    /** The install-time scan service takes its own action and the package under the keys it reads. */
    private void scanInstalled(Context context, String packageName) {
        Intent scan = new Intent(context, OnInstallService.class);
        scan.setAction(CheckRemoteOption.decode(""));
        scan.putExtra(BannerCallback.decode(""), packageName);
        context.startService(scan);
    }

    private void showResult(Context context, int code) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean malware = code == 1001 || code == 1100;
        if (code == 1000) {
            manager.cancel(Global.MESSAGE_ID1);
        }
        if (!malware) {
            return;
        }
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, ResultLogActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = NotificationUtil.createNotification(context, open,
                context.getString(R.string.mv_malware_detect_headup_title),
                context.getString(R.string.mv_malware_detect_headup_title),
                context.getString(R.string.mv_malware_detect_headup_message),
                R.drawable.mvaccine_logo, scanOption.isNotifyClearable(), scanOption.isShowBadge(), true);
        manager.notify(Global.MESSAGE_ID1, notification);
    }
}
