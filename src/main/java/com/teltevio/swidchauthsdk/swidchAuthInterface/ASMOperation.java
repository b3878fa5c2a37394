/*
 * Forwards every result ASMOperator reports to the FidoASMEventListener in the public listener
 * field; that field must be set before a result arrives, or onHandleResult throws
 * NullPointerException.
 */
package com.teltevio.swidchauthsdk.swidchAuthInterface;

import com.teltevio.swidchauthsdk.op.ASMOperator;

public class ASMOperation implements ASMOperator.HandleResultCallback {
    public FidoASMEventListener listener = null;

    public ASMOperation() {
    }

    @Override
    public void onHandleResult(int responseType, String responseId, String responseMsg) {
        this.listener.onASMReceivedEvent(responseType, responseId, responseMsg);
    }

    public interface FidoASMEventListener {
        void onASMReceivedEvent(int resultCode, String responseId, String responseMessage);
    }
}
