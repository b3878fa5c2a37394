/*
 * Dialog button handler that acts only on button id 0. It dismisses the dialog, finishes all
 * activities through the BaseActivity behind the owner's web view, then may start an intent; other
 * ids do nothing.
 */
package com.ai.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.main.home.ext.NowYyIntAmtMap;

public class ExternalLinkDialogListener implements DialogListener {
    public final DialogErrorHandler owner;
    public final String url;

    public ExternalLinkDialogListener(DialogErrorHandler owner, String
            url) {
        this.owner = owner;
        this.url = url;
    }


    @Override
    public void onPressButton(int id, Dialog dialog) {
        if (id == 0) {
            dialog.dismiss();

            ((BaseActivity) owner.owner.webView.getContext()).finishActivityAll();

            // The intent starts only when url contains either decoded marker, and its target is a
            // separately decoded fixed link, not url itself.
            if (url.contains(NowYyIntAmtMap.unmaskString("")) || url.contains(StringDecoder.decodeXor((Object) ""))) {
                String linkUrl = NowYyIntAmtMap.unmaskString("");
                Intent web = new Intent(StringDecoder.decodeXor((Object) ""), Uri.parse(linkUrl));
                ((BaseActivity) owner.owner.webView.getContext()).startActivity(web);
            }
        }

    }
}
