/*
 * Dialog button handler for an external link notice. On the positive button it logs the link name
 * and starts the intent with the holder's URL, or with a decoded fallback address when that URL is
 * null or empty. For every button it then reports to the page's JavaScript callback found under
 * 4208 and dismisses the dialog.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import kr.co.bratavex.omb.data.main.home.ext.RateCouponBoxMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowNoticeDialogListener implements DialogButtonListener {
    public final ExternalLinkHolder holder;
    public final Intent intent;

    public ShowNoticeDialogListener(ExternalLinkHolder holder, Intent intent) {
        this.holder = holder;
        this.intent = intent;
    }

    @Override
    public void onPressButton(int buttonType, Dialog dialog) {
        String dontShowYn = "";
        if (buttonType == 0) {
            AppLogger.logDebug(SignHost.getLogTag(this.holder.host),
                    PrefsHelper.unscramble("") + this.holder.linkName);
            // "".equals(null) returns false, so a null URL still reaches the null check and gets
            // the fallback address.
            if ("".equals(this.holder.url) || this.holder.url == null) {
                this.intent.setData(Uri.parse(RateCouponBoxMap.decodeString("")));
            } else {
                this.intent.setData(Uri.parse(this.holder.url));
            }
            holder.host.webView.getContext().startActivity(intent);
        }
        // This block runs whichever button was pressed, so the page is called back in every case.
        try {
            String CALLBACK = SignHost.lookupCallback(holder.host, String.valueOf(4208));
            JSONObject jsonParam = new JSONObject();
            jsonParam.put(PrefsHelper.unscramble(""), "");
            jsonParam.put(RateCouponBoxMap.decodeString(""), dontShowYn);
            holder.host.callJs(CALLBACK, jsonParam.toString());
        } catch (JSONException e) {
            // A JSON failure is only logged; the dialog is still dismissed afterwards.
            AppLogger.logInfo(PrefsHelper.unscramble(""));
        }
        dialog.dismiss();
    }
}
