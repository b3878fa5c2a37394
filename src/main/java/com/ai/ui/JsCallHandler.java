package com.ai.ui;

import com.ai.obf.SignHost;

import android.text.TextUtils;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.main.home.ext.PrdRecommArea;
import kr.co.bratavex.omb.data.welboard.StateInfo;

public class JsCallHandler implements StringCallback4 {
	private String url;
	public final SignHost host;
	  @Override
    public void onError(String error) {
        if(url!=null && url.trim().length()>0){
            host.webView.loadUrl(url);
        }else{
            // 자동로그인 상태이거나 요청코드가 16435이면 자동로그인 경로로 메인을 시작한다.
            if(AppState.isAutoLogin() || host.getRequestCode()==16435) {
                host.setRequestCode(0);
                AppLogger.logWarning(PrdRecommArea.unmaskString(""), StateInfo.decodeString(""));
                AppState.setAutoLoginStarted(true);
                ((BaseActivity) host.webView.getContext()).startMainActivityFromAutoLogin();
            }else if(!TextUtils.isEmpty(error)){
                ((BaseActivity)host.webView.getContext()).startMainActivity(null, null, error);
            }else {
                ((BaseActivity)host.webView.getContext()).startMainActivity();
            }
        }
    }

	@Override
	public void onSuccess(String result) {
		DialogUtil.showAlert(host.webView.getContext(), (CharSequence) result, (DialogListener) null);
	}

	@Override
	public void onCancel(String result) {
		if ( result == null || result.trim().length() <= 0 || result.contains( AppState.RAW_URL_MARKER ) )
		{
			url = result;
		}
		else
		{
			// 결과에서 URL 추출
			url = UrlParser.extractUrl( result );
		}
	}

	public JsCallHandler(SignHost host)
	{
		this.host = host;
	}
}
