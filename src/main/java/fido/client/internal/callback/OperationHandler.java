package fido.client.internal.callback;

import com.teltevio.swidchauthsdk.swidchAuthInterface.ASMOperation;
import com.teltevio.swidchauthsdk.swidchAuthInterface.UAFClient;

import sdk.core.internal.exception.UAFException;

/**
 * Turns the ASM authentication result into the client's authentication response; the response
 * id carries the signed transaction, if there was one.
 */
public class OperationHandler implements ASMOperation.FidoASMEventListener {
    private final UAFClient client;
    private final String signedChallenge;

    public OperationHandler(UAFClient client, String signedChallenge) {
        this.client = client;
        this.signedChallenge = signedChallenge;
    }

    @Override
    public void onASMReceivedEvent(int resultCode, String responseId, String responseMessage) {
        if (resultCode != 0) {
            client.eventListener.onReceivedEvent(resultCode, responseId, responseMessage);
            return;
        }
        try {
            client.eventListener.onReceivedEvent(0, signedChallenge, client.authOperation.handleAuthOut(responseMessage));
        } catch (UAFException e) {
            client.eventListener.onReceivedEvent(e.errorCode, e.extraData, e.errorMessage);
        }
    }
}
