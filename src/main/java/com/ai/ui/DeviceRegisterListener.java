/*
 * Dialog button handler for OpenUrlTask: button 1 sends an empty result to the callback looked up
 * under key 4200, button 0 launches the stored intent with a URI taken from the task's label or a
 * fixed default, and every press dismisses the dialog.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

public class DeviceRegisterListener implements DialogButtonListener {

    public final OpenUrlTask owner;
    public final Intent intent;

    public DeviceRegisterListener(OpenUrlTask owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (which == 1) {
            String callbackId = SignHost.lookupCallback(owner.host, String.valueOf(4200));
            owner.host.sendResult(callbackId, "");
        }
        if (which == 0) {
            AppLogger.logDebug(SignHost.getLogTag(owner.host), ConnectionState.reverseXor("") + owner.url);
            // An empty or a null label both fall back to the fixed default URI; "".equals(null) is
            // false, so the null check still catches a null label.
            if ("".equals(owner.label) || owner.label == null) {
                intent.setData(Uri.parse(TypeCodes.reverseXor((Object) "")));
            } else {
                intent.setData(Uri.parse(owner.label));
            }
            owner.host.webView.getContext().startActivity(intent);
        }
        dialog.dismiss();
    }
}
