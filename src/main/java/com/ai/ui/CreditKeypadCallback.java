/*
 * Keypad result callback tied to one SignHost and one keyword. On success it logs a warning under
 * the host's tag and hands the encrypted data to sendResult together with the keyword. On error it
 * logs and shows the message through the host.
 */
package com.ai.ui;

import com.ai.obf.SignHost;
import kr.co.bratavex.omb.data.welboard.CreditInfo;
import kr.co.bratavex.omb.view.mtranskey.KeypadData;

public class CreditKeypadCallback implements StringCallback2 {

    public final SignHost presenter;
    public final String keyword;

    public CreditKeypadCallback(SignHost presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(String encdata) {
        AppLog.logWarning(SignHost.getLogTag(presenter), CreditInfo.xorDecodeString(""));
        // The keyword given at construction is passed on unchanged next to the data.
        presenter.sendResult(keyword, encdata);
    }

    @Override
    public void onError(String message) {
        AppLog.logWarning(SignHost.getLogTag(presenter), KeypadData.decodeString(""));
        SignHost.invokeShowMessage(presenter, message);
    }
}
