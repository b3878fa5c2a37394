package com.ai.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import kr.co.bratavex.omb.data.main.home.HomeResponse;

/**
 * 메인 하단 생활(라이프) 탭: 홈 응답이 준 주소의 웹 화면.
 */
public class LifeFragment extends BaseWebActivity {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load();
    }

    /** 현재 페이지를 다시 읽는다 */
    public void refresh() {
        load();
    }

    private void load() {
        HomeResponse.Msg msg = HomeResponse.getInstance().getMsg();
        if (binding == null || msg == null || msg.getBody() == null || msg.getBody().getRES_DATA_PART() == null) {
            return;
        }
        String url = msg.getBody().getRES_DATA_PART().getLifeUrl();
        if (!TextUtils.isEmpty(url)) {
            binding.webview.loadUrl(UrlEncoder.prefixUrl(url));
        }
    }
}
