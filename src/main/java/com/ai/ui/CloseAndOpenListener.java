/*
 * Dialog button handler for the first button: it dismisses the dialog, finishes every activity
 * through the host's BaseActivity, and may then start an external intent. Other button indexes do
 * nothing.
 */
package com.ai.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.selfcert.PasswordAuthResponse;
import kr.co.bratavex.omb.data.welboard.ExpAmtInfo;

public class CloseAndOpenListener implements DialogButtonListener {
    public final ContainerView owner;
    public final String url;

    @Override
    public void onPressButton(int index, Dialog dialog) {
        if (index == 0) {
            // The host context must be a BaseActivity, or the cast on the next line throws
            // ClassCastException.
            dialog.dismiss();
            ((BaseActivity) owner.host.getContext()).finishActivityAll();
            // The URL is only checked for either of two decoded markers. The intent opens a fixed
            // decoded target, not this.url.
            if (this.url.contains(ExpAmtInfo.xorDecodeString("")) || this.url.contains(PasswordAuthResponse.decodeXorString(""))) {
                String target = ExpAmtInfo.xorDecodeString("");
                Intent intent = new Intent(PasswordAuthResponse.decodeXorString(""), Uri.parse(target));
                owner.host.startActivity(intent);
            }
        }
    }

    public CloseAndOpenListener(ContainerView owner, String url) {
        this.owner = owner;
        this.url = url;
    }
}
