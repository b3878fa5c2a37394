/*
 * Dialog button handler. Result 0 logs, then opens WebActivity with a URL built from AppConfig2
 * fields, using the context of the host's web view. Result 1 dismisses the dialog.
 */
package com.ai.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import kr.co.bratavex.omb.api.retrofit.response.LiveImageResBody;
import kr.co.bratavex.omb.data.FakeFinderData;
import kr.co.bratavex.omb.view.web.WebActivity;

public class ConfirmDialogListener implements DialogListener {
    public final ResultMessageHandler host;

    @Override
    public void onPressButton(int result, Dialog dialog) {
        if (result == 0) {
            AppLogger.logDebug(LiveImageResBody.decodeString(""), FakeFinderData.restoreText(""));

            Context context = host.owner.webView.getContext();
            Intent intent = new Intent(context, WebActivity.class);

            // The isDebugMode() result picks which host and path pair is appended to urlPrefix.
            // The parts are joined with no separator, so the fields must already carry any
            // slashes.
            String url = AppConfig2.isDebugMode() ? AppConfig2.urlPrefix + AppConfig2.releaseHost + AppConfig2.releasePath : AppConfig2.urlPrefix + AppConfig2.debugHost + AppConfig2.debugPath;
            intent.putExtra("", url);
            context.startActivity(intent);
            // The dialog stays open after the activity starts, and any result other than 0 or 1 is
            // ignored.
            return;
        }

        if (result == 1) {
            dialog.dismiss();
            return;
        }
    }

    public ConfirmDialogListener(ResultMessageHandler owner) {
        this.host = owner;
    }
}
