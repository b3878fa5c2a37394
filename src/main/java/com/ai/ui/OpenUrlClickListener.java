/*
 * On click, sends the dialog's click event, dismisses the dialog and, when a link URL is set,
 * opens that link as a full URL in WebActivity.
 */
package com.ai.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import kr.co.bratavex.omb.view.web.WebActivity;

/** Click listener that opens the configured URL in the web activity. */
public class OpenUrlClickListener implements View.OnClickListener {

    public final ScanDialog dialog;

    public OpenUrlClickListener(ScanDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ScanDialog.sendClickEvent(dialog, dialog.clickId);
        dialog.dismiss();

        // A null or empty link only dismisses the dialog.
        if (!TextUtils.isEmpty(dialog.linkUrl)) {
            Intent intent = new Intent(ScanDialog.getHostContext(dialog), WebActivity.class);
            intent.putExtra("PARAM_URL",
                    AppUtil.toFullUrl(dialog.linkUrl));
            // NEW_TASK lets startActivity run from a context that is not an activity. SINGLE_TOP
            // together with CLEAR_TOP reuses a WebActivity already on the stack instead of adding
            // another.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    + Intent.FLAG_ACTIVITY_SINGLE_TOP
                    + Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ScanDialog.getHostContext(dialog).startActivity(intent);
        }
    }
}
