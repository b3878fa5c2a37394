/*
 * Callback that receives a command name and its result data as a Bundle.
 */
package kr.or.alvivik.fdid.api;

import android.os.Bundle;

public interface OnCompleteListener {
    void onComplete(String commandName, Bundle resultData);
}
