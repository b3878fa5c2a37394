package com.ai.obf;

import android.app.Activity;
import android.content.Intent;

import kr.co.bratavex.omb.view.cert.certlist.CertListActivity;

/**
 * The external certificate call of the web page (SignHost.doNExtCertCall), on the UI thread: the
 * certificate screen opens for request 4208, whose result the web screen hands back to the page's
 * callback. The FinCert bridge that the call names is not in the tree, so the app's own certificate
 * list answers it.
 */
public class ExtCertRunnable implements Runnable {
    public final SignHost host;
    public final String partCode;
    public final String bankCode;
    public final String restCode;

    public ExtCertRunnable(SignHost host, String partCode, String bankCode, String restCode) {
        this.host = host;
        this.partCode = partCode;
        this.bankCode = bankCode;
        this.restCode = restCode;
    }

    @Override
    public void run() {
        Activity activity = (Activity) host.webView.getContext();
        activity.startActivityForResult(new Intent(activity, CertListActivity.class), 4208);
    }
}
