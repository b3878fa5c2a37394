package com.WellaVik.mVaccine.b2b2c.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import kr.co.bratavex.omb.R;

/** Tells that the scan's notifications are not allowed, and offers the app's notification settings. */
public class PermissionAlertActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle(R.string.PERMISSION_POST_NOTI_TITLE)
                .setMessage(getString(R.string.PERMISSION_POST_NOTI_DENIED_MSG1) + "\n" + getString(R.string.PERMISSION_POST_NOTI_DENIED_MSG2))
                .setCancelable(false)
                .setPositiveButton(R.string.PERMISSION_POST_NOTI_GOSETTING, (dialog, which) -> {
                    startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
                    finish();
                })
                .setNegativeButton(R.string.mv_close, (dialog, which) -> finish())
                .show();
    }
}
