/*
 * Combines a success callback carrying a response string with the failure and onInternal
 * callbacks.
 */
package com.dorletec.opensdk.callbacks;

public interface OnTaskFinishWithIntlListener extends OnKonaBaseWithIntlListener {

    void onSuccess(String response);
}
