/*
 * Runs on request to report response code C600 to the page in the host activity's WebView. When
 * that WebView exists, it loads a script URL that calls the activity's JS callback with the code
 * and its message. When the WebView is null, it does nothing.
 */
package app.pririra;

import com.velderia.cellfie.entry.data.ResponseCode;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;
import com.pririra.service.visualars.webview.jsg.JSCallFun;

public class UrlLoadRunnable  implements Runnable {

    /**
     * Supplies the activity from which the WebView and JS callback name are read.
     */
    public final CellfieResultCallback host;

    public UrlLoadRunnable(CellfieResultCallback s) {
        this.host = s;
    }

    @Override
    public void run() {
        if (TapPayStandAloneActivity.getWebView(host.activity) == null) {
            return;
        }

        TapPayStandAloneActivity.getWebView(host.activity).loadUrl(
                JSCallFun.decodeXor("")
                        + TapPayStandAloneActivity.getJsCallback(host.activity)
                        + StringHolder.decode("") + ResponseCode.C600 + JSCallFun.decodeXor("") + ResponseCode.C600.getMessage()
                        + StringHolder.decode(""));
    }
}
