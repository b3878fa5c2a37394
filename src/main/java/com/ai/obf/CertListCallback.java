package com.ai.obf;

import android.content.Context;

import com.cyralia.omnica.OmniCA;
import com.cyralia.omnica.network.NetworkMgr;

import java.util.List;
import java.util.Map;

import kr.co.bratavex.omb.base.BaseActivity;

/**
 * The certificate server's answer to a certificate request: the step's handler hears it (what:
 * the step, arg1 0 when the server answered 200, else -1; obj the answer).
 */
public class CertListCallback implements NetworkMgr.NetworkListener {
    public final AuthStateHolder authState;
    public final OmniCA certManager;
    public final Context context;
    public final int target;

    public CertListCallback(AuthStateHolder authState, OmniCA certManager, Context context, int target) {
        this.authState = authState;
        this.certManager = certManager;
        this.context = context;
        this.target = target;
    }

    @Override
    public void onNetworkComlete(int responseCode, String body, Map<String, List<String>> headers) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).closeProgressDialog();
        }
        AuthStateHolder.sendMessageStatic(authState, target, responseCode == 200 ? AuthStateHolder.RESULT_OK : AuthStateHolder.RESULT_ERROR, body);
    }
}
