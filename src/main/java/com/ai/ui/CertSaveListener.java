package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import android.content.Context;

import com.cyralia.omnica.OmniCA;
import com.cyralia.omnica.network.NetworkMgr;

import java.util.List;
import java.util.Map;

import kr.co.bratavex.omb.api.retrofit.response.ResCommon;
import kr.co.bratavex.omb.base.BaseActivity;

public class CertSaveListener implements NetworkMgr.NetworkListener {
    public final AuthStateHolder handler;
    public final OmniCA omniCa;
    public final String certId;
    public final Context context;
    public final int requestCode;

    public CertSaveListener(AuthStateHolder handler, OmniCA fhCa, String certId, Context context, int requestCode) {
        this.handler = handler;
        this.omniCa = fhCa;
        this.certId = certId;
        this.context = context;
        this.requestCode = requestCode;
    }

    @Override
    public void onNetworkComlete(int httpStatus, String response, Map<String, List<String>> headers) {
        if (httpStatus == 200) {
            AppLogger.logTrace("SelfCert", ResCommon.decodeString("") + response);
            String caServerStr = AuthStateHolder.callParseResult(handler, response);
            AppLogger.logVerbose("SelfCert", SettingsItem.transformText("") + caServerStr);
            int saveResult = omniCa.FH_CertSave(caServerStr, certId, 1);
            try {
                handler.requestDeviceInfo(context, certId);
            } catch (NullPointerException e) {
                saveResult = -4;
            }
            if (saveResult == 0) {
                AppLogger.logVerbose("SelfCert", ResCommon.decodeString(""));
                AuthStateHolder.sendMessageStatic(handler, requestCode, 0, handler.getErrorTextFor(context, omniCa));
                return;
            }
            if (saveResult == -4) {
                ((BaseActivity) context).closeProgressDialog();
                AppLogger.logVerbose("SelfCert", SettingsItem.transformText("") + saveResult);
                AuthStateHolder.sendMessageStatic(handler, requestCode, -1, ResCommon.decodeString(""));
                return;
            }
            ((BaseActivity) context).closeProgressDialog();
            AppLogger.logVerbose("SelfCert", SettingsItem.transformText("") + saveResult);
            AuthStateHolder.sendMessageStatic(handler, requestCode, -1, handler.getErrorTextFor(context, omniCa));
            return;
        }
        ((BaseActivity) context).closeProgressDialog();
        AppLogger.logVerbose("SelfCert", ResCommon.decodeString("") + httpStatus);
        AuthStateHolder.sendMessageStatic(handler, requestCode, -1, handler.getErrorTextFor(context, omniCa));
    }
}
