package fido.client.internal.callback;

import com.teltevio.swidchauthsdk.swidchAuthInterface.ASMOperation;
import com.teltevio.swidchauthsdk.swidchAuthInterface.UAFClient;

import sdk.core.internal.exception.UAFException;

/**
 * Turns the ASM registration result into the client's registration response; on success the
 * response id is the hash of the registered key's resource id.
 */
public class RegOperationCallback implements ASMOperation.FidoASMEventListener {
    private final UAFClient client;
    private final String resIdHash;

    public RegOperationCallback(UAFClient client, boolean tcEnabled, String resIdHash) {
        this.client = client;
        this.resIdHash = resIdHash;
    }

    @Override
    public void onASMReceivedEvent(int resultCode, String responseId, String responseMessage) {
        if (resultCode != 0) {
            client.eventListener.onReceivedEvent(resultCode, responseId, responseMessage);
            return;
        }
        try {
            client.eventListener.onReceivedEvent(0, resIdHash, client.regOperation.handleRegOut(responseMessage));
        } catch (UAFException e) {
            client.eventListener.onReceivedEvent(e.errorCode, e.extraData, e.errorMessage);
        }
    }
}
