package com.ai.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import kr.co.bratavex.omb.data.main.home.HomeResponse;

/**
 * 메인 하단 금융상품몰(쇼핑) 탭: 홈 응답이 준 주소의 웹 화면.
 */
public class ShoppingMallFragment extends BaseWebActivity {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load();
    }

    /** 하위 탭 선택: 상품몰 웹 화면을 다시 읽는다 (하위 탭은 웹이 고른다) */
    public void showTab(String tab) {
        load();
    }

    private void load() {
        HomeResponse.Msg msg = HomeResponse.getInstance().getMsg();
        if (binding == null || msg == null || msg.getBody() == null || msg.getBody().getRES_DATA_PART() == null) {
            return;
        }
        String url = msg.getBody().getRES_DATA_PART().getFinPordMallUrl();
        if (!TextUtils.isEmpty(url)) {
            binding.webview.loadUrl(UrlEncoder.prefixUrl(url));
        }
    }
}
