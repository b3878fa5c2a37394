// Stand-in for the Cellfie entry SDK (tap-to-pay on the phone; no registry serves it): how the
// SDK tells the app that a payment or key update ended.
package com.velderia.cellfie.entry.callback;

public interface CellfieEntryCallback {
    /** Told when the payment's result is ready to be processed; optional. */
    default void execute() {
    }

    void success();

    void fail();
}
