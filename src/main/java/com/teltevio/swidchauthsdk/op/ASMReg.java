package com.teltevio.swidchauthsdk.op;

import sdk.core.internal.exception.UAFException;

import android.content.Context;

import com.google.gson.Gson;
import com.teltevio.swidchauthsdk.authenticator.Simulator;
import com.teltevio.swidchauthsdk.constants.SwidchAuthSDKError;
import com.teltevio.swidchauthsdk.msg.ASMRequest;
import com.teltevio.swidchauthsdk.msg.ASMResponse;
import com.teltevio.swidchauthsdk.msg.Policy;
import com.teltevio.swidchauthsdk.msg.obj.RegisterIn;
import com.teltevio.swidchauthsdk.msg.obj.RegisterOut;

import javax.crypto.Cipher;

/**
 * ASM Register: the authenticator of the request's index makes the key and its assertion
 */
public class ASMReg extends ASMOperator {
    private final Context context;
    private final Cipher cipher;
    private final String uid, systemId;
    private final ASMRequest request;
    private final HandleResultCallback callback;

    public ASMReg(Context context, Cipher cipher, String uid, boolean hardReset, String systemId, Policy policy,
                  ASMRequest request, HandleResultCallback callback) {
        if (!(request.args instanceof RegisterIn)) {
            throw new IllegalStateException("asm request must has a RegisterIn object");
        }
        this.context = context;
        this.cipher = cipher;
        this.uid = uid;
        this.systemId = systemId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void handle() {
        ASMResponse<RegisterOut> asmResponse = new ASMResponse<>();
        try {
            RegisterIn registerIn = (RegisterIn) request.args;
            asmResponse.responseData = Simulator.getInstance(request.authenticatorIndex)
                    .register(context, cipher, uid, systemId, registerIn.username, registerIn);
        } catch (UAFException e) {
            asmResponse.errorCode = e.errorCode;
            asmResponse.errorCount = e.errorCount;
            asmResponse.errorString = e.errorString;
        } catch (Exception e) {
            asmResponse.errorCode = SwidchAuthSDKError.UNKNOWN;
            asmResponse.errorString = e.getMessage();
        }
        if (callback != null) {
            callback.onHandleResult(asmResponse.errorCode, asmResponse.errorCount, new Gson().toJson(asmResponse));
        }
    }
}
