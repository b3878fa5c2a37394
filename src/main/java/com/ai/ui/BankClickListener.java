/*
 * Click handler for one bank entry in the my-banking list. It opens the entry's URL-decoded BSS
 * URL through LoanTitleViewHolder, then writes a log line and sends a tracking event, both built
 * from decoded constant strings.
 */
package com.ai.ui;

import android.view.View;

import kr.co.bratavex.omb.data.bridge.CheckCustomerCode;
import kr.co.bratavex.omb.data.main.home.HomeResponse;
import kr.co.bratavex.omb.data.selfcert.MyBankingResponse;

public class BankClickListener implements View.OnClickListener {
    public final LoanTitleViewHolder presenter;
    public final MyBankingResponse.Msg.Body.ResDataPart bankInfo;

    public BankClickListener(LoanTitleViewHolder p, MyBankingResponse.Msg.Body.ResDataPart info) {
        this.presenter = p;
        this.bankInfo = info;
    }

    @Override
    public void onClick(View view) {
        // Navigation is requested first, so the log line and tracking event are sent only after
        // openWebUrl returns.
        LoanTitleViewHolder.openWebUrl(presenter, AppUtils.urlDecode(bankInfo.getBssUrl()));
        AppLogger.logInfo(HomeResponse.decodeXorString(""));
        AirBridgeTracker.trackEvent(CheckCustomerCode.decodeXorString(""));
    }
}
