package fido.client.internal.callback;

import com.teltevio.swidchauthsdk.swidchAuthInterface.ASMOperation;
import com.teltevio.swidchauthsdk.swidchAuthInterface.UAFClient;

/**
 * Passes the ASM deregistration result to the client's listener
 */
public class DeregOperationCallback implements ASMOperation.FidoASMEventListener {
    private final UAFClient client;

    public DeregOperationCallback(UAFClient client) {
        this.client = client;
    }

    @Override
    public void onASMReceivedEvent(int resultCode, String responseId, String responseMessage) {
        client.eventListener.onReceivedEvent(resultCode, responseId, responseMessage);
    }
}
