/*
 * Runnable that opens WebActivity on a page chosen by server mode. The dev server gets BASE_URL
 * plus the dev path and page; otherwise the regular path and page are used. The URL is put in an
 * extra under an empty key, and the activity starts from the context of the holder's SignHost web
 * view.
 */
package com.ai.ui;

import android.content.Intent;

import kr.co.bratavex.omb.data.main.home.ext.LoanGuideArea;
import kr.co.bratavex.omb.data.main.home.ext.TotLoanList;
import kr.co.bratavex.omb.view.web.WebActivity;

public class WebOpenTask implements Runnable {

    public final ActivityResultHandler holder;

    public WebOpenTask(ActivityResultHandler holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        AppLogger.d(LoanGuideArea.decodeText(""), TotLoanList.decodeText(""));
        Intent intent = new Intent(holder.signHost.webView.getContext(), WebActivity.class);
        String url = (AppConfig2.isDevServer() ? AppConfig2.BASE_URL + AppConfig2.WEB_PATH_DEV + AppConfig2.WEB_PAGE_DEV : AppConfig2.BASE_URL + AppConfig2.WEB_PATH + AppConfig2.WEB_PAGE);
        intent.putExtra("", url);
        holder.signHost.webView.getContext().startActivity(intent);
    }
}
