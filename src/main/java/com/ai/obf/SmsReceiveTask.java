package com.ai.obf;

import androidx.lifecycle.LifecycleOwner;

import kr.co.bratavex.omb.data.bridge.SMSReceiveData;

/**
 * The page waits for an SMS (SignHost.doNSMSReceive): each message that the SMS receiver hands on
 * goes to the page's callback while the screen lives.
 */
public class SmsReceiveTask implements Runnable {
    private final SignHost host;

    public SmsReceiveTask(SignHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        SMSReceiveData data = SMSReceiveData.getInstance();
        data.smsMsg.observe((LifecycleOwner) host.webView.getContext(), message -> {
            if (message != null) {
                host.callJs(data.callback, message);
            }
        });
    }
}
