/*
 * Receives the string result of an account request for a SignHost flow. Success logs the data and
 * hands it to the flow together with the stored account number. An error logs a decoded message
 * and shows the error text through the flow.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList1;

public class AccountCallback implements StringCallback2 {
    public final String accountNo;
    public final SignHost flow;

    public AccountCallback(SignHost flow, String accountNo) {
        this.flow = flow;
        this.accountNo = accountNo;
    }

    @Override
    public void onSuccess(String data) {
        AppLog.logWarning(SignHost.getLogTag(flow), TimeStampUtil.decodeString("") + data);
        flow.handleResult(accountNo, data);
    }

    @Override
    public void onError(String error) {
        AppLog.logWarning(SignHost.getLogTag(flow), HoldDpstAccList1.decodeString(""));
        SignHost.invokeShowMessage(flow, error);
    }

}
