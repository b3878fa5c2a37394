/*
 * Runnable that hands a URL to another activity through an intent, started from the web view's
 * activity with request code 4200 and the host's result listener. When no activity takes the
 * intent, or starting it fails, a confirm dialog built from prefix is shown with a listener that
 * holds an intent. Other runtime errors are only logged.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.main.home.ext.TotLoanList;

public class OpenUrlTask implements Runnable {
    public final SignHost host;
    public final String url;
    public final String prefix;
    public final String label;

    public OpenUrlTask(SignHost host, String url, String prefix, String label) {
        this.host = host;
        this.url = url;
        this.prefix = prefix;
        this.label = label;
    }

    @Override
    public void run() {
        try {
            Intent intent = new Intent(PrefsHelper.unscramble(""));
            // The URI is attached only once an activity resolves, so the intent given to the
            // dialog listener below carries no data.
            if (intent.resolveActivity(host.webView.getContext().getPackageManager()) != null) {
                // Starting requires the web view's context to be a BaseActivity. Any other context
                // makes the cast throw, which lands in the RuntimeException branch and is only
                // logged.
                intent.setData(Uri.parse(url));
                ((BaseActivity) host.webView.getContext()).startActivityForResult(intent, 4200, host.activityResultListener);
                return;
            }
            String title = TotLoanList.decodeString("");
            String message = new StringBuilder().insert(0, prefix).append(PrefsHelper.unscramble("")).toString();
            DialogUriListener dialogUriListener = new DialogUriListener(this, intent);
            DialogHelper.showDialog(host.webView.getContext(), title, message, DialogHelper.DIALOG_TYPE.CONFIRM.code, dialogUriListener);
        } catch (ActivityNotFoundException e) {
            AppLogger.logException(e);
            String logWarning = SignHost.getLogTag(host);
            String logWarningDecode = TotLoanList.decodeString("");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.insert(0, logWarningDecode).append(e.getMessage());
            AppLogger.logWarning(logWarning, stringBuilder.toString());
            // A fresh intent with no URI is built here and given to DeviceRegisterListener instead
            // of DialogUriListener.
            Intent intent = new Intent(PrefsHelper.unscramble(""));
            DialogHelper.showDialog(host.webView.getContext(), TotLoanList.decodeString(""), new StringBuilder().insert(0, prefix).append(PrefsHelper.unscramble("")).toString(), DialogHelper.DIALOG_TYPE.CONFIRM.code, new DeviceRegisterListener(this, intent));
        } catch (RuntimeException e2) {
            AppLogger.logWarning(SignHost.getLogTag(host), new StringBuilder().insert(0, TotLoanList.decodeString("")).append(e2.getMessage()).toString());
        }
    }
}
