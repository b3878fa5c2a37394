/*
 * Receives, once the check finishes, whether a key replenishment is required.
 */
package com.dorletec.opensdk.communicator.asp.callback;

public interface OnKeyReplenishRequiredCheck {

    void onReplenishRequiredCheckFinished(boolean shouldReplenishKey);

}
