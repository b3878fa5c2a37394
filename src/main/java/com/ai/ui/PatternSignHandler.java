/*
 * Handler that applies pattern-sign results to PatternSignActivity on the looper it is given, with
 * msg.what selecting the case. Status 20 only logs a message. Status 11 with arg1 of 0 finishes
 * the activity with RESULT_OK. With arg1 of -1, the pattern view is turned red and zeroized. The
 * shared LoginResponse then decides between posting its error message and posting a try count
 * parsed from the response body.
 */
package com.ai.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kr.co.bratavex.omb.api.retrofit.ScTanentRetrofit;
import kr.co.bratavex.omb.data.main.home.HomeResponse;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.view.pattern.PatternSignActivity;

public class PatternSignHandler extends Handler {
    public final PatternSignActivity activity;

    public PatternSignHandler(PatternSignActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        int status = msg.what;
        int strength = msg.arg1;
        String msduKey = (String) msg.obj;

        // Any status other than 20 or 11, and any arg1 other than 0 or -1 under status 11, is
        // ignored.
        if(status == 20)
        {
            String msg20 = ScTanentRetrofit.xorDecode("");
            AppLogger.logInfo(msg20);
        }
        else if(status == 11)
        {
            if(strength == 0)
            {
                PatternSignActivity.finishWithResult(activity, Activity.RESULT_OK);
            }
            else if(strength == -1)
            {
                // The failed attempt is marked in red before zeroize is called.
                PatternSignActivity.getBinding(activity).patternView.setTemporaryLineColor(Color.RED);
                PatternSignActivity.getBinding(activity).patternView.setTemporaryHighlightColor(Color.RED);
                PatternSignActivity.getBinding(activity).patternView.zeroize();
                PatternSignActivity.getBinding(activity).patternView.setTemporaryLineColor(Color.RED);
                PatternSignActivity.getBinding(activity).patternView.setTemporaryHighlightColor(Color.RED);
                PatternSignActivity.getBinding(activity).patternView.zeroize();

                String resCode = LoginResponse.getInstance().getMsg().getCommon().getResCode();

                // When the result code differs from the code string HomeResponse returns, the
                // server's error message goes to the error model and the drawn pattern is cleared.
                if(!HomeResponse.decodeXorString("").equals(resCode))
                {
                    String errorCode = LoginResponse.getInstance().getMsg().getCommon().getErrorMessage();
                    PatternSignActivity.getErrorModel(activity).errMsg.postValue(errorCode);
                    PatternSignActivity.getBinding(activity).patternView.clearPattern();
                }
                else
                {
                    try{
                        // Characters matching the pattern from ScTanentRetrofit are stripped
                        // before parsing, and replaceAll treats that pattern as a regular
                        // expression. A NullPointerException anywhere in the chain logs a warning
                        // and posts zero. A remainder that is not numeric throws
                        // NumberFormatException, which this catch does not handle.
                        String pnoErrNotm = LoginResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getPnoErrNotm();
                        pnoErrNotm = pnoErrNotm.replaceAll(ScTanentRetrofit.xorDecode(""), "");
                        int errorInt = Integer.parseInt(pnoErrNotm);
                        // postValue delivers the count to observers later on the main thread, not
                        // immediately.
                        PatternSignActivity.getTryModel(activity).tryCount.postValue(errorInt);
                    } catch (NullPointerException npe){
                        AppLogger.logWarning(HomeResponse.decodeXorString(""), ScTanentRetrofit.xorDecode(""));
                        PatternSignActivity.getTryModel(activity).tryCount.postValue(0);
                    }

                }
            }
        }
    }
}
