/*
 * Dialog button handler. Only button type 0 acts: it dismisses the dialog, finishes all the host's
 * activities and may then launch a new activity. Any other button type does nothing, and the
 * dialog stays open.
 */
package com.ai.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import kr.co.bratavex.omb.data.welboard.ExpAmtInfo;

public class FinishAndOpenUrlListener implements DialogListener {
    public final ActivityController host;  // 활동 컨트롤러
    public final String url;

    public FinishAndOpenUrlListener(ActivityController controller, String url) {
        this.host = controller;
        this.url = url;
    }

    @Override
    public void onPressButton(int buttonType, Dialog dialog) {
        if (buttonType == 0) {
            dialog.dismiss();
            host.activity.finishActivityAll();
            // The stored url only decides whether the launch happens. The link that is opened is a
            // separately decoded string, not url.
            if (ResourceUtils.resolve((Object) "").contains(url)) {
                String webLink = ExpAmtInfo.xorDecodeString("");
                Intent Intent = new Intent(ResourceUtils.resolve((Object) ""), Uri.parse(webLink));
                host.activity.startActivity(Intent);
            }
        }
    }

}
