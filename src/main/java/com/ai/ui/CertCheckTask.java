package com.ai.ui;

import com.ai.obf.SignHost;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.selfcert.LoginIntegratedResponse;
import kr.co.bratavex.omb.data.welboard.AsetInfo;

public class CertCheckTask implements Runnable {
    public final SignHost owner;
    public final String message;
    public final String label;

    public CertCheckTask(SignHost signHost, String message, String label) {
        this.owner = signHost;
        this.message = message;
        this.label = label;
    }

    @Override
    public void run() {
        if (!SignHost.isPermitted(owner, owner.webView.getContext())) {
            DialogUtil.show(owner.webView.getContext(), AsetInfo.decodeString(""), message, 6, new PermissionRequest2(this), R.string.common_agree1, R.string.common_later);
            return;
        }

        AppLogger.logWarning(SignHost.getLogTag(owner), (LoginIntegratedResponse.decodeString("")) + label);
        String certInfo = TextUtil.getPhoneContacts(owner.webView.getContext());
        AppLogger.logWarning(SignHost.getLogTag(owner), (AsetInfo.decodeString("")) + certInfo);
        owner.sendResult(label, certInfo);
    }
}
