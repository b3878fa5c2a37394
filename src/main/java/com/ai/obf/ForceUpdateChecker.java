package com.ai.obf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ai.ui.UrlEncoder;

import kr.co.bratavex.omb.BuildConfig;
import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.base.app.WBApplication;
import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

/** The update that the server's app config requires: this version is older than its minimum. */
public class ForceUpdateChecker {

    private static final ForceUpdateChecker INSTANCE = new ForceUpdateChecker();

    public static ForceUpdateChecker getInstance() {
        return INSTANCE;
    }

    private static AppConfigData.Msg.Body.ResDataPart.VerMap versions() {
        return AppConfigData.getInstance().getMsg() == null ? null : AppConfigData.getInstance().getVER_MAP();
    }

    public static boolean needsUpdate() {
        AppConfigData.Msg.Body.ResDataPart.VerMap ver = versions();
        String min = ver == null ? null : ver.getAndroid_App_MinVer();
        return !TextUtils.isEmpty(min) && UrlEncoder.compareVersions(min, BuildConfig.VERSION_NAME) > 0;
    }

    /** Tells the user on the screen in front, and opens the download address when confirmed. */
    public void showUpdate() {
        Activity activity = WBApplication.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        AppConfigData.Msg.Body.ResDataPart.VerMap ver = versions();
        String url = ver == null ? null : ver.getAndroid_App_Dn();
        AlertDialogHelper.show(activity, activity.getString(R.string.appupdate_msg), 0, (which, dialog) -> {
            if (!TextUtils.isEmpty(url)) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            activity.finishAffinity();
        });
    }
}
