/*
 * Passes the given activity's result on to KFTCFDidAuthenticator.resultHandler and then closes the
 * activity. On resultCode "000" it records "100" through insertErrorRecord and sends a new Message
 * whose bundle holds only that code. Any other code is forwarded with the original bundle
 * unchanged.
 */
package app.fdid.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import kr.or.alvivik.fdid.api.KFTCFDidAuthenticator;
import kr.or.alvivik.fdid.api.KFTCFDidFingerActivity;

/**
 * 인증 결과 메시지를 KFTCFDidAuthenticator의 핸들러로 전달하고 액티비티를 종료하는 핸들러
 */
public class FingerResultHandler2 implements Handler.Callback  {
    public final KFTCFDidFingerActivity activity;

    public FingerResultHandler2(KFTCFDidFingerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {

        Bundle bundle = msg.getData();

        String res = bundle.getString("resultCode");

        if(res.equals("000")){
            KFTCFDidAuthenticator.insertErrorRecord("100");

            Message send_message = new Message();
            Bundle send_bundle = new Bundle();

            send_bundle.putString("resultCode", "000");

            send_message.setData(send_bundle);

            KFTCFDidAuthenticator.resultHandler.sendMessage(send_message);

        }
        else {

            Message send_message = new Message();
            send_message.setData(bundle);

            KFTCFDidAuthenticator.resultHandler.sendMessage(send_message);

        }

        // The activity is finished on both paths. Returning false lets the Handler's own
        // handleMessage run after this callback.
        activity.finish();

        return false;
    }
}
