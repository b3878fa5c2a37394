package com.ai.ui;

import com.ai.obf.TextDecoder;
import com.ai.obf.AuthStateHolder;

import android.content.Context;
import android.util.Base64;

import com.cyralia.omnica.OmniCA;
import com.cyralia.omnica.network.NetworkMgr;

import java.util.List;
import java.util.Map;

import kr.co.bratavex.omb.api.retrofit.response.LiveImageResBody;
import kr.co.bratavex.omb.base.BaseActivity;

public class CertNetworkListener implements NetworkMgr.NetworkListener {
    public final AuthStateHolder owner;
    public final OmniCA omniCa;
    public final String sessionId;
    public final Context context;
    public final String userId;

    public CertNetworkListener(AuthStateHolder authStateHolder, OmniCA omniCA, String sessionId, Context context, String userId) {
        this.owner = authStateHolder;
        this.omniCa = omniCA;
        this.sessionId = sessionId;
        this.context = context;
        this.userId = userId;
    }

    @Override
    public void onNetworkComlete(int httpStatus, String response, Map<String, List<String>> map) {
        if (httpStatus == 200) {
            AppLogger.logTrace("SelfCert", LiveImageResBody.decodeString("") + response);
            String parsed = AuthStateHolder.callParseResult(this.owner, response);
            AppLogger.logVerbose("SelfCert", TextDecoder.decode("") + parsed);
            String encodeToString = Base64.encodeToString(parsed.getBytes(), 3);
            AppLogger.logVerbose("SelfCert", LiveImageResBody.decodeString("") + encodeToString);
            String FH_Sign = this.omniCa.FH_Sign(2, encodeToString, this.sessionId, null);
            AppLogger.logVerbose("SelfCert", TextDecoder.decode("") + FH_Sign);
            if (FH_Sign != null) {
                String deviceId = TextUtil.getDeviceId(this.context);
                String format = String.format(LiveImageResBody.decodeString(""), new Object[]{"", this.userId, deviceId, FH_Sign});
                AuthStateHolder.setRequestUrl(this.owner, AuthStateHolder.buildRequestUrl(this.owner));
                AppLogger.logVerbose("SelfCert", TextDecoder.decode("") + AuthStateHolder.getRequestUrl(this.owner) + format);
                AppLogger.logTrace(LiveImageResBody.decodeString("") + AppConfig2.getUserAgent() + TextDecoder.decode(""));
                this.omniCa.FH_Communication(AuthStateHolder.getRequestUrl(this.owner), TextUtil.getHeaderMap(this.context), AppConfig2.getUserAgent(), LiveImageResBody.decodeString(""), format, AuthStateHolder.getRequestMode(this.owner), AuthStateHolder.TIMEOUT_MS, new SelfCertNetworkListener2(this));
                return;
            }
            return;
        }
        ((BaseActivity) this.context).closeProgressDialog();
        AppLogger.logWarning("SelfCert", TextDecoder.decode("") + httpStatus);
        AuthStateHolder.sendMessageStatic(this.owner, 14, -1, this.owner.getErrorTextFor(this.context, this.omniCa));
    }
}
