/*
 * Network listener that turns a certificate-server response into a saved certificate and reports
 * the outcome as a message through AuthStateHolder.sendMessageStatic, with 0 meaning success and
 * -1 failure. The constructor used picks one of two modes. With the handler constructor, it parses
 * the response, saves the certificate under certId with mode 1, registers the device and replies
 * on requestCode. With the callback constructor, it takes the handler, CA object, context and
 * target from the CertListCallback and saves under certName with mode 2. In both modes a non-200
 * status skips parsing and saving and reports failure.
 */
package com.ai.ui;

import com.ai.obf.AuthStateHolder;
import com.ai.obf.CertListCallback;

import android.content.Context;

import com.cyralia.omnica.OmniCA;
import com.cyralia.omnica.network.NetworkMgr;

import java.util.List;
import java.util.Map;

import kr.co.bratavex.omb.api.retrofit.response.ResCommon;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.main.home.ext.LoanGuideArea;

public class CertSaveListener implements NetworkMgr.NetworkListener {
    /**
     * Handler-mode state; the callback constructor sets these to null, and requestCode to 0.
     */
    public final AuthStateHolder handler;
    public final OmniCA omniCa;
    public final String certId;
    public final Context context;
    public final int requestCode;
    /**
     * Non-null only in callback mode, and that is what onNetworkComlete tests to pick the mode.
     */
    public final CertListCallback callback;
    public final String certName;

    public CertSaveListener(AuthStateHolder handler, OmniCA fhCa, String certId, Context context, int requestCode) {
        this.handler = handler;
        this.omniCa = fhCa;
        this.certId = certId;
        this.context = context;
        this.requestCode = requestCode;
        this.callback = null;
        this.certName = null;
    }

    public CertSaveListener(CertListCallback callback, String certName) {
        this.callback = callback;
        this.certName = certName;
        this.handler = null;
        this.omniCa = null;
        this.certId = null;
        this.context = null;
        this.requestCode = 0;
    }

    @Override
    public void onNetworkComlete(int httpStatus, String response, Map<String, List<String>> headers) {
        // A set callback sends every response, whatever its status, down the callback path.
        if (callback != null) {
            onCertListSaved(httpStatus, response);
            return;
        }
        if (httpStatus == 200) {
            AppLogger.logTrace("SelfCert", ResCommon.decodeString("") + response);
            String caServerStr = AuthStateHolder.callParseResult(handler, response);
            AppLogger.logVerbose("SelfCert", SettingsItem.transformText("") + caServerStr);
            // Return code 0 means saved; other values fall to the failure branches below.
            int saveResult = omniCa.FH_CertSave(caServerStr, certId, 1);
            try {
                // Runs whatever the save returned; a NullPointerException from it replaces the
                // save code with -4, so even a saved certificate is then reported as failed.
                handler.registerDevice(context, certId);
            } catch (NullPointerException e) {
                saveResult = -4;
            }
            // In this mode only the failure paths close the progress dialog; the success path
            // returns with it still open.
            if (saveResult == 0) {
                AppLogger.logVerbose("SelfCert", ResCommon.decodeString(""));
                AuthStateHolder.sendMessageStatic(handler, requestCode, 0, handler.getErrorTextFor(context, omniCa));
                return;
            }
            // Both failure paths send -1; the -4 path sends a decoded fixed text, and every other
            // code sends the handler's error text.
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

    private void onCertListSaved(int responseCode, String body) {
        ((BaseActivity) callback.context).closeProgressDialog();
        if (responseCode == 200) {
            AppLogger.logTrace("SelfCert", ResourceUtils.decodeText((Object) "") + body);
            body = AuthStateHolder.callParseResult(callback.authState, body);
            AppLogger.logVerbose("SelfCert", LoanGuideArea.unmaskString("") + body);
            // Saves under certName with mode 2; only a return of 0 is reported as success.
            int ret = callback.certManager.FH_CertSave(body, certName, 2);
            if (ret == 0) {
                AppLogger.logVerbose("SelfCert", ResourceUtils.decodeText((Object) ""));
                AuthStateHolder.sendMessageStatic(callback.authState, callback.target, 0, callback.authState.getErrorTextFor(callback.context, callback.certManager));
            } else {
                AppLogger.logVerbose("SelfCert", LoanGuideArea.unmaskString("") + ret);
                AuthStateHolder.sendMessageStatic(callback.authState, callback.target, -1, callback.authState.getErrorTextFor(callback.context, callback.certManager));
            }
        } else {
            AppLogger.logVerbose("SelfCert", ResourceUtils.decodeText((Object) "") + responseCode);
            AuthStateHolder.sendMessageStatic(callback.authState, callback.target, -1, callback.authState.getErrorTextFor(callback.context, callback.certManager));
        }
    }
}
