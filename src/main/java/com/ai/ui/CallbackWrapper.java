/*
 * Relays a string result for a stored key back to WebBridge and logs it; on error it logs and has
 * WebBridge show the message.
 */
package com.ai.ui;

public class CallbackWrapper implements StringCallback2 {

    public final WebBridge owner;
    public final String key;

    public CallbackWrapper(WebBridge owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onSuccess(String value) {
        AppLogger.logWarning(WebBridge.getLogTag(owner), KeyToken.reverseXor((Object) "") + value);
        owner.callbackWithResult(key, value);
    }

    @Override
    public void onError(String message) {
        AppLogger.logWarning(WebBridge.getLogTag(owner), FaceprintEngine.decodeString(""));
        // The error text passed in is shown unchanged, not the string that was logged.
        WebBridge.invokeShowMessage(owner, message);
    }
}
