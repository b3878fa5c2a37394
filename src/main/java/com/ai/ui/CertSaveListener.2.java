package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import com.cyralia.omnica.network.NetworkMgr;

import java.util.List;
import java.util.Map;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.main.home.ext.LoanGuideArea;

public class CertSaveListener implements NetworkMgr.NetworkListener {
    public final CertListCallback callback;
    public final String certName;

    public CertSaveListener(CertListCallback callback, String certName) {
        this.callback = callback;
        this.certName = certName;
    }

    @Override
    public void onNetworkComlete(int responseCode, String body, Map<String, List<String>> headers) {
        ((BaseActivity) callback.context).closeProgressDialog();
        if (responseCode == 200) {
            AppLogger.logTrace("SelfCert", ResourceUtils.decode((Object) "") + body);
            body = AuthStateHolder.signData(callback.authState, body);
            AppLogger.logVerbose("SelfCert", LoanGuideArea.unmaskString("") + body);
            int ret = callback.certManager.FH_CertSave(body, certName, 2);
            if (ret == 0) {
                AppLogger.logVerbose("SelfCert", ResourceUtils.decode((Object) ""));
                AuthStateHolder.notifyResult(callback.authState, callback.target, 0, callback.authState.buildResult(callback.context, callback.certManager));
            } else {
                AppLogger.logVerbose("SelfCert", LoanGuideArea.unmaskString("") + ret);
                AuthStateHolder.notifyResult(callback.authState, callback.target, -1, callback.authState.buildResult(callback.context, callback.certManager));
            }
        } else {
            AppLogger.logVerbose("SelfCert", ResourceUtils.decode((Object) "") + responseCode);
            AuthStateHolder.notifyResult(callback.authState, callback.target, -1, callback.authState.buildResult(callback.context, callback.certManager));
        }
    }
}
