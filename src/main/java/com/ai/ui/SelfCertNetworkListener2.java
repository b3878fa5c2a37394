/*
 * Network listener for the self-certification request. A 200 response is parsed through
 * AuthStateHolder.callParseResult, and the result goes to the owner as message 14: arg 0 when it
 * equals a fixed expected value, -1 otherwise. Any other status closes the progress dialog and
 * sends message 14 with -1 and an error text built from the context and omniCa.
 */
package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import com.cyralia.omnica.network.NetworkMgr;

import java.util.List;
import java.util.Map;

import kr.co.bratavex.omb.api.retrofit.response.ResBody;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.view.mtranskey.KeypadData;

public class SelfCertNetworkListener2 implements NetworkMgr.NetworkListener {
    public final CertNetworkListener host;

    public SelfCertNetworkListener2(CertNetworkListener ownerHost) {
        this.host = ownerHost;
    }

    @Override
    public void onNetworkComlete(int nStatusCode, String strResponse, Map<String, List<String>> map) {
        // On the 200 path the progress dialog is not closed here; only the non-200 path below
        // closes it.
        if (nStatusCode == 200) {
            AppLogger.logTrace("SelfCert", new StringBuilder().insert(0, ResBody.decodeString("")).append(strResponse).toString());
            String strRet = AuthStateHolder.callParseResult(host.owner, strResponse);
            AppLogger.logVerbose("SelfCert", new StringBuilder().insert(0, KeypadData.decodeString("")).append(strRet).toString());
            if (ResBody.decodeString("").equals(strRet)) {
                AppLogger.logVerbose("SelfCert", KeypadData.decodeString(""));
                AuthStateHolder.sendMessageStatic(host.owner, 14, 0, strRet);
            } else {
                AppLogger.logVerbose("SelfCert", ResBody.decodeString(""));
                AuthStateHolder.sendMessageStatic(host.owner, 14, -1, strRet);
                return;
            }
            return;
        }
        ((BaseActivity) this.host.context).closeProgressDialog();
        AppLogger.logVerbose("SelfCert", new StringBuilder().insert(0, KeypadData.decodeString("")).append(strResponse).toString());
        AuthStateHolder.sendMessageStatic(host.owner, 14, -1, host.owner.getErrorTextFor(this.host.context, this.host.omniCa));
    }
}
