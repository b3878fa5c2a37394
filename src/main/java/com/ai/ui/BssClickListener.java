package com.ai.ui;

import android.text.TextUtils;
import android.view.View;

import kr.co.bratavex.omb.data.selfcert.MyBankingResponse;

/**
 * 대출 목록 제목 행의 안심 조회(BSS) 영역: 나의 뱅킹 응답이 준 주소의 웹 화면을 연다.
 */
public class BssClickListener implements View.OnClickListener {

    public final LoanAdapter adapter;

    public BssClickListener(LoanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        MyBankingResponse.Msg msg = MyBankingResponse.getInstance().getMsg();
        if (msg != null && msg.getBody() != null && msg.getBody().getRES_DATA_PART() != null) {
            String url = msg.getBody().getRES_DATA_PART().getBssUrl();
            if (!TextUtils.isEmpty(url)) {
                LoanAdapter.openWebPage(adapter, IntentReader.urlDecode(url));
            }
        }
    }
}
