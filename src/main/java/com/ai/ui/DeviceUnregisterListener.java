/*
 * Dialog button handler: button 0 gives the owner's main handler to AuthStateHolder and requests
 * certificate info; button 1 dismisses the dialog and shows a cancel notice whose button is
 * handled by FinishAppOnConfirm.
 */
package com.ai.ui;

import com.ai.obf.SignHost;
import com.ai.obf.AuthStateHolder;

import android.app.Dialog;

import kr.co.bratavex.omb.R;

public class DeviceUnregisterListener implements DialogButtonListener {

    public final SignHost owner;

    public DeviceUnregisterListener(SignHost owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        // Button 0 leaves this dialog open while the certificate-info request runs.
        if (which == 0) {
            AuthStateHolder.getInstance().setBioHandler(owner.mainHandler);
            AuthStateHolder.getInstance().requestCertInfo(owner.webView.getContext());
        } else {
            if (which == 1) {
                dialog.dismiss();
                String message = owner.webView.getContext().getString(R.string.dialog_device_register_cancel);
                DialogHelper.showDialog(owner.webView.getContext(), message, new FinishAppOnConfirm(this));
            }
        }
    }

}
