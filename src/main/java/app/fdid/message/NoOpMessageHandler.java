/*
 * Callback that consumes nothing: it returns false for every message, so the Handler's own
 * handleMessage still runs.
 */
package app.fdid.message;

import android.os.Handler;
import android.os.Message;

public class NoOpMessageHandler implements Handler.Callback {
    public final ConnectMessageHandler owner;

    public NoOpMessageHandler(ConnectMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
