/*
 * Network listener for a self-certification request. On HTTP 200 it parses the body through
 * AuthStateHolder into two result strings and sends message 3 or 29 to the presenter. On any other
 * code it logs the response and calls requestCertSign with 2 instead.
 */
package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import android.content.Context;

import com.cyralia.omnica.network.NetworkMgr;

import java.util.List;
import java.util.Map;

import kr.co.bratavex.omb.api.retrofit.core.APIAdapter;
import kr.co.bratavex.omb.data.main.home.ext.FavoriteMenuListArea;
import kr.co.bratavex.omb.data.selfcert.SelfCertNewResponse;

public class SelfCertNetworkListener implements NetworkMgr.NetworkListener {
    public final AuthStateHolder presenter;
    public final Context context;

    public SelfCertNetworkListener(AuthStateHolder p, Context c) {
        this.presenter = p;
        this.context = c;
    }

    @Override
    public void onNetworkComlete(int code, String response, Map<String, List<String>> map) {
        // Only 200 counts as success; every other code, including other 2xx codes, goes to
        // requestCertSign.
        if (code == 200) {
            AppLogger.logTrace("SelfCert", APIAdapter.decodeString("")+response);
            SelfCertNewResponse.Msg.Body.ResDataPart res =
                    AuthStateHolder.callParseNewResponse(presenter, response);
            // res is used without a null check, so callParseNewResponse must return an object for
            // a 200 response.
            String certList = res.getResult();
            String authInfo = res.getResult2();

            AppLogger.logVerbose("SelfCert", FavoriteMenuListArea.unmaskString("")+certList);
            AppLogger.logVerbose("SelfCert", APIAdapter.decodeString("")+authInfo);

            // When certList matches this comparison string (ignoring case), the result depends on
            // getCertDaysLeft(2). With 30 or fewer days left, for example 12, message 3 carries
            // certList. With more, for example 45, message 29 carries authInfo. Every other
            // certList, including null, sends message 3.
            if ("".equalsIgnoreCase(certList)) {
                if (AuthStateHolder.getInstance().getCertDaysLeft(2) <= 30) {
                    AuthStateHolder.sendMessageStatic(presenter, 3, 0, certList);
                } else {
                    AuthStateHolder.sendMessageStatic(presenter, 29, 0, authInfo);
                }
            } else {
                AuthStateHolder.sendMessageStatic(presenter, 3, 0, certList);
            }
        } else {
            AppLogger.logVerbose("SelfCert", FavoriteMenuListArea.unmaskString("")+response);
            presenter.requestCertSign(context, 2);
        }
    }
}
