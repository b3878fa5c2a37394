/*
 * Receives SMS retriever broadcasts. When the action matches and the status extra reports SUCCESS,
 * the message text is posted to the smsMsg LiveData in SMSReceiveData, where observers pick it up.
 * Any other status code is ignored.
 */
package kr.co.bratavex.omb.api.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ai.obf.TextDecoder;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList1;
import kr.co.bratavex.omb.data.bridge.SMSReceiveData;
import kr.co.bratavex.omb.util.AppLogger;

/**
 * <pre>
 *  파일명 : SMSBroadcastReceiver.java
 *  설 명 : 수신된 SMS 내용을 SMSReceiveData 로 전달
 *
 * </pre>
 *
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextDecoder.decode("").equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(HoldDpstAccList1.decodeXorString(""));
            if (status.getStatusCode() == CommonStatusCodes.SUCCESS) { // get SMS message contents
                String message = (String) extras.get(TextDecoder.decode(""));
                AppLogger.debug(HoldDpstAccList1.decodeXorString("") + message);
                // postValue hands the text to observers asynchronously on the main thread; if
                // several messages are posted before dispatch, observers see only the latest one.
                SMSReceiveData.getInstance().smsMsg.postValue(message);
            }
        }


    }
}
