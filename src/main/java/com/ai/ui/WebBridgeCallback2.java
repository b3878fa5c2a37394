package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import com.cyralia.omnica.OmniCA;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.HomePersonMsgDataList;
import kr.co.bratavex.omb.base.BaseActivity;

public class WebBridgeCallback2 implements WebBridgeListener {
    public final BridgeHost host;

    public WebBridgeCallback2(BridgeHost host) {
        this.host = host;
    }

    @Override
    public void onResult(String name, String data, int resultCode, int mode, String key) {
        AppLogger.logTrace(XorStringDecoder.decode("") + name + data + resultCode);
        BaseActivity baseActivity = ((BaseActivity) this.host.activity);
        if (baseActivity.getFakeDataSize() > 0) {
            return;
        }
        OmniCA abcKeyPad = new OmniCA();
        if (resultCode == -1) {
            AppLogger.logTrace(HomePersonMsgDataList.decodeString("") + data);
            String[] tokenArray = data.split(XorStringDecoder.decode(""));
            StringBuilder sb = new StringBuilder();
            for (String token : tokenArray) {
                sb.append(AuthStateHolder.getInstance().encryptInput(ActivityAccessor.getContext(this.host.owner), key, token));
                sb.append(HomePersonMsgDataList.decodeString(""));
                AppLogger.logTrace(XorStringDecoder.decode("") + sb);
            }
            // 맨 마지막 데이터 삭제
            sb.deleteCharAt(sb.length() - 1);

            String encryptedData = sb.toString();
            if (mode == 2) {
                AuthStateHolder.getInstance().submitInput(ActivityAccessor.getContext(this.host.owner), "", ActivityAccessor.getBaseUrl(this.host.owner), encryptedData, ActivityAccessor.getWebView(this.host.owner));
            }
        } else if (resultCode == 0) {
            AppLogger.logTrace(HomePersonMsgDataList.decodeString(""));
            AppLogger.logDebug(XorStringDecoder.decode(""), "" + ActivityAccessor.getBaseUrl(this.host.owner) + HomePersonMsgDataList.decodeString(""));
            ActivityAccessor.getWebView(this.host.owner).loadUrl("" + ActivityAccessor.getBaseUrl(this.host.owner) + XorStringDecoder.decode(""));

        } else if (resultCode == 10) {
            AppLogger.logTrace(HomePersonMsgDataList.decodeString(""));
            ActivityAccessor.getWebView(this.host.owner).loadUrl("" + ActivityAccessor.getBaseUrl(this.host.owner) + XorStringDecoder.decode(""));
            AppLogger.logDebug(HomePersonMsgDataList.decodeString(""), "" + ActivityAccessor.getBaseUrl(this.host.owner) + XorStringDecoder.decode(""));
        } else if (resultCode == 9) {
            DialogHelper.showConfirmDialog(ActivityAccessor.getDialogContext(this.host.owner), ActivityAccessor.getContext(this.host.owner).getString(R.string.dialog_fingerprint_change2), 0,
                    new RateCouponButton(this));

        } else if (resultCode == -4) {
            DialogHelper.showConfirmDialog(ActivityAccessor.getDialogContext(this.host.owner), ActivityAccessor.getContext(this.host.owner).getString(R.string.dialog_fingerprint_error_login_pattern1), 0,
                    new WebLinkDialogListener(this, data));
        } else if (resultCode == -2) {
            DialogHelper.showConfirmDialog(ActivityAccessor.getDialogContext(this.host.owner), ActivityAccessor.getContext(this.host.owner).getString(R.string.dialog_fingerprint_change1), 0,
                    new ScriptDialogListener(this));
        }

    }
}
